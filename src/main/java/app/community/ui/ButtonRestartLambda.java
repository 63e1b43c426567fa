/*
 * Captures a callback, a Modifier, an enabled flag and a ComposableLambda so that invoke can call
 * one of two composables again. Kind 0, from the enabled-first constructor, routes to
 * FeedbackStates.AnimatedPopup. Kind 1, from the callback-first constructor, routes to
 * ComposeScreens.GradientButton. In both, the lambda is passed as the content slot. Unlike the
 * other restart lambdas here, each branch gets its flags from a fixed constant through Compose's
 * updateChangedFlags rather than from a captured value.
 */
package app.community.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;

import app.register.ComposeScreens;

// Restart lambda that recomposes one of two button-like composables with the captured arguments
public final class ButtonRestartLambda implements Function2 {
    public final Function0 callback;
    public final Modifier target;
    public final boolean enabled;
    public final ComposableLambda modifierState;
    public final int kind;

    /**
     * The changed parameter is not stored; invoke uses a constant in its place.
     */
    public ButtonRestartLambda(Function0 callback, Modifier target, boolean enabled, ComposableLambda modifierState, int changed) {
        this.kind = 1;
        this.callback = callback;
        this.target = target;
        this.enabled = enabled;
        this.modifierState = modifierState;
    }

    public ButtonRestartLambda(boolean enabled, Function0 callback, Modifier target, ComposableLambda modifierState, int changed) {
        this.kind = 0;
        this.enabled = enabled;
        this.callback = callback;
        this.target = target;
        this.modifierState = modifierState;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // The constant does not depend on changedValue or on anything captured, so every
                // call passes the same flags.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073);
                ComposableLambda content = modifierState;
                boolean isEnabled = enabled;
                // The ComposableLambda is handed over as the Function2 content parameter.
                FeedbackStates.AnimatedPopup(isEnabled, callback, target, (Function2) content, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // This branch uses a different constant from kind 0, matching GradientButton's own
                // parameter list.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3121);
                ComposableLambda content = modifierState;
                boolean isEnabled = enabled;
                ComposeScreens.GradientButton(callback, target, isEnabled, (Function2) content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
