/*
 * A two-argument callback that discards the value of its int argument. It calls
 * WalletComposablesKt.drawBalanceSection with the stored kind and amount, the given Composer and a
 * flag from updateChangedFlags(1). The constructor's third argument is not stored.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DoubleArgAction implements Function2 {
    public final double amount;
    public final int kind;

    public DoubleArgAction(double amount, int kind, int extra) {
        this.kind = kind;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Number) o1).intValue();
        int $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        app.wallet.WalletComposablesKt.drawBalanceSection(kind, amount, composer, $dirty);
        return Unit.INSTANCE;
    }
}
