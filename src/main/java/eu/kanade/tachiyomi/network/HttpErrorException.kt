/*
 * Exception carrying an HTTP status code that callers can read through code.
 */
package eu.kanade.tachiyomi.network

class HttpErrorException(val code: Int) : IllegalStateException("HTTP error $code")
