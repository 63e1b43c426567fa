/*
 * Adapts one stored content callback into a two-argument composable function chosen by kind, so
 * many screens share one class. Most kinds take the composer and changed value and call Q() on the
 * composer instead of rendering when the low two bits of changed are 2 and D() returns true.
 * Otherwise they hand the content callback and a screen-specific lambda from another class to
 * ca_2.r, ca_2.n or ca_2.d. A few kinds ignore changed and call a screen composable directly with
 * a fixed flag, and kinds 23 to 25 delegate the whole call.
 */
package app.screens;

import app.cache.ui.CacheScreenKt;
import app.lambdas.ca_2;
import app.lambdas.g1_2;
import app.lambdas.h1_2;
import app.lambdas.w2_2;
import app.lambdas.y2_2;
import navigation.AccountActionLambda;
import navigation.BoardModel;
import app.ui2.AppBarComponents;
import app.profile.ProfileComposables;
import sections.ContentComposables;
import stats.StatsComposables;
import manga.MangaScreens;
import app.comment.Downloader;
import app.ui3.ContentScreen;
import app.splash.SplashScreenKt;
import account.forgotpassword.AuthScreens;
import compose.ComposeScreens;
import app.purchase.PurchaseLayouts;
import app.content.ScreensKt;
import welfare.TaskScreensKt;
import h0.b2_2;
import i1.g3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    /**
     * Selects the branch in invoke; kind 29 and any value outside 0 to 28 take the default branch.
     */
    public final int kind;
    /**
     * Forwarded by every branch, either as the first argument of a ca_2 call or as the content of
     * a screen composable.
     */
    public final Function0 content;

    /**
     * The leading int is ignored; this constructor and the next one differ only in argument order.
     */
    public ComposableLambda(int unused, int kind, Function0 content) {
        this.kind = kind;
        this.content = content;
    }

    public ComposableLambda(Function0 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Read once here, but most branches read the final field again, which gives the same
        // reference.
        Function0 content = this.content;
        switch (this.kind) {
            case 0:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    i1.r_2 impl;
                    // Pattern shared by kinds 0 to 11, 13, 16 to 20, 27, 28 and the default.
                    // Changed is masked with 3, so 2 or 6 takes the Q() path only if the composer,
                    // cast to i1.r_2, returns true from D(), while 0, 1 or 3 always render.
                    // Short-circuit evaluation means the cast to i1.r_2 happens only when the mask
                    // matches.
                    if ((((Integer) changedObj).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                        impl.Q();
                    } else {
                        q1.m_2 lambda = ViewerComponents.counterContent;
                        // ViewerComponents.counterContent goes in the seventh slot of ca_2.r, with
                        // nulls and false in the slots between. The trailing ints are 805306368 (3
                        // shifted left by 28) and 510.
                        ca_2.r(this.content, null, false, null, null, null, lambda, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    i1.r_2 impl;
                    if ((((Integer) changedObj).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                        impl.Q();
                    } else {
                        q1.m_2 lambda = ViewerComponents.progressContent;
                        // Same ca_2.r call as kind 0, with ViewerComponents.progressContent.
                        ca_2.r(this.content, null, false, null, null, null, lambda, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    i1.r_2 impl;
                    if ((((Integer) changedObj).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                        impl.Q();
                    } else {
                        q1.m_2 lambda = CacheScreenKt.DividerLambda;
                        // Kind 2 uses the nine-slot ca_2.d with the lambda in the ninth slot and
                        // the same trailing ints as the ca_2.r calls.
                        ca_2.d(this.content, null, false, null, null, null, null, null, lambda, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    i1.r_2 impl;
                    if ((((Integer) changedObj).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                        impl.Q();
                    } else {
                        q1.m_2 lambda = CacheScreenKt.TitleLambda;
                        // Same shape as kind 0, with CacheScreenKt.TitleLambda.
                        ca_2.r(this.content, null, false, null, null, null, lambda, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    i1.r_2 impl;
                    if ((((Integer) changedObj).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                        impl.Q();
                    } else {
                        q1.m_2 lambda = CacheScreenKt.IconLambda;
                        // Same shape again, with CacheScreenKt.IconLambda.
                        ca_2.r(this.content, null, false, null, null, null, lambda, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    i1.r_2 impl;
                    if ((((Integer) changedObj).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                        impl.Q();
                    } else {
                        q1.m_2 lambda = AppBarComponents.iconContent;
                        // Kind 5 uses the shorter five-slot ca_2.n, whose trailing ints are 196608
                        // (3 shifted left by 16) and 30 rather than the ca_2.r values.
                        ca_2.n(this.content, null, false, null, lambda, composer, 196608, 30);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    i1.r_2 impl;
                    if ((((Integer) changedObj).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                        impl.Q();
                    } else {
                        q1.m_2 lambda = AppBarComponents.labelContent;
                        // Only the lambda, AppBarComponents.labelContent, differs from kind 0.
                        ca_2.r(this.content, null, false, null, null, null, lambda, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    i1.r_2 impl;
                    if ((((Integer) changedObj).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                        impl.Q();
                    } else {
                        b2_2 shape = h1_2.a;
                        g3_2 colorLocal = y2_2.a;
                        // Builds a layout value with h1_2.a from three things: the w field of the
                        // w2_2 that composer.l returns for y2_2.a, three zero longs and 14.
                        g1_2 layout = h1_2.a(((w2_2) ((i1.r_2) composer).l(colorLocal)).w, 0L, 0L, 0L, composer, 14);
                        q1.m_2 lambda = ProfileComposables.bioFieldLambda;
                        // The layout goes in the fifth slot of ca_2.d. 494 is 510 with the 16 bit
                        // cleared, and this is the only call here with a non-null fifth argument;
                        // 16 is 1 shifted left by 4, that slot's zero-based position.
                        ca_2.d(this.content, null, false, null, layout, null, null, null, lambda, composer, 805306368, 494);
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    i1.r_2 impl;
                    if ((((Integer) changedObj).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                        impl.Q();
                    } else {
                        q1.m_2 lambda = ProfileComposables.emailFieldLambda;
                        // The email field lambda is rendered through the same ca_2.r shape as kind
                        // 0.
                        ca_2.r(this.content, null, false, null, null, null, lambda, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    i1.r_2 impl;
                    if ((((Integer) changedObj).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                        impl.Q();
                    } else {
                        // Kinds 9 and 10 differ only in passing the header or footer content from
                        // ContentComposables.
                        q1.m_2 lambda = ContentComposables.headerContent;
                        ca_2.r(this.content, null, false, null, null, null, lambda, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    i1.r_2 impl;
                    if ((((Integer) changedObj).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                        impl.Q();
                    } else {
                        q1.m_2 lambda = ContentComposables.footerContent;
                        ca_2.r(this.content, null, false, null, null, null, lambda, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    i1.r_2 impl;
                    if ((((Integer) changedObj).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                        impl.Q();
                    } else {
                        q1.m_2 lambda = StatsComposables.statsContent;
                        // Stats content follows the ca_2.r pattern unchanged.
                        ca_2.r(this.content, null, false, null, null, null, lambda, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    ((Integer) changedObj).getClass();
                    // Kind 12 has no Q() path. changedObj is only cast and passed to getClass,
                    // which throws on null, and the action button always receives i1.e_2.M(1).
                    feedback.ScreenComponents.ActionButton(content, composer, i1.e_2.M(1));
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    i1.r_2 impl;
                    if ((((Integer) changedObj).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                        impl.Q();
                    } else {
                        q1.m_2 mangaLambda = MangaScreens.mangaLambda;
                        // Kind 13 is the second ca_2.n caller, like kind 5, with
                        // MangaScreens.mangaLambda.
                        ca_2.n(this.content, null, false, null, mangaLambda, composer, 196608, 30);
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    ((Integer) changedObj).getClass();
                    // As in kind 12, the incoming changed value is dropped in favour of
                    // i1.e_2.M(1).
                    AuthScreens.showActionButton(content, composer, i1.e_2.M(1));
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    ((Integer) changedObj).getClass();
                    // The splash content gets the same fixed flag and has no Q() path.
                    SplashScreenKt.SplashContent(content, composer, i1.e_2.M(1));
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    i1.r_2 impl;
                    if ((((Integer) changedObj).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                        impl.Q();
                    } else {
                        q1.m_2 lambda = ComposeScreens.composeContent;
                        // Compose screen content follows the ca_2.r pattern unchanged.
                        ca_2.r(this.content, null, false, null, null, null, lambda, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    i1.r_2 impl;
                    if ((((Integer) changedObj).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                        impl.Q();
                    } else {
                        q1.m_2 lambda = Downloader.commentLambda;
                        // The comment lambda from Downloader follows the ca_2.r pattern unchanged.
                        ca_2.r(this.content, null, false, null, null, null, lambda, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    i1.r_2 impl;
                    if ((((Integer) changedObj).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                        impl.Q();
                    } else {
                        q1.m_2 lambda = ContentScreen.iconLambda;
                        // Kind 18 is the third ca_2.n caller, with ContentScreen.iconLambda; kinds
                        // 19 and 20 go back to ca_2.r with the footer and list lambdas.
                        ca_2.n(this.content, null, false, null, lambda, composer, 196608, 30);
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    i1.r_2 impl;
                    if ((((Integer) changedObj).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                        impl.Q();
                    } else {
                        q1.m_2 footerLambda = ContentScreen.footerLambda;
                        ca_2.r(this.content, null, false, null, null, null, footerLambda, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    i1.r_2 impl;
                    if ((((Integer) changedObj).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                        impl.Q();
                    } else {
                        q1.m_2 listLambda = ContentScreen.listLambda;
                        ca_2.r(this.content, null, false, null, null, null, listLambda, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    ((Integer) changedObj).getClass();
                    // Fixed flag 1 again, here for the invite action surface.
                    invite.ScreenComponents.ActionSurface(content, composer, i1.e_2.M(1));
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    ((Integer) changedObj).getClass();
                    // The only direct call whose flag is i1.e_2.M(55) rather than M(1); 55 is
                    // binary 110111.
                    TaskScreensKt.PulseAnimation(content, composer, i1.e_2.M(55));
                    return Unit.INSTANCE;
                }
            case 23:
                // Kinds 23 to 25 pass the raw composer and boxed changed value through unchanged
                // and return whatever the target returns, without the mask check.
                return AccountActionLambda.actionContent(content, (i1.n_2) composerObj, (Integer) changedObj);
            case 24:
                return AccountActionLambda.actionLabel(content, (i1.n_2) composerObj, (Integer) changedObj);
            case 25:
                return BoardModel.boardContent(content, (i1.n_2) composerObj, (Integer) changedObj);
            case 26:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    ((Integer) changedObj).getClass();
                    // The purchase header gets fixed flag 1 and has no Q() path.
                    PurchaseLayouts.purchaseHeader(content, composer, i1.e_2.M(1));
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    i1.r_2 impl;
                    if ((((Integer) changedObj).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                        impl.Q();
                    } else {
                        q1.m_2 lambda = ScreensKt.primaryLabel;
                        // Kinds 27, 28 and the default differ only in which ScreensKt label lambda
                        // they pass.
                        ca_2.r(this.content, null, false, null, null, null, lambda, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    i1.r_2 impl;
                    if ((((Integer) changedObj).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                        impl.Q();
                    } else {
                        q1.m_2 lambda = ScreensKt.secondaryLabel;
                        ca_2.r(this.content, null, false, null, null, null, lambda, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    i1.r_2 impl;
                    if ((((Integer) changedObj).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                        impl.Q();
                    } else {
                        // Unexpected kinds land here too and render tertiaryLabel the same way as
                        // kind 29.
                        q1.m_2 lambda = ScreensKt.tertiaryLabel;
                        ca_2.r(this.content, null, false, null, null, null, lambda, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
