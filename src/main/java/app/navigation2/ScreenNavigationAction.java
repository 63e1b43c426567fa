/*
 * Defers a navigation until the action is invoked. At that point, it asks the DialogState for its
 * screen and hands that screen, the stored navigator and the flag to
 * ScreenActions.INSTANCE.navigateTo.
 */
package app.navigation2;

import cafe.adriel.voyager.core.screen.Screen;
import cafe.adriel.voyager.navigator.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action that passes the navigator, the held screen and the flag to ScreenActions.navigateTo().
 */
public final class ScreenNavigationAction implements Function0 {

    public final Navigator navigator;
    public final DialogState screenHolder;
    public final boolean animated;

    public ScreenNavigationAction(Navigator navigator, DialogState screenHolder, boolean animated) {
        this.navigator = navigator;
        this.screenHolder = screenHolder;
        this.animated = animated;
    }

    @Override
    public final Object invoke() {
        ScreenActions instance = ScreenActions.INSTANCE;
        // The screen is read on each invoke rather than once at construction.
        Screen screen = screenHolder.getScreen();
        boolean isAnimated = this.animated;
        instance.navigateTo(this.navigator, screen, isAnimated);
        return Unit.INSTANCE;
    }
}
