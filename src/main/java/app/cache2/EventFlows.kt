package app.cache2

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Emits when the last started activity stops
 */
object EventFlows {
    /**
     * No replay and no buffer, so tryEmit returns false and drops the event while no collector is
     * suspended.
     */
    val _events = MutableSharedFlow<Unit>()
    val events: SharedFlow<Unit> = _events.asSharedFlow()
}
