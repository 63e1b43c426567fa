/*
 * Shows purchase records as a horizontal pager with one page per tab, backed by a screen model
 * that holds the tab list and loads records. Two launched effects keep the pager's visible page
 * and the model's current tab in step, and each direction only acts when the two differ. Each page
 * is a lazy column of records whose trailing item starts the next load once it is scrolled into
 * view. The tab flags decide whether a spinner, an end marker or an empty message is shown. The
 * tab selector and header appear only when there is more than one tab.
 */
package app.purchase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow

import app.ui2.AppBarComponents.AppBar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.components.AppScaffold

@OptIn(ExperimentalMaterial3Api::class)
data object PurchaseRecordsScreen : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current

        // The model is remembered per screen and starts with a single tab that has no records; its
        // first load is launched in the model's own scope when the model is created, so
        // recomposition does not start it again.
        val model = rememberScreenModel {
            PurchaseRecordsScreenModel(
                PurchaseRecordsState(
                    "light", false, true, false, 0,
                    listOf(
                        TabData("漫画", "comic", 1, true, emptyList())
                    )
                )
            ).also { created ->
                created.screenModelScope.launch {
                    created.loadRecords()
                }
            }
        }

        val stateFlow = model.state.collectAsState()
        // The page count is read from the collected state on demand, so the pager follows the tabs
        // list; with one tab it has exactly one page.
        val pagerState = rememberPagerState { stateFlow.value.tabs.size }
        val scope = rememberCoroutineScope()

        // The visible page decides the current tab, the current tab moves the pager
        LaunchedEffect(pagerState.currentPage, block = PageSyncLambda(model, pagerState))
        // Keyed on currentTab, so it reruns only when the model's tab changes; after
        // PageSyncLambda copies the visible page into currentTab, the two match here and no scroll
        // follows, which keeps the two effects from driving each other.
        LaunchedEffect(stateFlow.value.currentTab, block = PageScrollSyncLambda(pagerState, stateFlow))

        AppScaffold(
            topBar = { scrollBehavior ->
                renderTopBar(
                    navigator = navigator,
                    scrollBehavior = scrollBehavior
                )
            },
            containerColor = MaterialTheme.colorScheme.surface
        ) { innerPadding ->
            renderScreenBody(
                scope = scope,
                pagerState = pagerState,
                stateFlow = stateFlow,
                model = model,
                navigator = navigator,
                innerPadding = innerPadding
            )
        }
    }

    @Composable
    private fun renderTopBar(
        navigator: Navigator,
        scrollBehavior: TopAppBarScrollBehavior
    ) {
        // Going up pops this screen off the navigator's stack.
        AppBar(
            title = "购买记录",
            navigateUp = { navigator.pop() },
            scrollBehavior = scrollBehavior
        )
    }

    @Composable
    private fun renderScreenBody(
        scope: CoroutineScope,
        pagerState: PagerState,
        stateFlow: State<PurchaseRecordsState>,
        model: PurchaseRecordsScreenModel,
        navigator: Navigator,
        innerPadding: PaddingValues
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(MaterialTheme.colorScheme.surface)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surfaceVariant)
            ) {
                // The tab selector appears only with several tabs; a tap launches a jump to that
                // page, and the resulting page change then updates currentTab and may start a load
                // through PageSyncLambda.
                if (stateFlow.value.tabs.size > 1) {
                    purchaseItemList(
                        stateFlow.value.currentTab,
                        stateFlow.value.tabs.map { it.name }
                    ) { index ->
                        scope.launch(block = ScrollToPageLambda(pagerState, index))
                    }
                }
                renderPager(pagerState, stateFlow, model, navigator)
            }
        }
    }

    @Composable
    private fun renderPager(
        pagerState: PagerState,
        stateFlow: State<PurchaseRecordsState>,
        model: PurchaseRecordsScreenModel,
        navigator: Navigator
    ) {
        // Swiping is off with a single tab, since there is no other page to reach.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            userScrollEnabled = stateFlow.value.tabs.size > 1
        ) { page ->
            renderPage(
                stateFlow = stateFlow,
                model = model,
                navigator = navigator,
                pageIndex = page
            )
        }
    }

    @Composable
    private fun renderPage(
        stateFlow: State<PurchaseRecordsState>,
        model: PurchaseRecordsScreenModel,
        navigator: Navigator,
        pageIndex: Int
    ) {
        // pageIndex comes from the pager, whose page count is tabs.size, so it indexes tabs
        // directly.
        val page = stateFlow.value.tabs[pageIndex]

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface),
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            buildRecordsList(
                page = page,
                stateFlow = stateFlow,
                model = model,
                navigator = navigator
            )
        }

        // Keyed on the record list, so it runs again each time this page's records are replaced.
        LaunchedEffect(page.list, block = PageEmptyCheckLambda(page, stateFlow))
    }

    private fun LazyListScope.buildRecordsList(
        page: TabData,
        stateFlow: State<PurchaseRecordsState>,
        model: PurchaseRecordsScreenModel,
        navigator: Navigator
    ) {
        // The header row is only added when there are several tabs, matching the selector above.
        if (stateFlow.value.tabs.size > 1) {
            item { purchaseHeader {} }
        }
        items(page.list) { record ->
            PurchaseRecordItem(record)
        }
        // Reaching the end of a page that has more loads the next one.
        if (page.pageload && page.list.isNotEmpty() && !stateFlow.value.isLoadingMore) {
            // The load trigger is added only while the tab has more pages, already has records and
            // no load is running. Because it sits after the records, it composes only when the
            // list is scrolled to its end. The effect restarts when page.page changes, and a tab
            // with no records is loaded elsewhere.
            item { LaunchedEffect(page.page) { model.loadRecords() } }
        }
        // The spinner takes the place of the load trigger while isLoadingMore is true, since the
        // condition above excludes that state.
        if (stateFlow.value.isLoadingMore) {
            item { Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator(Modifier.padding(4.dp)) } }
        }
        // The end marker needs records, so an empty tab shows the empty message below instead.
        if (!page.pageload && page.list.isNotEmpty()) {
            item { Text("没有更多了", Modifier.fillMaxWidth().padding(16.dp), color = MaterialTheme.colorScheme.outline) }
        }
        // The empty message waits for isLoading to be false, so it is not shown during the first
        // load.
        if (page.list.isEmpty() && !stateFlow.value.isLoading) {
            item { Text("暂无购买记录", Modifier.fillMaxWidth().padding(vertical = 48.dp), color = MaterialTheme.colorScheme.outline) }
        }
        // A trailing spacer keeps the last row or message clear of the bottom edge.
        item { Box(Modifier.padding(bottom = 16.dp)) }
    }

    /** One purchase: what was bought, when, and the coins it cost. */
    @Composable
    private fun PurchaseRecordItem(record: PurchaseDetailRecord) {
        // The name and time column takes the remaining width through weight, so the cost stays
        // pinned to the right edge.
        Row(Modifier.fillMaxWidth().padding(vertical = 12.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(record.name, style = MaterialTheme.typography.bodyLarge)
                Text(record.addtime, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.outline)
            }
            // The cost is shown as a negative coin amount taken from the record's cion field.
            Text("-${record.cion}金币", color = MaterialTheme.colorScheme.primary)
        }
        HorizontalDivider()
    }
}
