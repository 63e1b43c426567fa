/*
 * Function3 adapter that binds one Voyager Navigator to one of 29 composable targets spread over
 * many screen classes. invoke switches on the fixed variant and forwards to a helper. Each helper
 * casts the first argument to the receiver type its target expects, casts the second to Composer,
 * unboxes the third as an int, and calls the target with the stored navigator first. Most targets
 * are top bars taking a ScrollBehavior, while the box, navigator, pool, tab and check-in icon
 * targets take other receivers. A receiver of the wrong type fails with ClassCastException, and
 * each target's result is returned as is.
 */
package app.screen;

import cafe.adriel.voyager.navigator.Navigator;
import cafe.adriel.voyager.navigator.tab.TabNavigator;

import androidx.compose.foundation.lazy.a_2;

import accountsettings.AccountSettingsScreen;
import app.account.ChangePasswordScreen;
import app.actions.ActionComposables;
import announcement.AnnouncementHistoryScreen;
import app.browse.ProxyFilterMapper;
import app.invite.InviteCodeScreen;
import app.jobs.NotificationSettingsScreen;
import app.lambdas.ScrollBehavior;
import app.layout.ButtonScope;
import app.layout.ComposeBoxScope;
import app.layout.PaddingValues;
import app.lazylist.LazyListContent;
import app.lazylist.LazyListScreen;
import app.membership.MembershipScreen;
import app.navigation3.RewardRecordsScreen;
import app.pool.PoolContent;
import app.pool.PoolScreen;
import app.purchase.PurchaseRecordsScreen;
import app.runtime.Composer;
import app.titlebar.TitleBarScreen;
import app.ui.vip.VipPurchaseScreen;
import app.wallet.GoldCoinWalletScreen;
import app.wallet.RechargeScreen;
import app.wallet.WithdrawScreen;
import app.wallet.WithdrawalScreen;
import feedback.FeedbackScreen;
import search.SearchScreen;
import welfare.CheckInScreen;

import kotlin.jvm.functions.Function3;

public final class NavigatorInvoker implements Function3 {
    /**
     * Fixed at construction. In invoke, 0–27 pick explicit targets, and any other value, including
     * negatives, picks rechargeTopBar.
     */
    public final int variant;
    /**
     * Passed as the first argument to whichever target the variant selects.
     */
    public final Navigator navigator;

    public NavigatorInvoker(Navigator navigator, int variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    /**
     * Variant 0. changed must be a non-null Integer because it is unboxed; a null throws
     * NullPointerException before CategoryScreen is called.
     */
    public final Object categoryTopBar(Object receiver, Object composer, Object changed) {
        return CategoryScreen.renderActionBarProxy(this.navigator, (ScrollBehavior) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 1, with the same ScrollBehavior receiver contract as the category top bar.
     */
    public final Object feedbackTopBar(Object receiver, Object composer, Object changed) {
        return FeedbackScreen.showTopBar(this.navigator, (ScrollBehavior) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 2: the receiver must be a ComposeBoxScope, not a ScrollBehavior.
     */
    public final Object boxContent(Object receiver, Object composer, Object changed) {
        return ActionComposables.boxContent(this.navigator, (ComposeBoxScope) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 3, which also takes a ComposeBoxScope receiver.
     */
    public final Object boxAction(Object receiver, Object composer, Object changed) {
        return ActionComposables.boxAction(this.navigator, (ComposeBoxScope) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 4: the receiver is itself a Navigator, and it is passed alongside the stored one,
     * not in its place.
     */
    public final Object navigatorContent(Object receiver, Object composer, Object changed) {
        return ActionComposables.navigatorContent(this.navigator, (Navigator) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 5, with the same two-Navigator argument shape as variant 4.
     */
    public final Object navigatorAction(Object receiver, Object composer, Object changed) {
        return ActionComposables.navigatorAction(this.navigator, (Navigator) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 6, with a ScrollBehavior receiver.
     */
    public final Object membershipTopBar(Object receiver, Object composer, Object changed) {
        return MembershipScreen.topBar(this.navigator, (ScrollBehavior) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 7, with a ScrollBehavior receiver.
     */
    public final Object inviteCodeTopBar(Object receiver, Object composer, Object changed) {
        return InviteCodeScreen.topBarAction(this.navigator, (ScrollBehavior) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object composer, Object changed) {
        // The case numbers are the only link between a stored variant and its target. Renumbering
        // or reordering cases changes what every existing variant value reaches. The helpers are
        // not declared in case order.
        switch (this.variant) {
            case 0:
                return categoryTopBar(receiver, composer, changed);
            case 1:
                return feedbackTopBar(receiver, composer, changed);
            case 2:
                return boxContent(receiver, composer, changed);
            case 3:
                return boxAction(receiver, composer, changed);
            case 4:
                return navigatorContent(receiver, composer, changed);
            case 5:
                return navigatorAction(receiver, composer, changed);
            case 6:
                return membershipTopBar(receiver, composer, changed);
            case 7:
                return inviteCodeTopBar(receiver, composer, changed);
            case 8:
                return checkInNavigationIcon(receiver, composer, changed);
            case 9:
                return checkInTopBar(receiver, composer, changed);
            case 10:
                return searchTopBar(receiver, composer, changed);
            case 11:
                return purchaseRecordsTopBar(receiver, composer, changed);
            case 12:
                return poolList(receiver, composer, changed);
            case 13:
                return poolTopBar(receiver, composer, changed);
            case 14:
                return poolBody(receiver, composer, changed);
            case 15:
                return notificationSettingsTopBar(receiver, composer, changed);
            case 16:
                return filterTabs(receiver, composer, changed);
            case 17:
                return rewardRecordsTopBar(receiver, composer, changed);
            case 18:
                return titleBarTopBar(receiver, composer, changed);
            case 19:
                return changePasswordTopBar(receiver, composer, changed);
            case 20:
                return announcementHistoryTopBar(receiver, composer, changed);
            case 21:
                return accountSettingsTopBar(receiver, composer, changed);
            case 22:
                return lazyListScreenTopBar(receiver, composer, changed);
            case 23:
                return lazyListContentTopBar(receiver, composer, changed);
            case 24:
                return vipPurchaseTopBar(receiver, composer, changed);
            case 25:
                return withdrawTopBar(receiver, composer, changed);
            case 26:
                return withdrawalTopBar(receiver, composer, changed);
            case 27:
                return goldCoinWalletTopBar(receiver, composer, changed);
            default:
                // Reached by 28 and by any value outside 0–27.
                return rechargeTopBar(receiver, composer, changed);
        }
    }

    /**
     * Variant 25. Its neighbour withdrawalTopBar below is variant 26 and calls a different screen
     * class.
     */
    public final Object withdrawTopBar(Object receiver, Object composer, Object changed) {
        return WithdrawScreen.topBarContent(this.navigator, (ScrollBehavior) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 26, with a ScrollBehavior receiver.
     */
    public final Object withdrawalTopBar(Object receiver, Object composer, Object changed) {
        return WithdrawalScreen.withdrawalTopBarEntry(this.navigator, (ScrollBehavior) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 8, the only target that takes a ButtonScope receiver.
     */
    public final Object checkInNavigationIcon(Object receiver, Object composer, Object changed) {
        return CheckInScreen.navigationIconPublic(this.navigator, (ButtonScope) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 9, which calls the same CheckInScreen as the navigation icon above but with a
     * ScrollBehavior receiver.
     */
    public final Object checkInTopBar(Object receiver, Object composer, Object changed) {
        return CheckInScreen.topBarPublic(this.navigator, (ScrollBehavior) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 10.
     */
    public final Object searchTopBar(Object receiver, Object composer, Object changed) {
        return SearchScreen.topBar(this.navigator, (ScrollBehavior) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 11.
     */
    public final Object purchaseRecordsTopBar(Object receiver, Object composer, Object changed) {
        return PurchaseRecordsScreen.renderTopBarWrapper(this.navigator, (ScrollBehavior) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 12: the receiver is cast to a_2 and handed to PoolScreen.poolList.
     */
    public final Object poolList(Object receiver, Object composer, Object changed) {
        return PoolScreen.poolList(this.navigator, (a_2) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 13, which calls PoolContent rather than PoolScreen.
     */
    public final Object poolTopBar(Object receiver, Object composer, Object changed) {
        return PoolContent.topBar(this.navigator, (ScrollBehavior) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 14: the receiver is a PaddingValues, and this is the only target that takes one.
     */
    public final Object poolBody(Object receiver, Object composer, Object changed) {
        return PoolContent.body(this.navigator, (PaddingValues) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 15.
     */
    public final Object notificationSettingsTopBar(Object receiver, Object composer, Object changed) {
        return NotificationSettingsScreen.renderTopBarWrapper(this.navigator, (ScrollBehavior) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 16: the receiver is a TabNavigator, forwarded to ProxyFilterMapper.renderTabs
     * together with the stored Navigator.
     */
    public final Object filterTabs(Object receiver, Object composer, Object changed) {
        return ProxyFilterMapper.renderTabs(this.navigator, (TabNavigator) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 17.
     */
    public final Object rewardRecordsTopBar(Object receiver, Object composer, Object changed) {
        return RewardRecordsScreen.showTopBar(this.navigator, (ScrollBehavior) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 18.
     */
    public final Object titleBarTopBar(Object receiver, Object composer, Object changed) {
        return TitleBarScreen.topBar(this.navigator, (ScrollBehavior) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 19.
     */
    public final Object changePasswordTopBar(Object receiver, Object composer, Object changed) {
        return ChangePasswordScreen.renderTopBar(this.navigator, (ScrollBehavior) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 20: calls AnnouncementHistoryScreen.renderScreen with a ScrollBehavior receiver.
     */
    public final Object announcementHistoryTopBar(Object receiver, Object composer, Object changed) {
        return AnnouncementHistoryScreen.renderScreen(this.navigator, (ScrollBehavior) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 21.
     */
    public final Object accountSettingsTopBar(Object receiver, Object composer, Object changed) {
        return AccountSettingsScreen.drawTopBar(this.navigator, (ScrollBehavior) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 22; variant 23 below calls LazyListContent instead of LazyListScreen.
     */
    public final Object lazyListScreenTopBar(Object receiver, Object composer, Object changed) {
        return LazyListScreen.topBar(this.navigator, (ScrollBehavior) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 23.
     */
    public final Object lazyListContentTopBar(Object receiver, Object composer, Object changed) {
        return LazyListContent.topBar(this.navigator, (ScrollBehavior) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 24.
     */
    public final Object vipPurchaseTopBar(Object receiver, Object composer, Object changed) {
        return VipPurchaseScreen.topBar(this.navigator, (ScrollBehavior) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 27.
     */
    public final Object goldCoinWalletTopBar(Object receiver, Object composer, Object changed) {
        return GoldCoinWalletScreen.walletTopBar(this.navigator, (ScrollBehavior) receiver, (Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * Variant 28, and the fallback for every unmatched value.
     */
    public final Object rechargeTopBar(Object receiver, Object composer, Object changed) {
        return RechargeScreen.renderTopBarEntry(this.navigator, (ScrollBehavior) receiver, (Composer) composer, ((Integer) changed).intValue());
    }
}
