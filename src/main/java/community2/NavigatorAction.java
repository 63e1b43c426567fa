/*
 * Runs a navigation action for an optional id with the held navigator. Mode 0 pushes a thread
 * screen, mode 1 pops to the parent, and any other mode opens manga detail from the feed screen.
 * The id is a boxed `Long` passed unchanged, so null reaches the target function as null.
 */
package community2;

import cafe.adriel.voyager.navigator.Navigator;

import kotlin.jvm.functions.Function0;

public final class NavigatorAction implements Function0 {
    public final int mode;
    public final Navigator navigator;
    public final Long id;

    /**
     * Two-argument form, which always builds mode 0.
     */
    public NavigatorAction(Navigator navigator, Long id) {
        this.mode = 0;
        this.navigator = navigator;
        this.id = id;
    }

    /**
     * Full form, with id before navigator, which allows modes 1 and above.
     */
    public NavigatorAction(Long id, Navigator navigator, int mode) {
        this.mode = mode;
        this.id = id;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return CommunityThreadDetailScreen.pushThreadScreen(navigator, id);
            case 1:
                return CommunityThreadDetailScreen.popToParent(navigator, id);
            default:
                return CommunityThreadFeedScreen.openMangaDetail(navigator, id);
        }
    }
}
