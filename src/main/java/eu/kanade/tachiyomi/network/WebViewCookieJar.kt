/*
 * Adapts Android's CookieManager to OkHttp's CookieJar. Cookies a response sets are written to the
 * WebView store under the request URL, and each request reads them back by parsing the cookie
 * string the store returns.
 */
package eu.kanade.tachiyomi.network

import android.webkit.CookieManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/** Keeps OkHttp's cookies in the WebView cookie store, so pages and API calls share a session. */
class WebViewCookieJar : CookieJar {
    /**
     * Fetched on every use instead of being kept in a field.
     */
    private val manager: CookieManager get() = CookieManager.getInstance()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val urlString = url.toString()
        // Cookie.toString gives the Set-Cookie form, so the domain, path and expiry attributes are
        // kept.
        cookies.forEach { manager.setCookie(urlString, it.toString()) }
    }

    /**
     * The store returns name=value pairs joined by semicolons; each is parsed against the URL,
     * pairs that fail to parse are dropped, and no cookies gives an empty list.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> =
        manager.getCookie(url.toString())?.split(";")?.mapNotNull { Cookie.parse(url, it.trim()) }.orEmpty()

    /** Expires every cookie the store holds for this URL. */
    fun remove(url: HttpUrl) {
        val urlString = url.toString()
        // Only the names are kept: "a=1; b=2" gives a and b.
        manager.getCookie(urlString)?.split(";")?.map { it.substringBefore("=").trim() }?.forEach {
            // A negative Max-Age expires the cookie at once.
            manager.setCookie(urlString, "$it=;Max-Age=-1")
        }
        // flush writes the store to persistent storage, so the removal outlasts the process.
        manager.flush()
    }

    companion object {
        /** Result callback of the cookie store's asynchronous calls; the outcome is not needed. */
        @JvmStatic
        fun ignoreFlag(@Suppress("UNUSED_PARAMETER") flag: Boolean?) = Unit
    }
}
