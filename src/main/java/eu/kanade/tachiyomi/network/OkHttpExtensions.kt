/*
 * Adapts OkHttp calls to coroutines and to RxJava 1, and decodes JSON response bodies. The
 * coroutine path enqueues the call and resumes from its callback, while the Rx path runs the call
 * synchronously on the subscribing thread. Both close the response and throw HttpErrorException
 * for a non-2xx status.
 */
package eu.kanade.tachiyomi.network

import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rx.Observable
import rx.subscriptions.Subscriptions

/** Runs the call without blocking; cancelling the coroutine cancels the call. */
suspend fun Call.await(): Response = suspendCancellableCoroutine { cont ->
    enqueue(object : Callback {
        override fun onResponse(call: Call, response: Response) {
            // If the coroutine is cancelled before it takes the response, the onCancellation
            // handler closes the body so the connection is not left open.
            cont.resume(response) { _, _, _ -> response.body?.close() }
        }

        override fun onFailure(call: Call, e: IOException) {
            // After a cancellation the call's own failure is expected and dropped, since the
            // coroutine has already ended.
            if (!cont.isCancelled) cont.resumeWithException(e)
        }
    })
    // runCatching keeps anything cancel throws from escaping the cancellation handler.
    cont.invokeOnCancellation { runCatching { cancel() } }
}

/** Like [await], but a non-2xx answer is closed and thrown as [HttpErrorException]. */
suspend fun Call.awaitSuccess(): Response {
    val response = await()
    // Closing before the throw releases the connection; only the status code goes on.
    if (!response.isSuccessful) {
        response.close()
        throw HttpErrorException(response.code)
    }
    return response
}

/**
 * The call as an Rx source (app.source.rx.SearchMangaCall's search): it runs when subscribed, unsubscribing cancels it,
 * and a non-2xx answer is closed and sent as [HttpErrorException].
 */
fun Call.asObservableSuccess(): Observable<Response> = Observable.unsafeCreate { subscriber ->
    subscriber.add(Subscriptions.create { cancel() })
    // execute blocks the subscribing thread, so subscribers need a background scheduler to keep it
    // off the main thread.
    try {
        val response = execute()
        if (!response.isSuccessful) {
            response.close()
            throw HttpErrorException(response.code)
        }
        // From here the subscriber owns the response and has to close it.
        subscriber.onNext(response)
        subscriber.onCompleted()
    } catch (e: Exception) {
        // The HttpErrorException thrown above lands here as well; after unsubscribing, the error
        // the cancel causes is not delivered.
        if (!subscriber.isUnsubscribed) subscriber.onError(e)
    }
}

/** Decodes the body of [response] as JSON and closes it. */
fun <T> Json.decodeFromJsonResponse(deserializer: DeserializationStrategy<T>, response: Response): T =
    response.body!!.use { decodeFromString(deserializer, it.string()) }
