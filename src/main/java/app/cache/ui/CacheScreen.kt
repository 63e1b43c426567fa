/*
 * Draws the parts of the cache screen: a size formatter, a card with the totals and the non-empty
 * types, and the entry list, whose rows and check boxes report taps to one callback.
 */
package app.cache.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.text.DecimalFormat

/** [size] bytes as the screen shows it, such as "1.5KB". */
fun formatCacheSize(size: Long): String {
    // Zero or a negative size shows as 0B.
    if (size <= 0) return "0B"
    val units = arrayOf("B", "KB", "MB", "GB")
    var value = size.toDouble()
    var unit = 0
    // Divides by 1024 until the value is under 1024 or the unit reaches GB. So 1536 gives 1.5KB,
    // and 5 TB stays 5120GB.
    while (value >= 1024 && unit < units.lastIndex) {
        value /= 1024
        unit++
    }
    // "#.#" keeps at most one decimal and drops a zero one. For example, 1024 gives 1KB, and 1100
    // (about 1.07) gives 1.1KB.
    return DecimalFormat("#.#").format(value) + units[unit]
}

/** The cache's total [size] and file count at [path], and what each type of cache holds. */
@Composable
fun CacheStatisticsCard(statistics: CacheStatistics, size: Long, path: String, modifier: Modifier) {
    Card(modifier) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The total comes from the size parameter, not from statistics.
            Text("缓存总计 ${formatCacheSize(size)}", style = MaterialTheme.typography.titleMedium)
            Text("${statistics.totalFiles} 个文件 · $path", style = MaterialTheme.typography.bodySmall)
            val bySize = listOf(
                ImageCacheType.image to statistics.imageSize, ChapterCacheType.chapter to statistics.chapterSize,
                WebCacheType.web to statistics.webSize, TempCacheType.temp to statistics.tempSize,
                LogCacheType.log to statistics.logSize, DatabaseCacheType.database to statistics.databaseSize,
                OtherCacheType.other to statistics.otherSize,
            )
            // Types with no bytes are left out, so an empty cache shows only the two header lines.
            bySize.filter { it.second > 0 }.forEach { (type, typeSize) ->
                Text("${type.name}：${formatCacheSize(typeSize)}", style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/** One entry of the cache folder: its name, type and size. */
@Composable
fun CacheItemRow(item: CacheItem, onClick: () -> Unit) {
    // Rows that cannot be deleted take no taps, matching their disabled check box.
    Column(Modifier.clickable(enabled = item.canDelete, onClick = onClick).padding(vertical = 6.dp)) {
        Text(item.name, style = MaterialTheme.typography.bodyLarge)
        Text("${item.type.name} · ${formatCacheSize(item.size)} · ${item.fileCount} 个文件", style = MaterialTheme.typography.bodySmall)
    }
}

/** The entries of the cache folder; a tick marks the ones whose path is in [keys], a tap calls [action]. */
@Composable
fun CacheItemList(items: List<CacheItem>, keys: Set<String>, action: (CacheItem) -> Unit, modifier: Modifier) {
    Column(modifier) {
        items.forEach { item ->
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The check box and the row call the same action, so either one toggles the entry.
                Checkbox(item.path in keys, onCheckedChange = { action(item) }, enabled = item.canDelete)
                CacheItemRow(item) { action(item) }
            }
        }
    }
}
