/*
 * Routes each emitted value by a mode fixed by the constructor used. The load-more constructor
 * stores mode 0 and may call a callback, while the RecordList constructor stores mode 1 and turns
 * a set of disabled ids into ExtensionSourceItem rows for a downstream collector. target and
 * payload hold different types per mode and are cast back in emit.
 */
package feedback

import app.extension.ExtensionSourceItem
import kotlinx.coroutines.flow.FlowCollector
import records.RecordList

class FeedbackCollector private constructor(
    private val mode: Int,
    private val target: Any?,
    private val payload: Any?,
    private val enabled: Boolean,
    private val busy: Boolean,
) : FlowCollector<Any?> {
    constructor(
        downstream: FlowCollector<List<ExtensionSourceItem>>,
        list: RecordList,
        enabled: Boolean,
        busy: Boolean,
    ) : this(1, downstream, list, enabled, busy)

    constructor(
        enabled: Boolean,
        busy: Boolean,
        items: List<*>,
        onLoadMore: () -> Unit,
    ) : this(0, items, onLoadMore, enabled, busy)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (this.mode) {
            0 -> {
                // Loads more only when the list is at its end, enabled, not busy and already
                // holding items, so an empty list never triggers paging.
                if (value as Boolean && enabled && !busy && (this.target as List<*>).isNotEmpty()) {
                    (this.payload as () -> Unit).invoke()
                }
            }
            else -> {
                val disabledIds = value as Set<*>
                // A record is marked on only when its id string is absent from the set, and every
                // row shares the same interactive flag, enabled && !busy.
                val sourceItems = (this.payload as RecordList).items.map {
                    ExtensionSourceItem(
                        it,
                        it.id.toString() !in disabledIds,
                        enabled && !busy,
                    )
                }
                (this.target as FlowCollector<List<ExtensionSourceItem>>).emit(sourceItems)
            }
        }
    }
}
