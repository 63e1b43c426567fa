package app.richtext2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Cancels the previous timed value job and starts a new one for [value].
 */
class RestartableTimedValue(private val scope: RichTextState, private val value: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(flowOnLambda: CoroutineScope) {
        val coroutineScope: CoroutineScope = flowOnLambda
        // The old job is cancelled first so its pending null reset cannot clear the new value
        // early.
        scope.timedValueJob?.cancel()
        scope.timedValueJob = coroutineScope.launch(block = TimedValueSetter(state = scope, value = value))
    }
}
