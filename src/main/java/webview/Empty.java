/*
 * Singleton WebContent; WebContentCollector leaves the WebView untouched when it receives it.
 */
package webview;

public final class Empty extends WebContent {
    public static final Empty EMPTY = new Empty();
}
