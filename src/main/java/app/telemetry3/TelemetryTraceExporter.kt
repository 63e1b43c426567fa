/*
 * Turns a collection of items into one request for the export function held in the delegate's
 * state. The state's e field chooses how the request is built. When e is 1, a pooled or new
 * request object is filled with grouped items and a computed size, and a callback holding the
 * state and request is attached to the result. Otherwise the items are grouped into fresh arrays
 * of resource and scope entries. Either way, one more callback is attached before the result is
 * returned.
 */
package app.telemetry3

import app.util.g_2
import androidx.lifecycle.t0_2
import app.paging.s_2
import hj.h_2
import hj.i_2
import hj.q_2
import hj.r_2
import hj.t_2
import metrics.aggregation.d_2
import java.util.ArrayDeque
import java.util.Collections
import java.util.IdentityHashMap
import jj.k
import jj.p_2
import app.tasks.c_2
import app.holder.f_2
import metrics2.e_2

class TelemetryTraceExporter(
  val delegate: kj.b_2,
) : e_2 {

  override fun a(instrumentType: f_2): wj.b_2 {
    delegate.k.a(instrumentType)
    return d_2.a
  }

  fun exportSpans(collection: Collection<*>): c_2 {
    collection.size
    val state: s_2 = delegate.l
    val exportFunction = state.j as kj.a_2
    val memoryMode = state.e
    var size = 0
    val result: c_2
    // Mode 1 reuses a request object taken from the pool.
    if (memoryMode == 1) {
      // An empty pool yields null, and in that case a new instance is built.
      var request = (state.i as ArrayDeque<*>).poll() as k?
      if (request == null) {
        request = k()
      }
      val empty = collection.isEmpty()
      val context: h_2 = request.a
      val grouped: Map<*, *>
      // With no items, grouping and sizing are skipped, so the request gets an empty map and size
      // 0.
      if (empty) {
        grouped = Collections.EMPTY_MAP
      } else {
        val resourceMapper = g_2(10)
        val scopeMapper = g_2(11)
        grouped = context.k.d() as Map<*, *>
        val groupingFactory = gj.d_2(10)
        val grouping = context.c(t_2.a, groupingFactory) as q_2
        grouping.a = grouped
        grouping.b = resourceMapper
        grouping.c = scopeMapper
        grouping.d = context
        collection.forEach(grouping)
      }
      request.b = grouped
      val attributesSource = mj.a_2.a
      val fallback = p_2.a
      val sizeKey = k.d
      if (!grouped.isEmpty()) {
        val sizer = context.c(sizeKey, gj.d_2(7)) as r_2
        // The sizer's a is reset to 0 before the groups are passed to it, and its final a becomes
        // the request size.
        sizer.a = 0
        sizer.b = attributesSource.c
        sizer.c = fallback
        sizer.d = context
        grouped.forEach(sizer)
        size = sizer.a
      }
      request.c = size
      result = exportFunction.apply(request, collection.size) as c_2
      result.f(androidx.biometric.c_2(8, state, request))
    } else {
      val mapper = g_2(12)
      // Keys are compared by identity, so equal but distinct objects form separate groups. For
      // example, two items sharing one b() instance but with different c() instances give one
      // resource with two scope lists.
      val grouped = IdentityHashMap<Any?, Any?>(8)
      for (item in collection) {
        val metric = item as xj.k
        ((grouped.computeIfAbsent(metric.b(), g_2(4)) as MutableMap<Any?, Any?>)
          .computeIfAbsent(metric.c(), g_2(5)) as MutableList<Any?>).add(mapper.apply(item))
      }
      // Each array is sized from its group count, so the loops below fill every slot.
      val resourceEntries = arrayOfNulls<ij.f_2>(grouped.size)
      var resourceIndex = 0
      for ((resource, scopes) in grouped) {
        scopes as Map<*, *>
        val scopeEntries = arrayOfNulls<ij.f_2>(scopes.size)
        var scopeIndex = 0
        for ((scope, metrics) in scopes) {
          val scopeMarshaler = ij.g_2.d(scope as sj.a_2)
          val scopeBytes = i_2.i(scope.c)
          val scopeMetrics = metrics as List<*>
          scopeEntries[scopeIndex] = ij.f_2(scopeMarshaler, scopeBytes, scopeMetrics)
          scopeIndex++
        }
        val resourceMarshaler = ij.k.d(resource as jk.a_2)
        val resourceBytes = i_2.i(resource.a)
        resourceEntries[resourceIndex] = ij.f_2(resourceMarshaler, resourceBytes, scopeEntries)
        resourceIndex++
      }
      result = exportFunction.apply(ij.a_2(resourceEntries), collection.size) as c_2
    }
    result.f(t0_2(result, 12))
    return result
  }

  override fun shutdown(): c_2 = delegate.shutdown()

}
