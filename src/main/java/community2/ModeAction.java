/*
 * Draws one of three fixed composables with a captured modifier when invoked with a composer and a
 * changed value. Mode 0 draws a full-width divider, mode 1 a content header, and every other mode
 * a content footer. Each branch ignores the incoming changed value and passes
 * `updateChangedFlags(1)` instead; the first constructor int is not stored.
 */
package community2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui3.ContentScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModeAction implements Function2 {
    public final int mode;
    public final Modifier source;

    /**
     * Only the second int sets the mode; the first is accepted but not kept.
     */
    public ModeAction(int i, int mode, Modifier modifierCompanion) {
        this.mode = mode;
        this.source = modifierCompanion;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (this.mode) {
            case 0:
                // The divider also receives 0 as its last argument, while the header and footer
                // calls take only the modifier, composer and flags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ForumComposablesKt.FullWidthDivider(source, composer, changedFlags, 0);
                return Unit.INSTANCE;
            case 1:
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ContentScreen.renderHeader(source, composer, changedFlags2);
                return Unit.INSTANCE;
            default:
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                ContentScreen.renderFooter(source, composer, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
