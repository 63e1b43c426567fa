/*
 * Coroutine block that waits on the state's offset through its awaitIdle call.
 */
package ui.lazylist

import kotlinx.coroutines.CoroutineScope

internal class AwaitIdleLambda(private val state: ItemAnimationState) : suspend CoroutineScope.() -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) = state.offset.awaitIdle()
}
