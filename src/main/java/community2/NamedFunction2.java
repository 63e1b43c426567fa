/*
 * Turns a post-template field, its current value and a callback into two-argument composable
 * content that draws the field through ItemComposables.drawFilterItem.
 */
package community2;

import app.dto.PostTemplateField;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NamedFunction2 implements Function2 {
    public final int variant;
    public final PostTemplateField field;
    public final String value;
    public final Function1 callback;

    public NamedFunction2(PostTemplateField field, String value, Function1 callback, int i, int variant) {
        this.variant = variant;
        this.field = field;
        this.value = value;
        this.callback = callback;
    }

    /**
     * The first argument must be a Composer and the second an Integer, or a ClassCastException is
     * thrown. The integer is then dropped and updateChangedFlags(1) supplies the mask, so every
     * call passes the same flags, and both variant branches make the same call.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                ItemComposables.drawFilterItem(this.field, this.value, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ItemComposables.drawFilterItem(this.field, this.value, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
