/*
 * Adapts a three-argument composable call (a layout scope, a composer and an int) into one of
 * seventeen bodies picked by kind. Every branch casts the first argument to the scope type its
 * target expects, the second to Composer and the third to Integer. It then calls a static function
 * on a screen class, putting the stored State in front of those three arguments. The callee's
 * result is returned unchanged. No branch renders or skips anything itself, so any skipping logic
 * lives in the called functions.
 */
package account;

import androidx.compose.foundation.lazy.LazyItemScope;

import binding.BindingScreen;

import community2.CommunityBoardListScreen;
import community2.CommunityCreateBoardScreen;
import community2.CommunityEditBoardScreen;
import community2.CommunityThreadDetailScreen;
import community2.CommunityThreadFeedScreen;

import h0.CardScope;
import h0.ButtonScope;
import h0.ComposeBoxScope;

import i1.State;
import i1.Composer;

import kotlin.jvm.functions.Function3;

import app.comments.UserScreen;

import app.home.MainPageTab;

import app.ticket.TicketPurchaseScreen;

import app.wallet.BookCoinRechargeScreen;
import app.wallet.WithdrawScreen;

import welfare2.WelfareCenterScreen;

public final class ThreeArgInvoker implements Function3 {
    // Selects which composable body this instance runs.
    public final int kind;
    /**
     * State handed as the leading argument to every target, whichever kind is selected.
     */
    public final State owner;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kinds 0 through 15 have explicit cases. Any other value, negatives included, falls to
        // the welfare center header, so a wrong kind renders a different screen rather than
        // failing.
        switch (this.kind) {
            case 0:
                // Kinds 0, 1, 2 and 4 through 7 expect a ButtonScope. Passing a different scope
                // throws ClassCastException before the target runs.
                ButtonScope content = (ButtonScope) obj;
                Composer content2 = (Composer) obj2;
                // A null third argument throws NullPointerException on unboxing. The int is
                // forwarded without being read here.
                int currentIndex = ((Integer) obj3).intValue();
                return AccountCancelScreen.renderButton(this.owner, content, content2, currentIndex);
            case 1:
                ButtonScope content3 = (ButtonScope) obj;
                Composer content4 = (Composer) obj2;
                int currentIndex2 = ((Integer) obj3).intValue();
                return BindingScreen.invokeConfirmButton(this.owner, content3, content4, currentIndex2);
            case 2:
                ButtonScope buttonScope = (ButtonScope) obj;
                Composer composer = (Composer) obj2;
                int currentIndex3 = ((Integer) obj3).intValue();
                return CommunityBoardListScreen.showBadge(this.owner, buttonScope, composer, currentIndex3);
            case 3:
                // Kind 3 is the only case that takes a ComposeBoxScope, even though the kind 2
                // target on the same screen takes a ButtonScope.
                ComposeBoxScope composeBoxScope = (ComposeBoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int currentIndex4 = ((Integer) obj3).intValue();
                return CommunityBoardListScreen.showBadgeContent(this.owner, composeBoxScope, composer2, currentIndex4);
            case 4:
                ButtonScope buttonScope2 = (ButtonScope) obj;
                Composer composer3 = (Composer) obj2;
                int i = ((Integer) obj3).intValue();
                return CommunityCreateBoardScreen.createButton(this.owner, buttonScope2, composer3, i);
            case 5:
                ButtonScope scope = (ButtonScope) obj;
                Composer composer4 = (Composer) obj2;
                int currentIndex5 = ((Integer) obj3).intValue();
                return CommunityEditBoardScreen.saveButtonBridge(this.owner, scope, composer4, currentIndex5);
            case 6:
                ButtonScope buttonScope3 = (ButtonScope) obj;
                Composer composer5 = (Composer) obj2;
                int currentIndex6 = ((Integer) obj3).intValue();
                return CommunityThreadDetailScreen.renderSendButtonWrapper(this.owner, buttonScope3, composer5, currentIndex6);
            case 7:
                ButtonScope buttonScope4 = (ButtonScope) obj;
                Composer composer6 = (Composer) obj2;
                int i2 = ((Integer) obj3).intValue();
                return CommunityThreadFeedScreen.renderPublishButton(this.owner, buttonScope4, composer6, i2);
            case 8:
                // Kinds 8, 9, 11, 14, 15 and the default take a LazyItemScope, so for those
                // targets this invoker can act as a lazy list item body.
                LazyItemScope scope2 = (LazyItemScope) obj;
                Composer content5 = (Composer) obj2;
                int currentIndex7 = ((Integer) obj3).intValue();
                return UserScreen.renderCountersItem(this.owner, scope2, content5, currentIndex7);
            case 9:
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer content6 = (Composer) obj2;
                int currentIndex8 = ((Integer) obj3).intValue();
                return MainPageTab.renderSectionHeader(this.owner, itemScope, content6, currentIndex8);
            case 10:
                // Kinds 10, 12 and 13 take a CardScope. Confusing them with the lazy item kinds
                // fails at the cast, not inside the target.
                CardScope cardScope = (CardScope) obj;
                Composer content7 = (Composer) obj2;
                int i3 = ((Integer) obj3).intValue();
                return TicketPurchaseScreen.warmTipsCard(this.owner, cardScope, content7, i3);
            case 11:
                LazyItemScope content8 = (LazyItemScope) obj;
                Composer composer7 = (Composer) obj2;
                int currentIndex9 = ((Integer) obj3).intValue();
                // Several kinds call into the same screen class: three go to the ticket purchase
                // screen, and two each go to the recharge screen and the board list screen. It is
                // the kind number, not the target class, that tells them apart.
                return TicketPurchaseScreen.packageItem(this.owner, content8, composer7, currentIndex9);
            case 12:
                CardScope cardScope2 = (CardScope) obj;
                Composer composer8 = (Composer) obj2;
                int i4 = ((Integer) obj3).intValue();
                return TicketPurchaseScreen.currentTicketsCard(this.owner, cardScope2, composer8, i4);
            case 13:
                CardScope cardScope3 = (CardScope) obj;
                Composer composer9 = (Composer) obj2;
                int currentIndex10 = ((Integer) obj3).intValue();
                return BookCoinRechargeScreen.renderWarmTips(this.owner, cardScope3, composer9, currentIndex10);
            case 14:
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                Composer composer10 = (Composer) obj2;
                int currentIndex11 = ((Integer) obj3).intValue();
                return BookCoinRechargeScreen.renderHeaderItem(this.owner, itemScope2, composer10, currentIndex11);
            case 15:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer11 = (Composer) obj2;
                int currentIndex12 = ((Integer) obj3).intValue();
                return WithdrawScreen.balanceItem(this.owner, lazyItemScope, composer11, currentIndex12);
            default:
                LazyItemScope itemScope3 = (LazyItemScope) obj;
                Composer composer12 = (Composer) obj2;
                int currentIndex13 = ((Integer) obj3).intValue();
                return WelfareCenterScreen.renderHeader(this.owner, itemScope3, composer12, currentIndex13);
        }
    }

    /**
     * State comes first and kind second. Nothing checks that the kind matches the scope type the
     * caller will pass.
     */
    public ThreeArgInvoker(State owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
