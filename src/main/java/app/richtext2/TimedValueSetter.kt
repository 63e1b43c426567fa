package app.richtext2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Sets the state's timed value to [value] for 300 ms, then resets it to null.
 */
class TimedValueSetter(private val state: RichTextState, private val value: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(flowOnLambda: CoroutineScope) {
        state.timedValueState.value = a2.c_2(value)
        // If the job is cancelled during this delay, the reset below never runs and the value
        // stays set.
        delay(300L)
        state.timedValueState.value = null
    }
}
