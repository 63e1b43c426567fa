package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Wraps [block] in a coroutine body that runs it in the [NonCancellable] context.
 */
fun <T> NonCancellableBlock(block: suspend CoroutineScope.() -> T): suspend CoroutineScope.() -> Unit = {
    withContext(NonCancellable, block)
}
