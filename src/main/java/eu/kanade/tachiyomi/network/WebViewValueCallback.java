/*
 * Receives a WebView callback value, casts it to Boolean and forwards it to
 * WebViewCookieJar.ignoreFlag.
 */
package eu.kanade.tachiyomi.network;

import android.webkit.ValueCallback;

public final class WebViewValueCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        WebViewCookieJar.ignoreFlag((Boolean) value);
    }
}
