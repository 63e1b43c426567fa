/*
 * Binds one State to a two-argument composable call and routes it by variant to a screen helper. 0
 * goes to CommunityBoardListScreen.showFab, 1 and 2 to two CommunityThreadDetailScreen helpers, 3
 * to CacheManagementScreen, 4 to UserScreen, and any other value to FeedQueries.renderState.
 */
package community2;

import app.cache.ui.CacheManagementScreen;

import app.comments.UserScreen;

import app.compose2.FeedQueries;

import i1.Composer;
import i1.State;

import kotlin.jvm.functions.Function2;

public final class DispatchFunction2 implements Function2 {
    public final int variant;
    public final State state;

    public DispatchFunction2(State state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        // The caller's changed mask is unboxed once and forwarded unchanged; the helper's return
        // value becomes this call's result.
        int intValue = ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                return CommunityBoardListScreen.showFab(this.state, composer, intValue);
            case 1:
                return CommunityThreadDetailScreen.renderReplyHint(this.state, composer, intValue);
            case 2:
                return CommunityThreadDetailScreen.renderModeLabelWrapper(this.state, composer, intValue);
            case 3:
                return CacheManagementScreen.renderSelectAllCheckbox(this.state, composer, intValue);
            case 4:
                return UserScreen.renderTitleBarItem(this.state, composer, intValue);
            default:
                return FeedQueries.renderState(this.state, composer, intValue);
        }
    }
}
