/*
 * Bundles a navigator and a mutable state into a no-argument callback. Invoking it hands both to
 * one of three static helpers, and that helper's return becomes the result.
 */
package app.profile;

import cafe.adriel.voyager.navigator.Navigator;

import i1.MutableState;

import kotlin.jvm.functions.Function0;

import app.home.LatestMangaScreen;
import app.home.MainPageTab;

// Navigation action over a navigator and state; kind picks the target screen.
public final class NavigatorAction implements Function0 {
    public final int kind;
    public final Navigator navigator;
    public final MutableState screenContext;

    public NavigatorAction(Navigator navigator, MutableState state, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.screenContext = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls Alignment in this package, kind 1 calls LatestMangaScreen, and every other
        // value calls MainPageTab, so unknown kinds never fail.
        switch (kind) {
            case 0:
                return Alignment.openFromState(navigator, screenContext);
            case 1: {
                MutableState screenContext = this.screenContext;
                return LatestMangaScreen.pushDetailFromStateEntry(navigator, screenContext);
            }
            default: {
                MutableState screenContext = this.screenContext;
                return MainPageTab.submitSearch(navigator, screenContext);
            }
        }
    }
}
