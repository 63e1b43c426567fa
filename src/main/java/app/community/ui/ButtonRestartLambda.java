package app.community.ui;

import i1.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q1.m_2;

import u1.Modifier;

import app.register.ComposeScreens;

// Restart lambda that recomposes one of two button-like composables with the captured arguments
public final class ButtonRestartLambda implements Function2 {
    public final Function0 callback;
    public final Modifier target;
    public final boolean enabled;
    public final m_2 modifierState;
    public final int kind;

    /**
     * Sets kind 1, which recomposes GradientButton; the changed argument is ignored.
     */
    public ButtonRestartLambda(Function0 callback, Modifier target, boolean enabled, m_2 modifierState, int changed) {
        this.kind = 1;
        this.callback = callback;
        this.target = target;
        this.enabled = enabled;
        this.modifierState = modifierState;
    }

    /**
     * Sets kind 0, which recomposes AnimatedPopup; only the order of parameters tells this
     * constructor apart from the other one.
     */
    public ButtonRestartLambda(boolean enabled, Function0 callback, Modifier target, m_2 modifierState, int changed) {
        this.kind = 0;
        this.enabled = enabled;
        this.callback = callback;
        this.target = target;
        this.modifierState = modifierState;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // kind is fixed at construction; any value other than 0 falls through to GradientButton.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // Uses a constant changed mask instead of a captured one, so every restart passes
                // the same bits.
                int changed = i1.e_2.M(3073);
                m_2 content = modifierState;
                boolean isEnabled = enabled;
                FeedbackStates.AnimatedPopup(changed, composer, callback, content, target, isEnabled);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // Uses its own constant, which differs from the AnimatedPopup branch; keep each
                // constant paired with its composable.
                int changed = i1.e_2.M(3121);
                m_2 content = modifierState;
                boolean isEnabled = enabled;
                ComposeScreens.GradientButton(changed, composer, callback, content, target, isEnabled);
                return Unit.INSTANCE;
            }
        }
    }
}
