/*
 * Single Function2 class whose behaviour is chosen by an integer kind: each call receives a
 * composer and a changed-flags value, casts the stored target to the type that kind expects, and
 * forwards the target, the stored index, the composer and the flags to one screen's static content
 * method, returning that method's result. Kind 17 instead renders a list entry as text itself, and
 * kind 24 discards the incoming flags and passes fixed ones. Kind and target are paired only by
 * the constructor caller, so a mismatch surfaces as a ClassCastException when invoke runs, not at
 * construction.
 */
package app.ui;

import account.AccountCancelScreen;
import account.forgotpassword.AuthScreens;
import account.forgotpassword.ForgotPasswordScreen;
import app.cache.ui.CacheManagementScreen;
import app.comments.UserScreen;
import app.community.CommunityTab;
import app.gift.GiftRecordsScreen;
import app.helpcenter.HelpCenterScreen;
import app.library.nav.PaymentBlocksKt;
import app.membership.MembershipScreen;
import app.profile.ProfileScreen;
import app.profile2.ProfileEditScreen;
import app.screen.CategoryScreen;
import app.ui.screen.SearchScreen;
import binding.BindingScreen;
import community2.CommentRepliesScreen;
import community2.CommunityBoardListScreen;
import community2.CommunityCreateBoardScreen;
import community2.CommunityEditBoardScreen;
import community2.CommunityReplyInboxScreen;
import community2.CommunityReplyRepliesScreen;
import community2.CommunityThreadDetailScreen;
import community2.CommunityThreadFeedScreen;
import content.ContentScreen;
import app.lambdas.ue_2;
import feedback.FeedbackDetailScreen;
import feedback.FeedbackScreen;
import feedback.FeedbackScreen2;
import navigation.NavigatorHostScreen;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DisposeCallback implements Function2 {
    /**
     * Selects the branch in invoke; 0 to 28 each have a case, and any other value falls to the
     * UserScreen branch.
     */
    public final int kind;
    /**
     * Passed unchanged to the delegated method, except for kind 17, where it is the position read
     * from the list target.
     */
    public final int index;
    /**
     * Held as Object and cast per branch, so its runtime type must match what the chosen kind
     * casts to.
     */
    public final Object target;

    /**
     * Fixes kind at 24, the branch that casts the target to u1.n_2; the second int is ignored.
     */
    public DisposeCallback(int index, int unused, u1.n_2 target) {
        this.kind = 24;
        this.index = index;
        this.target = target;
    }

    /**
     * Arguments arrive as target, index, kind, unlike the field order; kind is stored as given
     * with no range check.
     */
    public DisposeCallback(Serializable target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch casts composerArg to i1.Composer and unboxes changedArg, so a null
        // changedArg throws NullPointerException during unboxing.
        switch (this.kind) {
            case 0:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Pattern shared by the delegating branches: the screen method gets the
                    // target, the index, the composer and the untouched flags, and its return
                    // value is passed straight back.
                    return ImagePreviewScreen.recomposeContent((ImagePreviewScreen) this.target, this.index, composer, changed);
                }
            case 1:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return AccountCancelScreen.recomposeScreen((AccountCancelScreen) this.target, this.index, composer, changed);
                }
            case 2:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return BindingScreen.invokeContentPreview((BindingScreen) this.target, this.index, composer, changed);
                }
            case 3:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Screen types expose differently named entry methods (recompose,
                    // renderContent, contentStatic and others), but each takes the same four
                    // arguments in the same order.
                    return CommunityBoardListScreen.recompose((CommunityBoardListScreen) this.target, this.index, composer, changed);
                }
            case 4:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return CommunityCreateBoardScreen.renderContent((CommunityCreateBoardScreen) this.target, this.index, composer, changed);
                }
            case 5:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return CommunityEditBoardScreen.contentBridge((CommunityEditBoardScreen) this.target, this.index, composer, changed);
                }
            case 6:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return CommunityReplyInboxScreen.renderContentEntry((CommunityReplyInboxScreen) this.target, this.index, composer, changed);
                }
            case 7:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return CommunityReplyRepliesScreen.recomposeContentEntry((CommunityReplyRepliesScreen) this.target, this.index, composer, changed);
                }
            case 8:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return CommunityThreadDetailScreen.renderContentWrapper((CommunityThreadDetailScreen) this.target, this.index, composer, changed);
                }
            case 9:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return CommunityThreadFeedScreen.renderContentEntry((CommunityThreadFeedScreen) this.target, this.index, composer, changed);
                }
            case 10:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return CommentRepliesScreen.renderScreenProxy((CommentRepliesScreen) this.target, this.index, composer, changed);
                }
            case 11:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The target here is cast to PaymentBlocksKt, so the caller must have stored
                    // an instance of that type with kind 11.
                    return PaymentBlocksKt.renderContent((PaymentBlocksKt) this.target, this.index, composer, changed);
                }
            case 12:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return CacheManagementScreen.renderContentEntry((CacheManagementScreen) this.target, this.index, composer, changed);
                }
            case 13:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return SearchScreen.recompose((SearchScreen) this.target, this.index, composer, changed);
                }
            case 14:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return ProfileScreen.renderContent((ProfileScreen) this.target, this.index, composer, changed);
                }
            case 15:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return ProfileEditScreen.renderContent((ProfileEditScreen) this.target, this.index, composer, changed);
                }
            case 16:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return CategoryScreen.renderContentProxy((CategoryScreen) this.target, this.index, composer, changed);
                }
            case 17:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    i1.ComposerImpl composerImpl;
                    // Skip the text when nothing changed and the composer allows skipping.
                    if ((changed & 3) == 2 && (composerImpl = (i1.ComposerImpl) composer).D()) {
                        // composerImpl.Q() is called in place of ue_2.b, so no text call is made
                        // for the entry on this pass.
                        composerImpl.Q();
                    } else {
                        // The target must be an ArrayList whose element at index is a String; an
                        // index outside the list throws IndexOutOfBoundsException and a non-String
                        // element throws ClassCastException. All other arguments are null, zero or
                        // false, together with the trailing int constants.
                        ue_2.b((String) ((ArrayList) this.target).get(this.index), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    // This branch returns Unit itself rather than a delegated result.
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return FeedbackDetailScreen.contentWrapper((FeedbackDetailScreen) this.target, this.index, composer, changed);
                }
            case 19:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return FeedbackScreen.contentEntry((FeedbackScreen) this.target, this.index, composer, changed);
                }
            case 20:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return FeedbackScreen2.renderContent((FeedbackScreen2) this.target, this.index, composer, changed);
                }
            case 21:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return NavigatorHostScreen.renderContent((NavigatorHostScreen) this.target, this.index, composer, changed);
                }
            case 22:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return CommunityTab.contentStatic((CommunityTab) this.target, this.index, composer, changed);
                }
            case 23:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return ForgotPasswordScreen.contentStatic((ForgotPasswordScreen) this.target, this.index, composer, changed);
                }
            case 24:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The incoming flags are not used beyond the unboxing above; fixed flags from
                    // i1.e_2.M(55) are computed and passed instead.
                    int flags = i1.e_2.M(55);
                    // Argument order differs from the other branches: index comes first and the
                    // target, cast to u1.n_2, second.
                    AuthScreens.showStepIndicator(this.index, (u1.n_2) this.target, composer, flags);
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Kinds 25 to 28 follow the same delegating pattern with their own screen
                    // types.
                    return ContentScreen.renderContent((ContentScreen) this.target, this.index, composer, changed);
                }
            case 26:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return GiftRecordsScreen.contentWrapperContent((GiftRecordsScreen) this.target, this.index, composer, changed);
                }
            case 27:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return HelpCenterScreen.renderContentWrapper((HelpCenterScreen) this.target, this.index, composer, changed);
                }
            case 28:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return MembershipScreen.renderContent((MembershipScreen) this.target, this.index, composer, changed);
                }
            default:
                {
                    i1.Composer composer = (i1.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Reached for kind 29 and for any other value outside 0 to 28, including
                    // negatives, so a mistyped kind ends here and fails only if the target is not
                    // a UserScreen.
                    return UserScreen.renderContentWithId((UserScreen) this.target, this.index, composer, changed);
                }
        }
    }
}
