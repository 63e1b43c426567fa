/*
 * Replaces each upstream emission with the fixed value and sends it to the wrapped collector. The
 * input is only cast, to Number in mode 0 and to FlowItem otherwise, so an input of the wrong type
 * throws before anything is emitted.
 */
package app.flow

import events.FlowItem
import events.FlowValue
import kotlinx.coroutines.flow.FlowCollector

class IndexedFlowCollector(
    val collector: FlowCollector<FlowValue>,
    val value: FlowValue,
    val mode: Int,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (mode) {
            0 -> {
                (value as Number).toInt()
                collector.emit(this.value)
            }
            else -> {
                (value as FlowItem)
                collector.emit(this.value)
            }
        }
    }
}
