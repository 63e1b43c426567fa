/*
 * Zero-argument callback holding a Navigator and a MangaDetailSuccess; invoke hands both to one of
 * two static navigator actions on MangaDetailScreen and returns that action's result.
 */
package app.cover;

import cafe.adriel.voyager.navigator.Navigator;

import kotlin.jvm.functions.Function0;

public final class ScreenInvoker implements Function0 {
    public final MangaDetailSuccess success;
    /**
     * 0 selects firstNavigatorAction; any other value selects secondNavigatorAction.
     */
    public final int index;
    public final Navigator navigator;

    public ScreenInvoker(Navigator navigator, MangaDetailSuccess mangaDetailSuccess, int index) {
        this.index = index;
        this.navigator = navigator;
        this.success = mangaDetailSuccess;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.index;
        Navigator navigator = this.navigator;
        MangaDetailSuccess mangaDetailSuccess = this.success;
        switch (index) {
            case 0:
                return MangaDetailScreen.firstNavigatorAction(navigator, mangaDetailSuccess);
            default:
                return MangaDetailScreen.secondNavigatorAction(navigator, mangaDetailSuccess);
        }
    }
}
