/*
 * A no-argument callback that maps its kind to a BookCoinRechargeScreen handler on the stored
 * PackageScreenModel: 0 for back, 1 for refresh, 2 for retry, and any other value for help. It
 * returns the handler's result unchanged.
 */
package app.wallet;

import kotlin.jvm.functions.Function0;

public final class LazyResolver implements Function0 {
    public final int kind;
    public final PackageScreenModel provider;

    public LazyResolver(PackageScreenModel provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return app.wallet.BookCoinRechargeScreen.onBackPressed(provider);
            case 1:
                return app.wallet.BookCoinRechargeScreen.onRefreshClicked(provider);
            case 2:
                return app.wallet.BookCoinRechargeScreen.onRetryClicked(provider);
            default:
                return app.wallet.BookCoinRechargeScreen.onHelpClicked(provider);
        }
    }
}
