/*
 * Select filter built from a proxy filter DTO. The first selection is the option whose value
 * equals selectedValue, or index 0 when none matches.
 */
package app.proxy2

import app.proxy.dto.ProxyFilterDto
import eu.kanade.tachiyomi.source.model.Filter

class ProxySourceFilter(
    val filterMeta: ProxyFilterDto,
    labels: Array<String>,
    val optionIndexes: IntArray,
) : Filter.Select<String>(
    filterMeta.name,
    labels,
    filterMeta.options.indexOfFirst { it.value == filterMeta.selectedValue }.takeIf { it >= 0 } ?: 0,
) {
    companion object
}
