/*
 * A no-argument callback that handles its stored Function1 in one of two ways. For kinds 0 and 1
 * it passes the function to a GoldCoinWalletScreen helper and returns that helper's result.
 * Otherwise it invokes the function directly with a fixed singleton and returns Unit:
 * OnCheckoutStarted for kind 2, CacheManagementScreen for kind 3, and HelpCenterScreen for any
 * other kind.
 */
package app.wallet;

import app.cache.ui.CacheManagementScreen;

import app.helpcenter.HelpCenterScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventDispatchAction implements Function0 {
    public final Function1 action;
    public final int kind;

    public EventDispatchAction(Function1 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return app.wallet.GoldCoinWalletScreen.invokeCallback(action);
            case 1:
                return app.wallet.GoldCoinWalletScreen.notifyTabSelectedWrapper(action);
            case 2:
                OnCheckoutStarted checkoutEvent = OnCheckoutStarted.INSTANCE;
                action.invoke(checkoutEvent);
                return Unit.INSTANCE;
            case 3:
                CacheManagementScreen cacheEvent = CacheManagementScreen.INSTANCE;
                action.invoke(cacheEvent);
                return Unit.INSTANCE;
            default:
                HelpCenterScreen helpEvent = HelpCenterScreen.INSTANCE;
                action.invoke(helpEvent);
                return Unit.INSTANCE;
        }
    }
}
