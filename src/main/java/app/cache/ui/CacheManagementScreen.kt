/*
 * Draws the cache screen from a CacheManagementViewModel built on the context's cache folder: a
 * scrolling list with a statistics card, cleaning buttons, a select-all row and the entries, plus
 * the custom-cleaning dialog. Each user action goes back to the model as a CacheEvent or a call
 * such as clean or selectAll. Both the list and the dialog recompose from the model's single state
 * flow. The only state kept here is the select-all check box.
 */
package app.cache.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui2.AppBarComponents.AppBar
import app.components.AppScaffold
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/**
 * The cache screen: the sizes of the app's cache by type and entry, and the ways to clean it (the expired
 * entries, a custom choice, the chosen entries, everything). Its content and dialog are drawn through
 * [CacheLoadFunction], its buttons act through [CacheCallback].
 */
data object CacheManagementScreen : Screen {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current
        // rememberScreenModel keeps one model for this screen across recompositions. Creating it
        // starts a scan, because its init calls refresh.
        val model = rememberScreenModel { CacheManagementViewModel(context) }
        // Whether every deletable entry is chosen.
        val allChosen = remember { mutableStateOf(false) }
        AppScaffold(topBar = { AppBar("缓存管理", navigateUp = navigator::pop, scrollBehavior = it) }) { padding ->
            androidx.compose.foundation.layout.Box(Modifier.fillMaxSize().padding(padding)) {
                CacheLoadFunction(model, allChosen).invoke(currentComposer, 0)
            }
        }
        // A second CacheLoadFunction, with its arguments in the other order, is drawn after the
        // scaffold and outside its padded box.
        CacheLoadFunction(allChosen, model).invoke(currentComposer, 0)
    }

    /**
     * Rescans the cache folder. The old list stays on screen until the scan finishes.
     */
    @JvmStatic
    fun onRefresh(model: CacheManagementViewModel): Any {
        model.refresh()
        return Unit
    }

    /** Cleans what the custom dialog's strategy chooses. */
    @JvmStatic
    fun onConfirm(model: CacheManagementViewModel): Any {
        // Uses the strategy held in state, which the dialog's chips set and which stays EXPIRED
        // until one is picked. clean also closes the dialog.
        model.clean(model.state.value.strategy)
        return Unit
    }

    @JvmStatic
    fun onDismiss(model: CacheManagementViewModel): Any {
        // CleanNoneStrategy only hides the dialog. The chosen strategy is kept for the next time
        // the dialog opens.
        model.onEvent(CleanNoneStrategy.instance)
        return Unit
    }

    @JvmStatic
    fun handleItemClick(model: CacheManagementViewModel, strategy: CleanupStrategy): Any {
        model.onEvent(SetCleanupStrategy(strategy))
        return Unit
    }

    @JvmStatic
    fun handleSelectAllToggle(model: CacheManagementViewModel, isEnabled: State<*>): Any {
        // isEnabled is a State<*>, so any value other than true, null included, clears the
        // selection.
        model.selectAll(isEnabled.value == true)
        return Unit
    }

    @JvmStatic
    @Composable
    fun renderContent(model: CacheManagementViewModel, allChosen: MutableState<Boolean>): Any {
        val state by model.state.collectAsState()
        LazyColumn(Modifier.fillMaxSize(), contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp)) {
            val statistics = state.statistics
            // The statistics card is left out until the first scan has finished and set
            // statistics.
            if (statistics != null) {
                item {
                    CacheClearTask(statistics, statistics.totalSize, model.path, Modifier.fillMaxWidth(), 0).invoke(currentComposer, 0)
                }
            }
            item {
                // Each button's onClick is a CacheCallback built from the model and a kind number;
                // its invoke runs on the tap.
                FlowRow(Modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = CacheCallback(model, 1)::invoke) { Text("清理过期") }
                    OutlinedButton(onClick = CacheCallback(model, 4)::invoke) { Text("自定义清理") }
                    OutlinedButton(onClick = CacheCallback(model, 5)::invoke) { Text("全部清理") }
                    TextButton(onClick = CacheCallback(model, 0)::invoke) { Text("刷新") }
                }
            }
            item {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // allChosen is set before the toggle so that handleSelectAllToggle reads the
                    // new value. Ticking the box selects only deletable entries; unticking clears
                    // the selection.
                    Checkbox(allChosen.value, onCheckedChange = {
                        allChosen.value = it
                        handleSelectAllToggle(model, allChosen)
                    })
                    Text("全选", Modifier.weight(1f))
                    // Enabled only while at least one path is selected. The cleaning still skips
                    // entries that cannot be deleted.
                    TextButton(onClick = { model.onEvent(CleanSelectedStrategy.instance) }, enabled = state.selected.isNotEmpty()) {
                        Text("清理所选")
                    }
                }
            }
            item {
                // With no entries, the list below draws nothing, so this message is all that
                // shows.
                if (state.entries.isEmpty()) Text("暂无缓存", Modifier.padding(vertical = 24.dp))
                // A tap on a row or on its check box sends ShowCacheItem, which toggles that
                // entry's path in the selection.
                CacheItemList(state.entries, state.selected, { model.onEvent(ShowCacheItem(it)) }, Modifier.fillMaxWidth())
            }
        }
        return Unit
    }

    /** The custom cleaning's dialog: a strategy to choose, then the cleaning it chooses. */
    @JvmStatic
    @Composable
    fun renderDialog(model: CacheManagementViewModel, allChosen: MutableState<Boolean>): Any {
        val state by model.state.collectAsState()
        // collectAsState runs before this return, so the dialog keeps watching the state while
        // hidden and appears as soon as showsDialog turns true.
        if (!state.showsDialog) return Unit
        val choose: (CleanupStrategy) -> Unit = { model.onEvent(SetCleanupStrategy(it)) }
        // A tap outside the dialog and the cancel button both use CacheCallback kind 3.
        AlertDialog(
            onDismissRequest = CacheCallback(model, 3)::invoke,
            title = { Text("自定义清理") },
            text = {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // One chip per strategy, in declaration order. The chip for the strategy in
                    // state shows as selected, and tapping a chip sets the strategy without
                    // cleaning.
                    CleanupStrategy.entries.forEach { strategy ->
                        FilterChip(
                            selected = strategy == state.strategy,
                            onClick = NavigatorCallback(choose, strategy, 0)::invoke,
                            label = { Text(strategy.label) },
                        )
                    }
                }
            },
            confirmButton = { TextButton(onClick = CacheCallback(model, 2)::invoke) { Text("清理") } },
            dismissButton = { TextButton(onClick = CacheCallback(model, 3)::invoke) { Text("取消") } },
        )
        return Unit
    }
}
