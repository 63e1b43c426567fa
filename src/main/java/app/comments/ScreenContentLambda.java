/*
 * Adapts three screen renderers to one Compose lambda that takes a scope, a composer and a flags
 * integer. The navigator and state captured at construction are passed through unchanged. The mode
 * picks both the renderer and the scope type the first argument must have, and the renderer's
 * return value is returned as is.
 */
package app.comments;

import app.home.MainPageTab;
import app.wallet.WalletScreen;

import cafe.adriel.voyager.navigator.Navigator;

import scope.CardScope;

import runtime.Composer;
import runtime.State;

import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda implements Function3 {
    // Selects which screen content this lambda renders
    public final int mode;
    public final Navigator navigator;
    public final State extra;

    public ScreenContentLambda(Navigator navigator, State extra, int mode) {
        this.mode = mode;
        this.navigator = navigator;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        // Modes 0 and 1 expect a lazy-list item scope: mode 0 draws user info and mode 1 the chip
        // section. Any other mode expects a CardScope, so pairing a mode with the wrong scope
        // fails with ClassCastException.
        switch (mode) {
            case 0:
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) scopeObj;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                return UserScreen.renderUserInfoItem(this.navigator, this.extra, itemScope, composer, intValue);
            case 1:
                androidx.compose.foundation.lazy.a_2 itemScope2 = (androidx.compose.foundation.lazy.a_2) scopeObj;
                Composer composer2 = (Composer) composerObj;
                int intValue2 = ((Integer) changedObj).intValue();
                return MainPageTab.renderChipSection(this.navigator, this.extra, itemScope2, composer2, intValue2);
            default:
                CardScope cardScope = (CardScope) scopeObj;
                Composer composer3 = (Composer) composerObj;
                int intValue3 = ((Integer) changedObj).intValue();
                return WalletScreen.walletCardContent(this.navigator, this.extra, cardScope, composer3, intValue3);
        }
    }
}
