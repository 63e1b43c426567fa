/*
 * A two-argument callback bound to a RechargeScreen and an index that picks one of three static
 * RechargeScreen renderers by kind: 0 for content, 1 for loading, and any other value for the
 * empty state. Each path reads the first argument as an i1.n_2 and the second as an Integer, then
 * returns the renderer's result.
 */
package app.wallet;

import kotlin.jvm.functions.Function2;

public final class FunctionPairInvoker implements Function2 {
    public final RechargeScreen host;
    public final int index;
    public final int kind;

    public FunctionPairInvoker(RechargeScreen host, int index, int kind) {
        this.kind = kind;
        this.host = host;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                i1.n_2 composer = (i1.n_2) o;
                int changed = ((Integer) o1).intValue();
                return RechargeScreen.renderContentEntry(host, index, composer, changed);
            case 1:
                i1.n_2 composer1 = (i1.n_2) o;
                int changed1 = ((Integer) o1).intValue();
                return RechargeScreen.renderLoadingEntry(host, index, composer1, changed1);
            default:
                i1.n_2 composer2 = (i1.n_2) o;
                int changed2 = ((Integer) o1).intValue();
                return RechargeScreen.renderEmptyStateEntry(host, index, composer2, changed2);
        }
    }
}
