/*
 * Routes a two-argument call to one of 27 entry points chosen by kind, passing along a captured
 * target object and a captured changedFlags value. The first argument is cast to i1.n_2 and the
 * second to Integer. Most kinds hand the target, changedFlags, the first argument and the unboxed
 * Integer to a static method on the target's class, and return that method's result. Kinds 1, 5
 * and 16 instead call a method that takes no extra integer. For these three, the flag argument is
 * derived from changedFlags, and the branch returns Unit.
 */
package app.account;

import accountprofile.AccountProfileTab;
import accountsettings.AccountSettingsScreen;
import accountui.StringResources;
import announcement.AnnouncementHistoryScreen;
import app.download.FeedbackState;
import app.home.HomeComposablesKt;
import app.home.LatestMangaScreen;
import app.lazy.BrowseComposables;
import app.lazylist.AccountActionLambda;
import app.lazylist.DayItem;
import app.register.RegisterScreen;
import app.register.RegisterScreen2;
import app.ticket.TicketPurchaseScreen;
import app.ui.lazy.LazyListScreen;
import app.ui.lazy.ListBuilders;
import app.ui.lazy.ShareHelper;
import app.ui.vip.VipPurchaseScreen;
import app.wallet.BookCoinRechargeScreen;
import app.wallet.GoldCoinWalletScreen;
import app.wallet.WalletScreen;
import app.wallet.WithdrawScreen;
import app.wallet.WithdrawalScreen;

import content.ContentUpdater;

import h0.z1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import screens.ContentScreen;

import welfare2.WelfareCenterScreen;

public final class ComposeLambdaDispatcher implements Function2 {
    /**
     * Cases 0 to 25 are listed. Any other value falls to the default branch and
     * AccountProfileTab.renderContentSafe rather than failing.
     */
    public final int kind;
    /**
     * Passed unchanged as the second argument to the static entry points. For kinds 1, 5 and 16 it
     * is OR-ed with 1 before going through i1.e_2.M.
     */
    public final int changedFlags;
    /**
     * Its runtime class must match what the chosen kind casts it to, for example an
     * AccountSecurityScreen for kind 0 or a String for kind 5. A mismatch throws
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object target;

    public ComposeLambdaDispatcher(Object target, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int changedFlags = this.changedFlags;
        Object target = this.target;
        i1.n_2 composer = (i1.n_2) obj;
        // The second argument is cast without a check, and every branch then reads it. A null
        // value therefore throws NullPointerException, even in branches that ignore the number.
        Integer changed = (Integer) obj2;
        switch (i) {
            case 0: {
                int intValue = changed.intValue();
                // Branches of this shape return whatever the static method returns, so the caller
                // sees that value rather than Unit.
                return AccountSecurityScreen.renderScreen((AccountSecurityScreen) target, changedFlags, composer, intValue);
            }
            case 1: {
                Function0 function0 = (Function0) target;
                // The unboxed value is discarded, and the flag handed on comes from the captured
                // changedFlags instead. With changedFlags 0, for example, the value given to
                // i1.e_2.M is 0 | 1 = 1.
                changed.intValue();
                // The Function0 target is passed as the first argument to
                // StringResources.actionButton, not invoked here.
                StringResources.actionButton(function0, composer, i1.e_2.M(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                int intValue = changed.intValue();
                return ChangePasswordScreen.showContent((ChangePasswordScreen) target, changedFlags, composer, intValue);
            }
            case 3: {
                int intValue = changed.intValue();
                return AnnouncementHistoryScreen.recomposeWrapper((AnnouncementHistoryScreen) target, changedFlags, composer, intValue);
            }
            case 4: {
                int intValue = changed.intValue();
                return LatestMangaScreen.renderContentEntry((LatestMangaScreen) target, changedFlags, composer, intValue);
            }
            case 5: {
                String str = (String) target;
                // getClass serves only to fail fast on a null second argument. The number itself
                // is not used in this branch.
                changed.getClass();
                HomeComposablesKt.sectionTitle(str, composer, i1.e_2.M(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                int intValue = changed.intValue();
                return AccountSettingsScreen.updateContent((AccountSettingsScreen) target, changedFlags, composer, intValue);
            }
            case 7: {
                int intValue = changed.intValue();
                return RegisterScreen.renderContent((RegisterScreen) target, changedFlags, composer, intValue);
            }
            case 8: {
                int intValue = changed.intValue();
                return RegisterScreen2.renderContent((RegisterScreen2) target, changedFlags, composer, intValue);
            }
            case 9: {
                int intValue = changed.intValue();
                return DayItem.restartContent((DayItem) target, changedFlags, composer, intValue);
            }
            case 10: {
                int intValue = changed.intValue();
                return AccountActionLambda.restartContent((AccountActionLambda) target, changedFlags, composer, intValue);
            }
            case 11: {
                int intValue = changed.intValue();
                return TicketPurchaseScreen.restartContent((TicketPurchaseScreen) target, changedFlags, composer, intValue);
            }
            case 12: {
                int intValue = changed.intValue();
                return ShareHelper.restartContent((ShareHelper) target, changedFlags, composer, intValue);
            }
            case 13: {
                int intValue = changed.intValue();
                return LazyListScreen.restartContent((LazyListScreen) target, changedFlags, composer, intValue);
            }
            case 14: {
                int intValue = changed.intValue();
                return ListBuilders.restartContent((ListBuilders) target, changedFlags, composer, intValue);
            }
            case 15: {
                int intValue = changed.intValue();
                return VipPurchaseScreen.contentRecompose((VipPurchaseScreen) target, changedFlags, composer, intValue);
            }
            case 16: {
                // Kind 16 is the only branch whose target is a z1_2 value rather than a screen
                // object, callback or string.
                z1_2 paddingValues = (z1_2) target;
                changed.intValue();
                BrowseComposables.LoadingIndicatorList(paddingValues, composer, i1.e_2.M(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                int intValue = changed.intValue();
                return ContentScreen.restartContent((ContentScreen) target, changedFlags, composer, intValue);
            }
            case 18: {
                int intValue = changed.intValue();
                return ContentUpdater.restartContent((ContentUpdater) target, changedFlags, composer, intValue);
            }
            case 19: {
                int intValue = changed.intValue();
                return BookCoinRechargeScreen.redrawContent((BookCoinRechargeScreen) target, changedFlags, composer, intValue);
            }
            case 20: {
                int intValue = changed.intValue();
                return GoldCoinWalletScreen.contentWrapper((GoldCoinWalletScreen) target, changedFlags, composer, intValue);
            }
            case 21: {
                int intValue = changed.intValue();
                return WalletScreen.recomposeScreen((WalletScreen) target, changedFlags, composer, intValue);
            }
            case 22: {
                int intValue = changed.intValue();
                return WithdrawScreen.contentWrapper((WithdrawScreen) target, changedFlags, composer, intValue);
            }
            case 23: {
                int intValue = changed.intValue();
                return WithdrawalScreen.contentWithFlagEntry((WithdrawalScreen) target, changedFlags, composer, intValue);
            }
            case 24: {
                int intValue = changed.intValue();
                return FeedbackState.restartContent((FeedbackState) target, changedFlags, composer, intValue);
            }
            case 25: {
                int intValue = changed.intValue();
                return WelfareCenterScreen.renderContentWrapper((WelfareCenterScreen) target, changedFlags, composer, intValue);
            }
            default: {
                int intValue = changed.intValue();
                return AccountProfileTab.renderContentSafe((AccountProfileTab) target, changedFlags, composer, intValue);
            }
        }
    }
}
