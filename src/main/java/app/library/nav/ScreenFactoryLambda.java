/*
 * Defers opening a ScreenRoute on a voyager Navigator. invoke calls openRoute when mode is 0 and
 * openRouteAlternate for any other mode, and returns that call's result.
 */
package app.library.nav;

import cafe.adriel.voyager.navigator.Navigator;

import kotlin.jvm.functions.Function0;

public final class ScreenFactoryLambda implements Function0 {
    /**
     * Any nonzero value selects the alternate opening path.
     */
    public final int mode;
    public final Navigator navigator;
    public final ScreenRoute route;

    public ScreenFactoryLambda(Navigator navigator, ScreenRoute screenRoute, int mode) {
        this.mode = mode;
        this.navigator = navigator;
        this.route = screenRoute;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return PaymentBlocksKt.openRoute(this.navigator, this.route);
            default:
                return PaymentBlocksKt.openRouteAlternate(this.navigator, this.route);
        }
    }
}
