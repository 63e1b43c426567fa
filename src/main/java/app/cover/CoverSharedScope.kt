package app.cover

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.components.EmptyScreen
import app.components.EmptyScreenAction
import app.components.LoadingScreen
import app.i18n.MR
import app.lazy.LazyGridContent
import app.navigation.errorMessage
import eu.kanade.tachiyomi.source.CatalogueSource
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.StateFlow
import remote.Manga

/**
 * A source's listing as a grid of covers under [header]: a spinner until the first page arrives, the error with
 * a retry when nothing loaded, and a snackbar with a retry when a later page fails. [pages] is the number of the
 * last page loaded, so the grid is composed again as each page arrives.
 */
@Composable
fun CoverSharedScope(
    source: CatalogueSource,
    items: LazyPagingItems<StateFlow<Manga>>,
    columns: GridCells,
    pages: Int,
    snackbarHostState: SnackbarHostState,
    contentPadding: PaddingValues,
    header: @Composable () -> Unit,
    forDetailsBg: Boolean,
    onOpenItem: (Manga) -> Unit,
    onLongClickItem: (Manga) -> Unit,
) {
    val context = LocalContext.current
    val refresh = items.loadState.refresh
    val append = items.loadState.append
    LaunchedEffect(append) {
        if (append is LoadState.Error) {
            val result = snackbarHostState.showSnackbar(context.errorMessage(append.error), actionLabel = "\u91cd\u8bd5")
            if (result == SnackbarResult.ActionPerformed) items.retry()
        }
    }
    if (items.itemCount == 0 && refresh !is LoadState.NotLoading) {
        Column(Modifier.fillMaxSize().padding(contentPadding)) {
            header()
            if (refresh is LoadState.Error) {
                EmptyScreen(
                    context.errorMessage(refresh.error),
                    Modifier.fillMaxSize(),
                    persistentListOf(EmptyScreenAction(MR.strings.action_retry, Icons.Outlined.Refresh) { items.retry() }),
                )
            } else {
                LoadingScreen()
            }
        }
        return
    }
    LazyVerticalGrid(
        columns = columns,
        modifier = Modifier.fillMaxSize(),
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The first commit's app/lazy/LazyGridContent: the header, the covers, and a spinner while a page loads.
        LazyGridContent(header, items, false, onOpenItem, onLongClickItem, 0)(this)
        if (items.itemCount == 0 && append.endOfPaginationReached) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                EmptyScreen("\u6682\u65e0\u5185\u5bb9", Modifier.fillMaxWidth().padding(vertical = 48.dp))
            }
        }
    }
}
