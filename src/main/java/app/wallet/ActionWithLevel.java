package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionWithLevel implements Function2 {
    public final double amount;
    public final u1.n_2 level;
    public final int kind;

    /**
     * The extra argument is not stored.
     */
    public ActionWithLevel(int kind, double amount, u1.n_2 level, int extra) {
        this.kind = kind;
        this.amount = amount;
        this.level = level;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        i1.n_2 composer = (i1.n_2) o;
        ((Number) o1).intValue();
        // The incoming changed value is ignored and M(1) is always passed.
        int $dirty = i1.e_2.M(1);
        app.wallet.WalletComposables.drawAmountCard(kind, amount, level, composer, $dirty);
        return Unit.INSTANCE;
    }
}
