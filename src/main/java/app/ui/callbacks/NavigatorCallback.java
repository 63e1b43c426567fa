/*
 * No-argument callback that passes its Navigator and ScreenState to the onNavigate handler of
 * DismissCoverAction when mode is 0, or of DefaultCoverAction for every other mode, and returns
 * that handler's result.
 */
package app.ui.callbacks;

import cafe.adriel.voyager.navigator.Navigator;

import kotlin.jvm.functions.Function0;

public final class NavigatorCallback implements Function0 {
    public final int mode;
    public final Navigator navigator;
    public final ScreenState state;

    public NavigatorCallback(Navigator navigator, ScreenState screenState, int i) {
        this.mode = i;
        this.navigator = navigator;
        this.state = screenState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return DismissCoverAction.onNavigate(this.navigator, this.state);
            default:
                return DefaultCoverAction.onNavigate(this.navigator, this.state);
        }
    }
}
