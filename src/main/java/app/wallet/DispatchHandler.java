/*
 * A two-argument callback over a PackageScreenModel. Kind 0 reads its arguments as a Boolean and a
 * PackageFilter and passes them to BookCoinRechargeScreen.onCoinEvent. Any other kind reads a
 * Composer and an Integer and calls renderBackButton. Both paths return the helper's result
 * unchanged.
 */
package app.wallet;

import billing.PackageFilter;

import kotlin.jvm.functions.Function2;

public final class DispatchHandler implements Function2 {
    public final PackageScreenModel holder;
    public final int kind;

    public DispatchHandler(PackageScreenModel holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                boolean success = ((Boolean) o).booleanValue();
                PackageFilter event = (PackageFilter) o1;
                return app.wallet.BookCoinRechargeScreen.onCoinEvent(holder, success, event);
            default:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                int changed = ((Integer) o1).intValue();
                return app.wallet.BookCoinRechargeScreen.renderBackButton(holder, composer, changed);
        }
    }
}
