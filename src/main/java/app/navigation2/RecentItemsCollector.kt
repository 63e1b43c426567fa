/*
 * Collects the first ten recent items that pass RecentItemsFilter for the query and flag into a
 * produced Compose state.
 */
package app.navigation2

import androidx.compose.runtime.ProduceStateScope
import injection.RecentItemsFilter

class RecentItemsCollector(
    private val items: ArrayList<Any?>,
    private val query: String,
    private val flag: Boolean,
) {
    suspend fun collect(value: ProduceStateScope<List<Any?>>) {
        // The sequence is lazy, so filtering stops after ten matches; with 25 matches only the
        // first 10 are kept in order.
        value.value = items
            .asSequence()
            .filter(RecentItemsFilter(query, flag))
            .take(10)
            .toList()
    }
}
