/*
 * A three-argument callback bound to a CommunityColors value that picks one of four
 * GoldCoinWalletScreen item renderers by kind: 0 loadingIndicatorItem, 1 loadingFooterBridge, 2
 * allLoadedFooterItem, and any other value emptyTransactionsItem. Every path casts its arguments
 * the same way, the first to androidx.compose.foundation.lazy.a_2, the second to i1.n_2 and the
 * third to Integer. It passes them on after the colors and returns the renderer's result.
 */
package app.wallet;

import app.ui.CommunityColors;

import kotlin.jvm.functions.Function3;

public final class LazyItemContent implements Function3 {
    public final CommunityColors content;
    public final int kind;

    public LazyItemContent(CommunityColors content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // A kind outside 0 to 2 is not rejected; it renders the empty-transactions item.
        switch (kind) {
            case 0:
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) o;
                i1.n_2 composer = (i1.n_2) o1;
                // The third argument must be an Integer; a Long or any other type throws
                // ClassCastException here.
                int changed = ((Integer) o2).intValue();
                return app.wallet.GoldCoinWalletScreen.loadingIndicatorItem(content, itemScope, composer, changed);
            case 1:
                androidx.compose.foundation.lazy.a_2 itemScope2 = (androidx.compose.foundation.lazy.a_2) o;
                i1.n_2 composer2 = (i1.n_2) o1;
                int changed2 = ((Integer) o2).intValue();
                return app.wallet.GoldCoinWalletScreen.loadingFooterBridge(content, itemScope2, composer2, changed2);
            case 2:
                androidx.compose.foundation.lazy.a_2 itemScope3 = (androidx.compose.foundation.lazy.a_2) o;
                i1.n_2 composer3 = (i1.n_2) o1;
                int changed3 = ((Integer) o2).intValue();
                return app.wallet.GoldCoinWalletScreen.allLoadedFooterItem(content, itemScope3, composer3, changed3);
            default:
                androidx.compose.foundation.lazy.a_2 itemScope4 = (androidx.compose.foundation.lazy.a_2) o;
                i1.n_2 composer4 = (i1.n_2) o1;
                int changed4 = ((Integer) o2).intValue();
                return app.wallet.GoldCoinWalletScreen.emptyTransactionsItem(content, itemScope4, composer4, changed4);
        }
    }
}
