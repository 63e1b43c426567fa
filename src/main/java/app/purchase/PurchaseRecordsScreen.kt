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

import app.ui2.AppBarComponents

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.ui6.AppScaffold

data object PurchaseRecordsScreen : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current

        // The model is created once for this screen and starts the first load right away. Tab 0
        // begins at page 1, marked as loading, with no items.
        val model = rememberScreenModel {
            ContentType(
                PurchaseRecordsState(
                    "light", false, true, false, 0,
                    listOf(
                        RecordPage("漫画", "comic", 1, true, emptyList())
                    )
                )
            ).also { created ->
                created.screenModelScope.launch {
                    // This runs in screenModelScope, so the load lasts beyond recomposition and
                    // ends only when the screen model is disposed.
                    created.loadRecords()
                }
            }
        }

        val stateFlow = model.state.collectAsState()
        // The page count is read through stateFlow, so the pager follows the number of tabs as it
        // changes.
        val pagerState = rememberPagerState { stateFlow.value.tabs.size }
        val scope = rememberCoroutineScope()

        // The visible page decides the current tab, the current tab moves the pager
        LaunchedEffect(pagerState.currentPage, block = PageSyncLambda(model, pagerState))
        // The two effects are keyed on opposite values. Each one returns early when pager and
        // state already agree, which stops them from looping.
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
        AppBarComponents.TopBar(
            title = "购买记录",
            onBack = { navigator.pop() },
            scrollBehavior = scrollBehavior
        )
    }

    @Composable
    private fun renderScreenBody(
        scope: CoroutineScope,
        pagerState: PagerState,
        stateFlow: State<PurchaseRecordsState>,
        model: ContentType,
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
                // With a single tab there is nothing to switch between, so the tab row is left
                // out.
                if (stateFlow.value.tabs.size > 1) {
                    PurchaseRecordsParts.RecordTypeTabRow(
                        stateFlow.value.currentTab,
                        stateFlow.value.tabs.map { it.title }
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
        model: ContentType,
        navigator: Navigator
    ) {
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
        model: ContentType,
        navigator: Navigator,
        pageIndex: Int
    ) {
        // pageIndex comes from the pager, whose count is tabs.size, so the index is within range.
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

        // Keyed on the item list, so this effect runs again each time records for the page arrive
        // or are replaced.
        LaunchedEffect(page.items, block = PageEmptyCheckLambda(page, stateFlow))
    }

    private fun LazyListScope.buildRecordsList(
        page: RecordPage,
        stateFlow: State<PurchaseRecordsState>,
        model: ContentType,
        navigator: Navigator
    ) {
        // The header appears only together with the tab row.
        if (stateFlow.value.tabs.size > 1) {
            item(content = PurchaseRecordsParts.multiTabHeader)
        }
        items(page.items) { record ->
            PurchaseRecordItem(record, model, navigator)
        }
        // This uses the screen-wide loading-more flag, not the page's own flag, so every page
        // shows the indicator while more records are loading.
        if (stateFlow.value.isLoadingMore) {
            item(content = PurchaseRecordsParts.loadingMoreIndicator)
        }
        // The footer needs the page to have finished loading and to hold at least one record. An
        // empty page gets the placeholder instead.
        if (!page.isLoading && page.items.isNotEmpty()) {
            item(content = PurchaseRecordsParts.loadedFooter)
        }
        // The placeholder waits for the screen-wide loading to finish, so it does not appear
        // during the first load.
        if (page.items.isEmpty() && !stateFlow.value.isLoading) {
            item(content = PurchaseRecordsParts.emptyPlaceholder)
        }
        // Added last on every page, whatever the loading state.
        item(content = PurchaseRecordsParts.bottomItem)
    }
}
