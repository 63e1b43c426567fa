/*
 * Wraps one flag row as a two-argument composable lambda, so the row can be re-rendered with the
 * enabled state, key, modifier and flags it was built with. On each call it casts the Composer,
 * derives the changed flags from the stored flags, and calls SettingsComponents.renderFlagRow.
 */
package accountprofile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposeFlagAction2 implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final int key;
    public final Modifier modifier;

    public ComposeFlagAction2(boolean enabled, int key, Modifier modifier, int flags) {
        this.enabled = enabled;
        this.key = key;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing in bit 0 sets the lowest bit before the Compose runtime adjusts the flags; for
        // example stored flags 6 become 7 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int key = this.key;
        Modifier modifier = this.modifier;
        SettingsComponents.renderFlagRow(this.enabled, key, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
