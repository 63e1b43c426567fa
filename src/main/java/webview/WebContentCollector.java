/*
 * Applies values emitted by a flow to a WebView. The constructor's last argument selects the mode:
 * 0 handles WebContent, and any other value handles WebAction.
 */
package webview;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class WebContentCollector implements FlowCollector {
    public final int t;
    public final WebView webView;

    public WebContentCollector(WebView webView, int i) {
        this.t = i;
        this.webView = webView;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.t) {
            case 0:
                WebContent webContent = (WebContent) obj;
                // A UrlContent loads its url together with its headers.
                if (webContent instanceof UrlContent) {
                    UrlContent urlContent = (UrlContent) webContent;
                    this.webView.loadUrl(urlContent.url, urlContent.headers);
                } else if (!(webContent instanceof Empty)) {
                    // Any WebContent other than UrlContent or Empty makes emit throw, so a new
                    // subtype needs a branch here.
                    throw new IllegalStateException("Unknown WebContent type: " + webContent);
                }
                return Unit.INSTANCE;
            default:
                WebAction webAction = (WebAction) obj;
                // Unlike the content mode, an unrecognized WebAction is ignored and emit still
                // returns Unit.
                if (webAction instanceof GoBack) {
                    this.webView.goBack();
                } else if (webAction instanceof GoForward) {
                    this.webView.goForward();
                } else if (webAction instanceof Reload) {
                    this.webView.reload();
                }
                return Unit.INSTANCE;
        }
    }
}
