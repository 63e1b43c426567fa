/*
 * Drives the categories tab's web-page entry for the selected proxy source and checks what it
 * shows: the URL that was loaded, the source's name and URL on screen, a cookie cleared, and the
 * URL handed to an outside browser.
 */
package eu.kanade.tachiyomi

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import app.proxy2.ProxySources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SourceWebViewTest {

    /**
     * Searches depth first: a WebView answers itself, and a ViewGroup tries each child in order,
     * so the earliest match wins. Any other view gives null.
     */
    private fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

    @Test
    fun theCategoriesPageOpensTheSourcesSiteInTheWebView() {
        val screen = Screen.start()
        screen.click("分类")
        screen.click("网页")
        val source = ProxySources.getSelectedSource()
        screen.waitForText(source.baseUrl)
        screen.waitForText(source.name)
        // The !! makes a screen with no WebView fail here, not at the URL check.
        val webView = screen.activity.window.decorView.webView()!!
        assertEquals(source.baseUrl, shadowOf(webView).lastLoadedUrl)
        // Its cookies can be cleared, and the page opened in the browser.
        CookieManager.getInstance().setCookie(source.baseUrl, "session=abc")
        screen.click("清除 Cookie")
        // orEmpty covers getCookie giving null once the URL has no cookies at all.
        assertFalse(CookieManager.getInstance().getCookie(source.baseUrl).orEmpty().contains("abc"))
        screen.click("浏览器")
        // The browser step is checked through the last recorded started intent: a view action
        // whose data is the source's URL.
        val started = screen.started.last()
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(source.baseUrl, started.dataString)
    }
}
