/*
 * Suspend block, run by LaunchedEffect, that writes its captured size into the placeholder state's
 * sizeState.
 */
package app.links.ui

import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.CoroutineScope
import placeholder.state.PlaceholderState

class SetStateLambda(val state: PlaceholderState, val size: Size) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        state.sizeState.value = size
    }
}
