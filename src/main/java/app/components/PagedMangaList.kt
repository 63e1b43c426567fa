package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.i18n.MR
import app.navigation.errorMessage
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.StateFlow
import remote.Manga

/**
 * A paged manga listing laid out [columns] to a row: a spinner for the first load, the error with a retry when
 * nothing loaded, [emptyMessage] when the listing ended empty, and a spinner under the list while a page appends.
 * [item] draws one manga given its index in the listing.
 */
@Composable
fun PagedMangaList(
    items: LazyPagingItems<StateFlow<Manga>>,
    modifier: Modifier = Modifier,
    columns: Int = 2,
    emptyMessage: String = "\u6682\u65e0\u5185\u5bb9",
    item: @Composable (index: Int, manga: Manga, modifier: Modifier) -> Unit,
) {
    val refresh = items.loadState.refresh
    when {
        items.itemCount == 0 && refresh is LoadState.Error -> EmptyScreen(
            LocalContext.current.errorMessage(refresh.error),
            modifier.fillMaxSize(),
            persistentListOf(EmptyScreenAction(MR.strings.action_retry, Icons.Outlined.Refresh) { items.retry() }),
        )
        // Empty only once the listing has ended; before the first page arrives it is still loading.
        items.itemCount == 0 && refresh is LoadState.NotLoading && items.loadState.append.endOfPaginationReached ->
            EmptyScreen(emptyMessage, modifier.fillMaxSize())
        items.itemCount == 0 ->
            Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        else -> LazyColumn(
            modifier = modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            items((items.itemCount + columns - 1) / columns) { row ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    for (index in row * columns until row * columns + columns) {
                        // Reading an index past the loaded ones asks the pager for the next page.
                        val flow = if (index < items.itemCount) items[index] else null
                        if (flow != null) {
                            item(index, flow.collectAsState().value, Modifier.weight(1f))
                        } else {
                            Spacer(Modifier.weight(1f))
                        }
                    }
                }
            }
            if (items.loadState.append is LoadState.Loading) {
                item {
                    Box(Modifier.fillMaxWidth().padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }
}
