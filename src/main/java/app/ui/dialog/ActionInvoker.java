/*
 * Stores the full argument list for ComposeComponents.confirmDialog and replays that call when
 * invoked with a Composer and a non-null Integer. Both switch branches make the identical call, so
 * the stored kind does not change the outcome. Three flag words travel with the arguments: flagsA
 * and flagsB are converted by RecomposeScopeImplKt.updateChangedFlags, and flagsC is passed as
 * stored.
 */
package app.ui.dialog;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


public final class ActionInvoker implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final Function0 onAction;
    public final String title;
    public final androidx.compose.ui.graphics.vector.ImageVector style;
    public final long duration;
    public final String label;
    public final String tag;
    public final Function0 onClose;
    public final boolean dismissible;
    public final boolean animated;
    public final Function2 modifier;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    /**
     * kind is the last parameter but is assigned first. Any int is accepted, since invoke treats
     * every value the same way.
     */
    public ActionInvoker(boolean enabled, Function0 onAction, String title, androidx.compose.ui.graphics.vector.ImageVector style, long duration, String label, String tag, Function0 onClose, boolean dismissible, boolean animated, Function2 modifier, int flagsA, int flagsB, int flagsC, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onAction = onAction;
        this.title = title;
        this.style = style;
        this.duration = duration;
        this.label = label;
        this.tag = tag;
        this.onClose = onClose;
        this.dismissible = dismissible;
        this.animated = animated;
        this.modifier = modifier;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        // The Composer cast runs before the switch, so a first argument of the wrong type fails
        // whatever the kind.
        Composer composer = (Composer) first;
        switch (kind) {
            case 0: {
                ((Integer) second).getClass();
                // flagsA gets bit 0 set before conversion, so 6 becomes 6 | 1 = 7, while flagsB is
                // converted without that bit and flagsC is not converted at all.
                int changedA = RecomposeScopeImplKt.updateChangedFlags(flagsA | 1);
                int changedB = RecomposeScopeImplKt.updateChangedFlags(flagsB);
                Function2 modifierValue = this.modifier;
                int changedC = this.flagsC;
                ComposeComponents.confirmDialog(this.enabled, onAction, title, style, duration, label, this.tag, onClose, dismissible, animated, modifierValue, composer, changedA, changedB, changedC);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) second).getClass();
                int changedA = RecomposeScopeImplKt.updateChangedFlags(flagsA | 1);
                int changedB = RecomposeScopeImplKt.updateChangedFlags(flagsB);
                Function2 modifierValue = this.modifier;
                int changedC = this.flagsC;
                ComposeComponents.confirmDialog(this.enabled, onAction, title, style, duration, label, this.tag, onClose, dismissible, animated, modifierValue, composer, changedA, changedB, changedC);
                return Unit.INSTANCE;
            }
        }
    }
}
