/*
 * Turns filter metadata into a ProxySourceFilter by splitting its options into parallel label and
 * value arrays in option order.
 */
package app.proxy2

import app.proxy.dto.ProxyFilterDto

object MetaConverter {
  fun convert(meta: ProxyFilterDto): ProxySourceFilter {
    val names = meta.options.map { it.label }.toTypedArray()
    val values = meta.options.map { it.value }.toIntArray()
    return ProxySourceFilter(meta, names, values)
  }
}
