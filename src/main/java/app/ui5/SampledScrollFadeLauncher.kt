/*
 * Samples flow at most once per 100 ms and runs a FadeInOutSequence for each sample; collectLatest
 * cancels an unfinished sequence once a newer sample arrives.
 */
package app.ui5

import w.e_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.sample

/**
 * Verantwortlich für das Sampling des Ein-/Ausblendens bei Scroll-Events.
 */
class SampledScrollFadeLauncher(
    private val flow: MutableSharedFlow<Unit>,
    private val condition: () -> Boolean,
    private val animatable: e_2<Float, *>
) {
    /**
     * Suspends until the calling coroutine is cancelled, because a shared flow never completes.
     */
    suspend fun run() {
        flow.sample(100L).collectLatest {
            FadeInOutSequence(condition, animatable).run()
        }
    }
}
