/*
 * Runs the given action once, directly in the calling coroutine.
 */
package app.account

/** 在协程中执行操作 */
suspend fun runActionCoroutine(action: () -> Unit) {
    action()
}
