/*
 * Pairs filter metadata with the integer values of its options, in option order.
 */
package app.proxy2

import app.proxy.dto.FilterMeta

class ProxySourceFilter(
  val filterMeta: FilterMeta,
  labels: Array<String>,
  val optionIndexes: IntArray,
)
