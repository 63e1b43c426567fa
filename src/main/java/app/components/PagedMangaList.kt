package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.i18n.MR
import app.lazy.DisplayModeContent
import app.lazy.ErrorIconMessage
import app.lazy.LazyGridContent
import library.MangaItemDefaults
import util.plus
import app.navigation.errorMessage
import display.DisplayMode
import kotlinx.coroutines.flow.StateFlow
import remote.Manga

/**
 * A paged manga listing drawn through the first commit's app/lazy/BrowseComposables in [displayMode]: its loading
 * skeleton while the first page loads, the error (its ErrorIconMessage) with a retry when nothing loaded, [emptyMessage] when the listing
 * ended empty, else the list or grid (its LazyGridContent) with a spinner under it
 * while a page appends. A long press puts a manga into the bookshelf or takes it off ([BookshelfLongPress]).
 */
@Composable
fun PagedMangaList(
    items: LazyPagingItems<StateFlow<Manga>>,
    contentPadding: PaddingValues,
    displayMode: DisplayMode,
    columns: GridCells = GridCells.Fixed(3),
    emptyMessage: String = "\u6682\u65e0\u5185\u5bb9",
    onMangaClick: (Manga) -> Unit,
) {
    val refresh = items.loadState.refresh
    when {
        items.itemCount == 0 && refresh is LoadState.Error -> Column(
            Modifier.fillMaxSize().padding(contentPadding),
            Arrangement.Center,
            Alignment.CenterHorizontally,
        ) {
            ErrorIconMessage(LocalContext.current.errorMessage(refresh.error))
            TextButton({ items.retry() }) { Text(stringResource(MR.strings.action_retry.resourceId)) }
        }
        // Empty only once the listing has ended; before the first page arrives it is still loading.
        items.itemCount == 0 && refresh is LoadState.NotLoading && items.loadState.append.endOfPaginationReached ->
            EmptyScreen(emptyMessage, Modifier.fillMaxSize().padding(contentPadding))
        items.itemCount == 0 -> DisplayModeContent(columns, displayMode, contentPadding)
        else -> BookshelfLongPress { onLongClick ->
            when (displayMode) {
                DisplayMode.List -> LazyColumn(contentPadding = contentPadding + PaddingValues(vertical = 8.dp)) {
                    LazyGridContent(null, items, false, onMangaClick, onLongClick, 2)(this)
                }
                else -> LazyVerticalGrid(
                    columns,
                    contentPadding = contentPadding + PaddingValues(8.dp),
                    verticalArrangement = Arrangement.spacedBy(MangaItemDefaults.GridVerticalSpacing),
                    horizontalArrangement = Arrangement.spacedBy(MangaItemDefaults.GridHorizontalSpacing),
                ) {
                    LazyGridContent(null, items, false, onMangaClick, onLongClick, if (displayMode == DisplayMode.ComfortableGrid) 0 else 1)(this)
                }
            }
        }
    }
}
