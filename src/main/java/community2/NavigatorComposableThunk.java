/*
 * Adapts a navigator and a mutable state into three-argument composable content whose first
 * argument's type depends on the variant. invoke casts the first two arguments, unboxes the third
 * as Integer and forwards everything to a screen helper, returning its result.
 */
package community2;

import app.home.MainPageTab;

import app.wallet.WalletScreen;

import cafe.adriel.voyager.navigator.Navigator;

import h0.l2_2;
import h0.z1_2;

import i1.Composer;
import i1.MutableState;

import kotlin.jvm.functions.Function3;

public final class NavigatorComposableThunk implements Function3 {
    public final int variant;
    public final Navigator navigator;
    public final MutableState state;

    public NavigatorComposableThunk(Navigator navigator, MutableState state, int variant) {
        this.variant = variant;
        this.navigator = navigator;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            // In variant 0 the first argument is an l2_2 scope, which is passed to
            // CommunityBoardListScreen.showScaffold.
            case 0: {
                l2_2 scope = (l2_2) obj;
                Composer composer = (Composer) obj2;
                return CommunityBoardListScreen.showScaffold(this.navigator, this.state, scope, composer, ((Integer) obj3).intValue());
            }
            // Variant 1 expects the lazy-list a_2 item scope for MainPageTab.renderSearchBar.
            case 1: {
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
                Composer composer = (Composer) obj2;
                return MainPageTab.renderSearchBar(this.navigator, this.state, itemScope, composer, ((Integer) obj3).intValue());
            }
            // Any other variant treats the first argument as z1_2 padding for
            // WalletScreen.paddedScreen; passing the wrong kind throws ClassCastException.
            default: {
                z1_2 padding = (z1_2) obj;
                Composer composer = (Composer) obj2;
                return WalletScreen.paddedScreen(this.navigator, this.state, padding, composer, ((Integer) obj3).intValue());
            }
        }
    }
}
