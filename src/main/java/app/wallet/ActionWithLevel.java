/*
 * A two-argument callback that ignores the value of its int argument. It calls
 * WalletComposablesKt.drawAmountCard with the stored kind, amount and Modifier, the given
 * Composer, a flag from updateChangedFlags(1), and 0. The constructor's extra argument is not
 * stored.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionWithLevel implements Function2 {
    public final double amount;
    public final androidx.compose.ui.Modifier level;
    public final int kind;

    public ActionWithLevel(int kind, double amount, androidx.compose.ui.Modifier level, int extra) {
        this.kind = kind;
        this.amount = amount;
        this.level = level;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Number) o1).intValue();
        int $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        app.wallet.WalletComposablesKt.drawAmountCard(kind, amount, level, composer, $dirty, 0);
        return Unit.INSTANCE;
    }
}
