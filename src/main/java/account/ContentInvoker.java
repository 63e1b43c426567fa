/*
 * Adapts a two-argument composable call, a composer plus an int, into one of sixteen bodies picked
 * by kind, and every body receives the stored AppTheme. Some kinds pass the stored theme, the
 * composer and the int straight to a static render function on another screen and return whatever
 * it returns. The rest run a local body. When the low two bits of the int equal 2 and the composer
 * reports skipping, they skip to the group end; otherwise they call Surface.render. Either way
 * they return Unit.INSTANCE.
 */
package account;

import app.library.nav.DismissCoverAction;

import app.lambdas.AppTheme;
import app.lambdas.Surface;

import app.filter.FeedbackState;

import app.screen.CategoryScreen;

import i1.Composer;
import i1.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.invite.InviteCodeScreen;

import app.ui.library.DetailScreenKt;

import app.home.MainPageTab;

import app.ticket.TicketPurchaseScreen;

public final class ContentInvoker implements Function2 {
    // Selects which composable body this instance runs.
    public final int kind;
    /**
     * Theme object passed as the first argument to every body, whether the body is forwarded or
     * rendered locally.
     */
    public final AppTheme content;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 through 14 each have their own case. Any other value, negative ones included,
        // reaches the default branch, so an out-of-range kind does not fail but renders the ticket
        // purchase top bar instead.
        switch (this.kind) {
            case 0:
                // The first argument must be a Composer and the second an Integer, or the cast
                // throws ClassCastException. A null second argument throws NullPointerException
                // when it is unboxed.
                Composer content = (Composer) obj;
                int currentIndex = ((Integer) obj2).intValue();
                // Forwarding cases do no skip check here, so any skipping has to happen inside the
                // called function; the int is passed through unchanged.
                return AccountCancelScreen.renderTopBar(this.content, content, currentIndex);
            case 1:
                Composer content2 = (Composer) obj;
                int currentIndex2 = ((Integer) obj2).intValue();
                return DismissCoverAction.renderContent(this.content, content2, currentIndex2);
            case 2:
                Composer composer = (Composer) obj;
                // Skip the body when nothing changed and the composer allows skipping.
                if ((((Integer) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Example: an int of 6 gives 6 & 3 = 2, so the body is skipped if the composer
                    // is skipping. An int of 7 gives 3 and 5 gives 1, so the surface renders
                    // whatever the composer state.
                    Surface.render(this.content, null, null, composer, 6, 6);
                }
                // Returned on both the skipped and the rendered path, because the local bodies
                // produce no value of their own.
                return Unit.INSTANCE;
            case 3:
                Composer content3 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && ((ComposerImpl) content3).getSkipping()) {
                    ((ComposerImpl) content3).skipToGroupEnd();
                } else {
                    Surface.render(this.content, null, null, content3, 0, 6);
                }
                return Unit.INSTANCE;
            case 4:
                Composer content4 = (Composer) obj;
                int currentIndex3 = ((Integer) obj2).intValue();
                return FeedbackState.renderContent(this.content, content4, currentIndex3);
            case 5:
                Composer composer2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    Surface.render(this.content, null, null, composer2, 0, 6);
                }
                return Unit.INSTANCE;
            case 6:
                Composer content5 = (Composer) obj;
                int currentIndex4 = ((Integer) obj2).intValue();
                return CategoryScreen.renderBodyProxy(this.content, content5, currentIndex4);
            case 7:
                Composer composer3 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer3).getSkipping()) {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                } else {
                    Surface.render(this.content, null, null, composer3, 0, 6);
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer4 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer4).getSkipping()) {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                } else {
                    Surface.render(this.content, null, null, composer4, 0, 6);
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer5 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer5).getSkipping()) {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                } else {
                    Surface.render(this.content, null, null, composer5, 0, 6);
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer6 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer6).getSkipping()) {
                    ((ComposerImpl) composer6).skipToGroupEnd();
                } else {
                    Surface.render(this.content, null, null, composer6, 0, 6);
                }
                return Unit.INSTANCE;
            case 11:
                Composer content6 = (Composer) obj;
                int currentIndex5 = ((Integer) obj2).intValue();
                return InviteCodeScreen.previewBodyAction(this.content, content6, currentIndex5);
            case 12:
                Composer composer7 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer7).getSkipping()) {
                    ((ComposerImpl) composer7).skipToGroupEnd();
                } else {
                    // Kinds 2 and 12 pass 6 as the fifth Surface.render argument, and the other
                    // local kinds pass 0. All of them pass 6 last, so these two values are the
                    // only difference between the local bodies.
                    Surface.render(this.content, null, null, composer7, 6, 6);
                }
                return Unit.INSTANCE;
            case 13:
                Composer content7 = (Composer) obj;
                int currentIndex6 = ((Integer) obj2).intValue();
                return DetailScreenKt.renderContent(this.content, content7, currentIndex6);
            case 14:
                Composer content8 = (Composer) obj;
                int currentIndex7 = ((Integer) obj2).intValue();
                return MainPageTab.renderPageScaffold(this.content, content8, currentIndex7);
            default:
                Composer content9 = (Composer) obj;
                int currentIndex8 = ((Integer) obj2).intValue();
                return TicketPurchaseScreen.topBar(this.content, content9, currentIndex8);
        }
    }

    /**
     * The constructor takes the theme first and the kind second, the reverse of the field order.
     * The kind is not checked against the cases.
     */
    public ContentInvoker(AppTheme content, int kind) {
        this.kind = kind;
        this.content = content;
    }
}
