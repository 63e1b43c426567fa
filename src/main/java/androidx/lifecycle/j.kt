package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

/** Collects [i] and sends every value to [j]. */
class j(
    @JvmField val i: Flow<Any?>,
    @JvmField val j: ProducerScope<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Mode 0 sends through the producer scope, suspending while its buffer is full.
        i.collect(i_2(j, 0))
    }
}
