/*
 * Coroutine block that waits on the state's progress through its awaitIdle call.
 */
package ui.lazylist

import kotlinx.coroutines.CoroutineScope

class AwaitPendingLambda(private val state: ItemAnimationState) : suspend CoroutineScope.() -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) = state.progress.awaitIdle()
}
