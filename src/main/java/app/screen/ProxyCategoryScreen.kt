/*
 * Shows category browsing for the currently selected proxy source: a top bar, a filter header and
 * a paged cover grid. Content builds a ScreenState model from the source id and collects its
 * state. It also restarts a polling effect whenever the number of filters changes, so the filters
 * show up once loaded. CoverSharedScope shows the model's paged items with the filter list as
 * header. Resetting the filters applies them and reruns an empty-keyword search, and tapping a
 * cover pushes its detail screen.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import app.cover.CoverSharedScope
import app.cover.MangaDetailScreen
import app.filter.FilterState
import app.filter.ScreenState
import app.navigation.BaseScreen
import app.proxy2.ProxySources
import androidx.compose.material3.Scaffold
import app.ui2.AppBarComponents
import androidx.paging.compose.collectAsLazyPagingItems
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import remote.Manga

data object ProxyCategoryScreen : BaseScreen() {
    private fun openCategory(
        navigator: Navigator,
        it: Manga,
    ) {
        // The tapped manga's id and the flag true go to MangaDetailScreen as given.
        navigator.push(MangaDetailScreen(it.id, true))
    }

    /** 分类浏览：筛选条件 + 结果网格。 */
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val model =
            rememberScreenModel {
                // rememberScreenModel keeps one model for this screen, so the source id is read
                // only when the model is first created.
                ScreenState(ProxySources.getSelectedSource().id, null)
            }
        val stateFlow = model.state.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }
        val stateSize = stateFlow.value.filters.size
        // Keyed on the filter count, so the effect restarts whenever that count changes. The
        // polling returns at once when filters already exist, so refreshing only happens while the
        // list is empty.
        LaunchedEffect(stateSize) {
            StatePollingLambda(model, stateFlow)
        }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Column {
                    AppBarComponents.AppBar(
                        title = "分类",
                        navigateUp = { navigator.pop() },
                        // The source's site in the web view, with the source's headers.
                        actions = {
                            androidx.compose.material3.TextButton(onClick = {
                                ProxySources.getSelectedSource().let { navigator.push(app.webview.SourceWebScreen(it.baseUrl, it.name, it.id)) }
                            }) { androidx.compose.material3.Text("网页") }
                        },
                    )
                    HorizontalDivider()
                }
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { paddingValues ->
            model.ScreenContentLambda(navigator, paddingValues, stateFlow, snackbarHostState)
        }
    }

    @Composable
    private fun ScreenState.ScreenContentLambda(
        navigator: Navigator,
        paddingValues: PaddingValues,
        stateFlow: State<FilterState>,
        snackbarHostState: SnackbarHostState,
    ) {
        val source = this.source
        val items = this.items.collectAsLazyPagingItems()
        // The column count comes from the current orientation, so a rotation recomposes with a new
        // value.
        val columns = this.columnsFor(LocalConfiguration.current.orientation)
        // The paging state's current pages value is passed to CoverSharedScope as its offset
        // argument.
        val offset = this.paging.pages.value
        CoverSharedScope(
            source,
            items,
            columns,
            offset,
            snackbarHostState,
            paddingValues,
            header = { renderCategoryChips(this@ScreenContentLambda, stateFlow) },
            forDetailsBg = false,
            onOpenItem = { openCategory(navigator, it) },
            onLongClickItem = {},
        )
    }

    @Composable
    private fun renderCategoryChips(model: ScreenState, stateFlow: State<FilterState>) {
        val filters = getState(stateFlow).filters
        // Remembered per model and state holder, so filterList receives the same reset callback
        // across recompositions.
        val onSearch = remember(model, stateFlow) {
            {
                applyFilter(model, stateFlow)
            }
        }
        FilterComponents.filterList(filters, onReset = onSearch)
        HorizontalDivider()
    }

    /** 应用当前筛选条件，并以空关键词重新搜索。 */
    private fun applyFilter(model: ScreenState, stateFlow: State<FilterState>) {
        // State is read when the callback runs, not at composition, so the latest filters are
        // used.
        val st = stateFlow.value
        model.applyFilters(st.filters)
        // Filters are applied to the model first. Then the search reruns with an empty keyword and
        // the same filters.
        model.filter("", st.filters)
    }

    private fun getState(
        stateFlow: State<FilterState>,
    ) = stateFlow.value
}
