package app.reader.bind

import app.source.SourceItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 expects a List of SourceItem, any other mode a Set; other value types throw
 * ClassCastException.
 */
class FilteringCollector(
    val collector: FlowCollector<Any?>,
    val key: String,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Emits the first item whose key matches, or null
            0 -> collector.emit((value as List<*>).find { (it as SourceItem).key == key })

            // Emits whether the set holds the key
            else -> collector.emit((value as Set<*>).contains(key))
        }
    }
}
