/*
 * Groups the observable state of one WebView. Each field except savedBundle and scrollState is a
 * MutableState2 created once in the constructor by ComposeUtils.createState with the EmptyMarker
 * policy.
 */
package webview;

import android.os.Bundle;

import runtime.ComposeUtils;
import runtime.EmptyMarker;
import runtime.MutableState2;

import snapshot.BlockList;

public final class WebViewState {
    /**
     * Neither final nor set by the constructor, so it is null until some code assigns it.
     */
    public Bundle savedBundle;
    public final MutableState2 contentState;
    public final MutableState2 errorState;
    public final MutableState2 navigationState;
    public final MutableState2 progressState;
    public final BlockList scrollState;
    public final MutableState2 titleState;
    public final MutableState2 urlState;

    public WebViewState(WebContent webContent) {
        EmptyMarker emptyMarker = EmptyMarker.INSTANCE;
        this.titleState = ComposeUtils.createState(null, emptyMarker);
        this.urlState = ComposeUtils.createState(webContent, emptyMarker);
        // contentState starts at Idle, while urlState starts with the WebContent passed in.
        this.contentState = ComposeUtils.createState(Idle.INSTANCE, emptyMarker);
        this.progressState = ComposeUtils.createState(null, emptyMarker);
        this.navigationState = ComposeUtils.createState(null, emptyMarker);
        this.scrollState = new BlockList();
        this.errorState = ComposeUtils.createState(null, emptyMarker);
    }
}
