/*
 * Suspending wrapper that runs the given callback once, directly in the calling coroutine.
 */
package app.comment

suspend fun invokeCoroutine(callback: () -> Unit) {
	callback()
}
