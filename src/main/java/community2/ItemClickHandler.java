/*
 * Adapts a list-building callback: when invoked with its one argument, it passes that argument
 * together with ten captured values to the reply-list renderer of the replies screen. The captured
 * states, navigator, API object and key are fixed at construction and are shared with that
 * renderer on every call. The argument is cast to `i0.s_2`, so passing anything else throws
 * `ClassCastException`.
 */
package community2;

import androidx.compose.runtime.MutableState;

import app.dto.CommunityApi;

import cafe.adriel.voyager.navigator.Navigator;

import kotlin.jvm.functions.Function1;

public final class ItemClickHandler implements Function1 {
    public final MutableState state;
    public final Navigator navigator;
    public final MutableState stateJ;
    public final CommunityReplyRepliesScreen source;
    public final CommunityApi listener;
    public final String key;
    public final MutableState stateN;
    public final MutableState stateO;
    public final MutableState stateP;
    public final MutableState stateQ;

    /**
     * The constructor takes the navigator and screen first, while `renderReplyList` expects the
     * first mutable state first; the fields bridge the two orders, so swapping constructor
     * arguments silently shifts which state the renderer sees.
     */
    public ItemClickHandler(Navigator navigator, CommunityReplyRepliesScreen communityReplyRepliesScreen, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, String str, CommunityApi communityApi) {
        this.state = mutableState;
        this.navigator = navigator;
        this.stateJ = mutableState2;
        this.source = communityReplyRepliesScreen;
        this.listener = communityApi;
        this.key = str;
        this.stateN = mutableState3;
        this.stateO = mutableState4;
        this.stateP = mutableState5;
        this.stateQ = mutableState6;
    }

    @Override
    public final Object invoke(Object obj) {
        i0.s_2 lazyListScope = (i0.s_2) obj;
        MutableState mutableState = this.state;
        MutableState mutableState2 = this.stateP;
        // Argument order here is state, navigator, stateJ, screen, API, key, then stateN, stateO,
        // stateP and stateQ, with the cast list scope last.
        return CommunityReplyRepliesScreen.renderReplyList(mutableState, navigator, stateJ, source, listener, key, stateN, stateO, mutableState2, stateQ, lazyListScope);
    }
}
