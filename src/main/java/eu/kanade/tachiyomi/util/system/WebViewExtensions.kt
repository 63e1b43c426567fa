/*
 * Turns on the WebView settings the app's pages rely on: scripts, DOM storage, a wide viewport
 * zoomed out to fit, and the default cache policy.
 */
package eu.kanade.tachiyomi.util.system

import android.webkit.WebSettings
import android.webkit.WebView

/** The settings a page of the app's own needs: scripts, storage, and the page laid out to the view's width. */
fun WebView.setDefaultSettings() {
    with(settings) {
        javaScriptEnabled = true
        domStorageEnabled = true
        useWideViewPort = true
        loadWithOverviewMode = true
        cacheMode = WebSettings.LOAD_DEFAULT
    }
}
