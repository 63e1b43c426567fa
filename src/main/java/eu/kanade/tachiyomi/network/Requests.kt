package eu.kanade.tachiyomi.network

import okhttp3.Headers
import okhttp3.Request

/** A GET request for [url] carrying [headers]. */
fun GET(url: String, headers: Headers = Headers.headersOf()): Request =
    Request.Builder().url(url).headers(headers).build()
