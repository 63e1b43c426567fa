/*
 * Stores the arguments for one of two AppThemeApplier calls and makes that call when invoked with
 * a composer: inputDialog for kind 0 and inputContent for any other kind. Both branches pass the
 * same five captured values in the same order. Both derive their flags from updateChangedFlags(7)
 * and ignore the incoming changed value apart from a null check.
 */
package app.account;

import app.ui.compose.AppThemeApplier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    /**
     * Unlike in ScreenContentFunction2, kind comes from the caller, so any value other than 0
     * selects inputContent.
     */
    public final int kind;
    public final Function0 action;
    public final Function2 pairAction;
    public final Function1 valueAction;
    public final boolean flag;
    public final String text;

    public ScreenContentLambda2(Function0 action, Function2 pairAction, Function1 valueAction, boolean flag, String text, int i, int kind) {
        this.kind = kind;
        this.action = action;
        this.pairAction = pairAction;
        this.valueAction = valueAction;
        this.flag = flag;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Function2 pairAction = this.pairAction;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The getClass call just before this fails fast on a null changed argument. Its
                // value is not otherwise read.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                boolean flag = this.flag;
                String text = this.text;
                AppThemeApplier.inputDialog(this.action, pairAction, this.valueAction, flag, text, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(7);
                boolean flag2 = this.flag;
                String text2 = this.text;
                AppThemeApplier.inputContent(this.action, pairAction, this.valueAction, flag2, text2, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
