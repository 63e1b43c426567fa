/*
 * Collects scroll signals from the shared flow at most once per 100 ms; collectLatest cancels a
 * running fade when a newer sample arrives and restarts ScrollbarFadeCoroutine.
 */
package app.scrollbar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.sample
import androidx.compose.animation.core.Animatable

internal class SampledCollectCoroutine(
    private val flow: MutableSharedFlow<Unit>,
    private val scrollbarState: Animatable<Float, *>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.sample(100L).collectLatest(ScrollbarFadeCoroutine(scrollbarState))
    }
}
