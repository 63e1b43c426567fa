/*
 * Shows the download queue and its controls. The screen model supplies the run state, the queue
 * and the auto-download preference as flows, which the screen collects into Compose state. Every
 * user action calls the model's download manager, or BooleanAction with a kind and a value. The
 * screen then redraws from the flows that the manager updates.
 */
package app.download

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppBarComponents.AppBar
import app.components.AppScaffold
import app.components.EmptyScreen
import app.navigation.BaseScreen
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/** The download queue: the chapters waiting, how far each got, pausing and going on, and emptying the queue. */
class DownloadQueueScreen : BaseScreen() {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps one DownloadScreenModel for this screen, so its eagerly
        // started state flow survives recomposition.
        val model = rememberScreenModel { DownloadScreenModel() }
        val state by model.state.collectAsState()
        val queue by model.queue.collectAsState()
        // Starts from get(), so the first frame shows the stored value before changes() emits.
        val autoDownload by model.autoDownload.changes().collectAsState(model.autoDownload.get())
        // The app-bar button follows the state: while downloading it calls BooleanAction kind 0
        // with false, and while paused with true. When idle it shows no button, and the
        // clear-queue button appears only while the queue has items.
        AppScaffold(
            topBar = {
                AppBar("\u4e0b\u8f7d\u961f\u5217", navigateUp = navigator::pop, scrollBehavior = it, actions = {
                    when (state) {
                        is DownloadingState -> TextButton(onClick = { BooleanAction(model, 0).invoke(false) }) { Text("\u6682\u505c") }
                        is PausedState -> TextButton(onClick = { BooleanAction(model, 0).invoke(true) }) { Text("\u7ee7\u7eed") }
                        else -> Unit
                    }
                    if (queue.isNotEmpty()) TextButton(onClick = model.downloadManager::clearQueue) { Text("\u6e05\u7a7a") }
                })
            },
        ) { padding ->
            Column(Modifier.fillMaxSize().padding(padding)) {
                // The switch row sits above the list and stays visible whether or not the queue is
                // empty.
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("\u81ea\u52a8\u4e0b\u8f7d\u4e66\u67b6\u6f2b\u753b\u7684\u65b0\u7ae0\u8282", Modifier.weight(1f))
                    // Calls BooleanAction with kind 1 and the switch's new checked value.
                    Switch(autoDownload, onCheckedChange = { BooleanAction(model, 1).invoke(it) })
                }
                // Builds the status line from the state. Both downloading and paused show the
                // pending count, which is the queue size (for example 4 queued gives 4). Idle uses
                // fixed text.
                Text(
                    when (val s = state) {
                        is DownloadingState -> "\u4e0b\u8f7d\u4e2d\uff0c\u5269\u4f59 ${s.pending} \u8bdd"
                        is PausedState -> "\u5df2\u6682\u505c\uff0c\u5269\u4f59 ${s.pending} \u8bdd"
                        else -> "\u6ca1\u6709\u4e0b\u8f7d\u4efb\u52a1"
                    },
                    Modifier.padding(horizontal = 16.dp),
                    style = MaterialTheme.typography.labelLarge,
                )
                HorizontalDivider(Modifier.padding(top = 8.dp))
                // An empty queue shows EmptyScreen in place of the list.
                if (queue.isEmpty()) {
                    EmptyScreen("\u961f\u5217\u662f\u7a7a\u7684", Modifier.fillMaxSize())
                } else {
                    LazyColumn(Modifier.fillMaxSize()) {
                        // Rows are keyed by chapter id, so a row keeps its identity when items
                        // ahead of it finish or are removed. Compose throws on duplicate keys, so
                        // two queued items must not share a chapter id.
                        items(queue, key = { it.chapter.id }) { item ->
                            Row(
                                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Column(Modifier.weight(1f)) {
                                    Text(item.manga.title, style = MaterialTheme.typography.bodyMedium)
                                    Text(item.chapter.name, style = MaterialTheme.typography.bodySmall)
                                }
                                // An error message wins. Otherwise, once the page count is known,
                                // progress shows as downloaded over total (3 of 20 pages gives
                                // 3/20). Zero pages shows fixed text.
                                Text(item.error ?: if (item.pages > 0) "${item.downloadedPages}/${item.pages}" else "\u7b49\u5f85\u4e2d")
                                // Cancels only this row's chapter, passed as a one-element list.
                                TextButton(onClick = { model.downloadManager.cancelQueuedDownloads(listOf(item.chapter.id)) }) { Text("\u53d6\u6d88") }
                            }
                        }
                    }
                }
            }
        }
    }
}
