/*
 * Runs one anchoredDrag on the held state at default priority, with a SnapBlock built from that
 * state and null.
 */
package app.ui5

import foundation.MutatePriority
import gestures.AnchoredDragState
import gestures.SnapBlock
import kotlinx.coroutines.CoroutineScope

class InitialScrollSuspend(
    val scrollState: AnchoredDragState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scrollState.anchoredDrag(0, MutatePriority.Default, SnapBlock(scrollState, null))
    }
}
