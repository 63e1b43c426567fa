/*
 * Shows feedback records as a Voyager screen. It creates a FeedbackModel, collects its state, and
 * picks a loading, empty or list view inside a pull-to-refresh box under an app bar whose back
 * action pops the navigator. Pulling calls refresh on the model, and the list calls loadMore
 * through onLoadMore.
 */
package feedback

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.ui2.AppBarComponents.AppBar
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.components.EmptyScreen
import app.components.LoadingScreen
import app.components.AppScaffold

object FeedbackScreen : Screen {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps one FeedbackModel per screen entry, so its state survives
        // recomposition.
        val screenModel = rememberScreenModel { FeedbackModel() }
        // Each new state value recomposes Content; the delegate reads the current value.
        val state by screenModel.state.collectAsState()

        AppScaffold(
            topBar = { scrollBehavior ->
                AppBar(
                    title = "反馈记录",
                    navigateUp = { navigator.pop() },
                    scrollBehavior = scrollBehavior,
                )
            },
        ) { paddingValues ->
            PullToRefreshBox(
                isRefreshing = state.isLoading && state.records.isEmpty(),
                onRefresh = screenModel::refresh,
                modifier = Modifier.padding(paddingValues),
            ) {
                // The refresh indicator and the full-screen loader share one condition, so the
                // spinner shows only for a first load with no records; a reload over existing
                // records keeps the list visible.
                when {
                    state.isLoading && state.records.isEmpty() -> {
                        LoadingScreen()
                    }
                    // The !isLoading check is already implied by the first branch failing, so this
                    // branch means loading finished with zero records.
                    state.records.isEmpty() && !state.isLoading -> {
                        EmptyScreen("暂无反馈记录")
                    }
                    else -> {
                        // Reached whenever records exist, whatever the loading flags; paging
                        // progress and hasMore go to the list itself.
                        FeedbackLazyList(
                            items = state.records,
                            loading = state.isLoadingMore,
                            hasMore = state.hasMore,
                            onRecordClick = { record -> showDetail(navigator, record) },
                            onLoadMore = screenModel::loadMore,
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                }
            }
        }
    }

    // Opening a single record always fails.
    private fun showDetail(navigator: Navigator, record: FeedbackRecord) {
        throw NullPointerException()
    }
}
