/*
 * Samples flow at most once per 100 ms and runs a ProgressFadeSequence for each sample;
 * collectLatest cancels a sequence still running when the next sample arrives.
 */
package app.ui5

import w.e_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.sample

/**
 * Kapselt den gesampelten Fade-Flow der Progress-Anzeige.
 */
class SampledFadeLauncher(
    private val flow: MutableSharedFlow<Unit>,
    private val condition: () -> Boolean,
    private val animatable: e_2<Float, *>
) {
    /**
     * Never returns by itself, since a shared flow does not complete.
     */
    suspend fun run() {
        flow.sample(100L).collectLatest {
            ProgressFadeSequence(condition, animatable).run()
        }
    }
}
