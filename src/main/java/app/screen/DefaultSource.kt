/*
 * Builds a proxy source's filter panel: filterList keeps only ProxySourceFilter entries, shows
 * each as a titled chip group, and writes a tapped index into that filter's state before calling
 * onReset. countLines estimates how many wrapped rows a set of chip labels needs, using spacing as
 * the gap.
 */
package app.screen

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.proxy2.ProxySourceFilter
import eu.kanade.tachiyomi.source.model.FilterList
import kotlin.ranges.coerceIn

/** The filter chips of a proxy source, each filter a group of options. */
object FilterComponents {
val spacing: Dp = 8.dp

@JvmStatic
@Composable
fun expandButton(
  expanded: Boolean,
  onClick: () -> Unit,
) {
  TextButton(
    onClick = onClick,
  ) {
    // Variant 0 of ComposableSlots supplies the text and up/down arrow for the expanded flag.
    ComposableSlots(expanded, 0).Content(this)
  }
}

@Composable
fun filterGroup(
  name: String,
  values: ArrayList<String>,
  selectedIndex: Int,
  onSelect: (Int) -> Unit,
) {
  Column(
    modifier = Modifier
      .animateContentSize(),
    verticalArrangement = Arrangement.spacedBy(6.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = name,
      style = MaterialTheme.typography.labelLarge,
    )
    Box {
      // Selection is matched with indexOf, so if option strings repeat, every copy maps to and
      // highlights the first copy's index.
      FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
      ) { values.forEach { option ->
        FilterChip(
          selected = values.indexOf(option) == selectedIndex,
          onClick = { onSelect(values.indexOf(option)) },
          label = {
            Text(option)
          },
        )
      } }
    }
  }
}

@JvmStatic
@Composable
fun filterList(
  list: FilterList,
  onReset: () -> Unit,
) {
  val proxyFilters = list.filterIsInstance<ProxySourceFilter>()
  // With no proxy filters, nothing is emitted, not even the padded column.
  if (proxyFilters.isEmpty()) return
  // Each group is keyed by filter name so its composition state follows that filter when the list
  // changes; state must be a Number or the cast throws.
  Column(
    modifier = Modifier
      .padding(horizontal = 12.dp, vertical = 10.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.Start,
  ) { for (proxyFilter in proxyFilters) { key(proxyFilter.name) { filterGroup(
    name = proxyFilter.name,
    values = ArrayList(proxyFilter.values.filterIsInstance<String>()),
    selectedIndex = (proxyFilter.state as Number).toInt(),
    onSelect = remember(proxyFilter, onReset) {
      { index: Int ->
        proxyFilter.state = index
        // The new index is stored before onReset runs, so the callback already sees the updated
        // state.
        onReset()
      }
    },
  ) } } }
}

// 按每个标签的估算宽度（ASCII 8、其他字符 16，加 48 并限制在 56..180）计算换行后的行数。
fun countLines(
  labels: ArrayList<String>,
  maxWidth: Dp,
): Int {
  if (labels.isEmpty()) return 0
  var lines = 1
  var lineWidth = 0.dp
  labels.forEach { label ->
    val labelWidth = (label.sumOf { char ->
      if (char.code <= 127) {
        8
      } else {
        16
      }
    }.toFloat() + 48f).dp.coerceIn(56.dp, 180.dp)
    // The first label on a line gets no leading gap and never wraps, even when it alone is wider
    // than maxWidth.
    val nextWidth = if (lineWidth == 0.dp) {
      labelWidth
    } else {
      lineWidth + spacing + labelWidth
    }
    if (nextWidth > maxWidth && lineWidth > 0.dp) {
      lines++
      lineWidth = labelWidth
    } else {
      lineWidth = nextWidth
    }
  }
  return lines
}
}
