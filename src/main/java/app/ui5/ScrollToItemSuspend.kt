/*
 * Suspend function object that calls settle on the held AnchoredDraggableState, passing the stored
 * offset as the velocity.
 */
package app.ui5

import androidx.compose.foundation.gestures.AnchoredDraggableState
import kotlinx.coroutines.CoroutineScope

class ScrollToItemSuspend(
    val scrollState: AnchoredDraggableState<*>,
    val offset: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scrollState.settle(offset)
    }
}
