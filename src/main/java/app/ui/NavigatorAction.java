/*
 * Runs one fixed navigation step on a Voyager Navigator, chosen by an integer id set at
 * construction, so one Function0 class can serve as many different no-argument UI callbacks. Most
 * ids pop the current screen, and a few push a new screen. Others hand the navigator to a static
 * helper on another screen and return whatever that helper returns. The id and navigator never
 * change after construction, so every invoke repeats the same step.
 */
package app.ui;

import cafe.adriel.voyager.navigator.Navigator;

import app.filter.FilterActions;

import app.helpcenter.HelpCenterScreen;

import app.screen.CategoryScreen;

import app.ui.config.ConfigScreen;

import community2.CommunityBoardListScreen;

import community2.CommunityCreateBoardScreen;

import community2.CommunityReplyInboxScreen;

import profile.ProfileSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Navigator callback; the action id picks what happens on invoke. */
public final class NavigatorAction implements Function0 {

    /**
     * Selects the branch in invoke. Ids 0 to 28 have their own cases, and any other value,
     * negative ones included, falls to the default.
     */
    public final int id;

    /**
     * Navigator the step acts on. It is stored without a null check, so a null one makes the pop
     * and push branches throw only when invoke runs.
     */
    public final Navigator navigator;

    /**
     * Arguments come as navigator then id, the reverse of the field declaration order.
     */
    public NavigatorAction(Navigator navigator, int id) {
        this.id = id;
        this.navigator = navigator;
    }

    /**
     * Branches handled here return Unit.INSTANCE, while delegating branches return the helper's
     * result. That is why the return type is Object.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Navigator navigator = this.navigator;
        switch (this.id) {
            case 0:
                navigator.pop();
                return Unit.INSTANCE;
            case 1:
                navigator.pop();
                return Unit.INSTANCE;
            case 2:
                navigator.pop();
                return Unit.INSTANCE;
            case 3:
                // Ids 3, 4, 6, 19 and the default pass the navigator to a static helper, which
                // decides the navigation itself.
                return CommunityBoardListScreen.pushDetail(navigator);
            case 4:
                return CommunityBoardListScreen.openNewBoard(navigator);
            case 5:
                CommunityBoardListScreen communityBoardListScreen = CommunityBoardListScreen.INSTANCE;
                navigator.pop();
                return Unit.INSTANCE;
            case 6:
                return CommunityBoardListScreen.navigateEditor(navigator);
            case 7:
                CommunityCreateBoardScreen communityCreateBoardScreen = CommunityCreateBoardScreen.INSTANCE;
                navigator.pop();
                return Unit.INSTANCE;
            case 8:
                CommunityCreateBoardScreen communityCreateBoardScreen2 = CommunityCreateBoardScreen.INSTANCE;
                navigator.pop();
                return Unit.INSTANCE;
            case 9:
                navigator.pop();
                return Unit.INSTANCE;
            case 10:
                navigator.pop();
                return Unit.INSTANCE;
            case 11:
                CommunityReplyInboxScreen communityReplyInboxScreen = CommunityReplyInboxScreen.INSTANCE;
                navigator.pop();
                return Unit.INSTANCE;
            case 12:
                navigator.pop();
                return Unit.INSTANCE;
            case 13:
                navigator.pop();
                return Unit.INSTANCE;
            case 14:
                navigator.pop();
                return Unit.INSTANCE;
            case 15:
                navigator.pop();
                return Unit.INSTANCE;
            case 16:
                navigator.pop();
                return Unit.INSTANCE;
            case 17:
                // Pushes a new screen instead of popping, so the stack grows by one and going back
                // returns to the current screen.
                navigator.push(new ProfileSectionKt(null, null, 3, null));
                return Unit.INSTANCE;
            case 18:
                // A fresh ConfigScreen is built on every call, so repeated invokes stack separate
                // copies.
                navigator.push(new ConfigScreen(0));
                return Unit.INSTANCE;
            case 19:
                return FilterActions.open(navigator);
            case 20:
                navigator.pop();
                return Unit.INSTANCE;
            case 21:
                navigator.pop();
                return Unit.INSTANCE;
            case 22:
                CategoryScreen categoryScreen = CategoryScreen.INSTANCE;
                navigator.pop();
                return Unit.INSTANCE;
            case 23:
                navigator.pop();
                return Unit.INSTANCE;
            case 24:
                navigator.pop();
                return Unit.INSTANCE;
            case 25:
                navigator.pop();
                return Unit.INSTANCE;
            case 26:
                navigator.pop();
                return Unit.INSTANCE;
            case 27:
                navigator.pop();
                return Unit.INSTANCE;
            case 28:
                navigator.pop();
                return Unit.INSTANCE;
            default:
                // Any id outside 0 to 28 lands here, so an unexpected id goes to
                // HelpCenterScreen.navigateToCategory instead of failing.
                return HelpCenterScreen.navigateToCategory(navigator);
        }
    }
}
