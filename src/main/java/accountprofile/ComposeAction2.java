/*
 * Adapts two settings action rows to the two-argument composable lambda shape, so one class can
 * stand in for either row. The value of kind, fixed at construction, chooses the row. Each call
 * casts its first argument to the Composer, unboxes the second, and forwards the stored onEnter,
 * onExit and modifier to SettingsComponents. The flags forwarded are derived from the constant 385
 * rather than from the incoming value.
 */
package accountprofile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposeAction2 implements Function2 {
    public final int kind;
    public final Function0 onEnter;
    public final Function0 onExit;
    public final Modifier modifier;

    public ComposeAction2(Function0 onEnter, Function0 onExit, Modifier modifier, int i, int kind) {
        this.kind = kind;
        this.onEnter = onEnter;
        this.onExit = onExit;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind other than 0 takes the secondary branch, so a new variant needs its own case
        // added above default.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // updateChangedFlags(385) gives the same result on every call, so each
                // recomposition passes identical flags whatever changedArg held.
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                Function0 onExit = this.onExit;
                Modifier modifier = this.modifier;
                SettingsComponents.renderPrimaryActions(this.onEnter, onExit, modifier, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(385);
                Function0 function02 = this.onExit;
                Modifier modifier2 = this.modifier;
                SettingsComponents.renderSecondaryActions(this.onEnter, function02, modifier2, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
