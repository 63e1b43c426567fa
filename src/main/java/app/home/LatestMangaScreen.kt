/*
 * Shows mangas from a ScreenState built for the default source as a paged two-column grid, and
 * opens a detail screen when a card is tapped. The ScreenState is kept in the screen-model store
 * under a fixed tag and supplies a paging flow whose items are state flows; each is collected so
 * its card recomposes when it changes. On entering composition, LatestLoadLambda resets the
 * model's filter and status. The paging load state picks the view: an error screen with retry, an
 * empty screen, or the grid with a trailing progress row.
 */
package app.home

import androidx.compose.material3.ExperimentalMaterial3Api
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import app.ui2.AppBarComponents.AppBar
import app.components.AppScaffold
import app.components.EmptyScreen
import app.components.EmptyScreenAction
import app.i18n.MR
import app.cover.MangaDetailScreen
import app.filter.ScreenState
import app.navigation.BaseScreen
import app.navigation.errorMessage
import app.source.defaultSource
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.collections.immutable.persistentListOf

/**
 * The title is shown in the top app bar, whose back action pops the navigator.
 */
class LatestMangaScreen(private val title: String = "\u6700\u8fd1\u66f4\u65b0") : BaseScreen() {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val context: Context = LocalContext.current
        // The tag keys the model in the screen-model store, so recompositions reuse one
        // ScreenState; the lambda runs only when no model exists under that tag.
        val model = rememberScreenModel(tag = "main_page_latest_screen") {
            ScreenState(defaultSource().id, "eu.kanade.domain.source.interactor.LATEST")
        }
        val lazyItems = model.mangaPages.collectAsLazyPagingItems()
        // Keyed on Unit, so the reset runs once when the content enters composition and is not
        // restarted by recomposition, even though a new LatestLoadLambda is built each time.
        LaunchedEffect(Unit, LatestLoadLambda(model))
        AppScaffold(
            topBar = { scrollBehavior ->
                AppBar(title, navigateUp = navigator::pop, scrollBehavior = scrollBehavior)
            },
        ) { paddingValues ->
            val error = lazyItems.loadState.refresh as? LoadState.Error
            Box(Modifier.fillMaxSize().padding(paddingValues)) {
                // The error screen replaces the list only while nothing has loaded; if items
                // remain from an earlier load, the list branch is used and the refresh error is
                // not shown.
                if (error != null && lazyItems.itemCount == 0) {
                    EmptyScreen(
                        context.errorMessage(error.error),
                        Modifier.fillMaxSize(),
                        persistentListOf(EmptyScreenAction(MR.strings.action_retry, Icons.Outlined.Refresh, lazyItems::retry)),
                    )
                } else if (lazyItems.itemCount == 0 && lazyItems.loadState.refresh is LoadState.NotLoading &&
                    lazyItems.loadState.append.endOfPaginationReached
                ) {
                    // Reached only when refresh finished without error, no items came back and
                    // paging reports its end; during the first load, the list branch runs instead
                    // and shows the spinner.
                    EmptyScreen("\u6682\u65e0\u5185\u5bb9", Modifier.fillMaxSize())
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // Each row shows two mangas side by side.
                        items((lazyItems.itemCount + 1) / 2) { row ->
                            val firstIndex = row * 2
                            // The row count rounds up: with 5 items there are (5 + 1) / 2 = 3
                            // rows, and the last one has firstIndex 4 and secondIndex 5, which is
                            // past the end.
                            val secondIndex = firstIndex + 1
                            // A null item is a placeholder that has not loaded yet; the whole row
                            // is skipped, so its second card is not drawn until the first arrives.
                            val firstFlow = lazyItems[firstIndex] ?: return@items
                            val first by firstFlow.collectAsState()
                            val second = if (secondIndex < lazyItems.itemCount) {
                                lazyItems[secondIndex]?.collectAsState()?.value
                            } else {
                                null
                            }
                            Row(
                                Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                            ) {
                                MangaCard(
                                    first,
                                    { navigator.push(MangaDetailScreen(first.id, true)) },
                                    Modifier.weight(1f),
                                )
                                if (second != null) {
                                    MangaCard(
                                        second,
                                        { navigator.push(MangaDetailScreen(second.id, true)) },
                                        Modifier.weight(1f),
                                    )
                                } else {
                                    // A spacer with the same weight keeps a lone last card at half
                                    // width instead of stretching it across the row.
                                    Spacer(Modifier.weight(1f))
                                }
                            }
                        }
                        // This trailing item is always present; it shows the spinner during the
                        // first load or while the next page loads, and is empty otherwise.
                        item {
                            if (lazyItems.loadState.refresh is LoadState.Loading ||
                                lazyItems.loadState.append is LoadState.Loading
                            ) {
                                Row(
                                    Modifier.fillMaxWidth().padding(vertical = 12.dp),
                                    horizontalArrangement = Arrangement.Center,
                                ) {
                                    CircularProgressIndicator()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
