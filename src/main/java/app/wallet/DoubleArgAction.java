package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DoubleArgAction implements Function2 {
    public final double amount;
    public final int kind;

    /**
     * The extra argument is ignored.
     */
    public DoubleArgAction(double amount, int kind, int extra) {
        this.kind = kind;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        i1.n_2 composer = (i1.n_2) o;
        ((Number) o1).intValue();
        // The caller's changed value is discarded; M(1) is always passed.
        int $dirty = i1.e_2.M(1);
        app.wallet.WalletComposables.drawBalanceSection(kind, amount, composer, $dirty);
        return Unit.INSTANCE;
    }
}
