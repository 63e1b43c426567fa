/*
 * Builds the per-index content lambdas for a lazy list. One variant shows date headers or history
 * rows from ListEntry values. The other shows ItemHolder cards. Each lambda reads its entry as
 * items at the given index, so an out-of-range index throws. It then wraps the callbacks in
 * remembered per-item closures.
 */
package app.ui.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import cards.MangaItemCard
import core.itemModifier
import dates.AppBarContent
import entries.ItemHolder
import headers.Subtitle
import app.history.HistoryWithRelations
import prefs.AppPreferences
import rows.ListItem

/**
 * Nội dung cho một mục trong danh sách: tiêu đề ngày hoặc một mục lịch sử.
 */
fun listItemContent(
    items: List<ListEntry>,
    listener: (HistoryWithRelations) -> Unit,
    onClick: (HistoryWithRelations) -> Unit,
    delete: (HistoryWithRelations) -> Unit,
    onLongClicked: (HistoryWithRelations) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { itemCount ->
    when (val entry = items[itemCount]) {
        is Header -> {
            // A header shows only its date, formatted through AppBarContent, as a subtitle.
            Subtitle(AppBarContent(entry.date), itemModifier())
        }
        is Item -> {
            val item = entry.item
            // Each closure binds a callback to this item and is remembered with the callback and
            // item as keys. Recompositions reuse it until either key changes.
            val toggleSkipIn = remember(listener, item) { { listener(item) } }
            val toggleSkip = remember(onClick, item) { { onClick(item) } }
            val toggleRandom = remember(delete, item) { { delete(item) } }
            val updateNextEpisode = remember(onLongClicked, item) { { onLongClicked(item) } }

            // The closures are passed in the order listener, onClick, delete, onLongClicked.
            ListItem(
                item,
                toggleSkipIn,
                toggleSkip,
                toggleRandom,
                updateNextEpisode,
                itemModifier(),
            )
        }
    }
}

/**
 * Nội dung cho một mục dạng thẻ trong danh sách.
 */
fun listItemContent(
    items: List<ItemHolder>,
    state: AppPreferences,
    onLongClicked: () -> Unit,
    onClick: (ItemHolder) -> Unit,
    delete: (ItemHolder) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { itemCount ->
    val item = items[itemCount]
    val onOpen = remember(state, item) { { state.open(item) } }
    val onItemClick = remember(onClick, item) { { onClick(item) } }
    val onItemDelete = remember(delete, item) { { delete(item) } }
    MangaItemCard(
        item,
        onOpen,
        onLongClicked,
        onItemClick,
        onItemDelete,
    )
}
