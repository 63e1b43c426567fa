/*
 * Scrolls to a requested reply, selects it and clears the request; if there is no request or no
 * matching reply, nothing changes.
 */
package community2

import app.community2.CommunityThreadDetailState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

class ItemSelector(private val pager: LazyListState, private val requestedItem: MutableState<String?>, private val listState: MutableState<CommunityThreadDetailState>, private val selectedItem: MutableState<String?>) {
    suspend fun selectRequestedItem() {
        val value = requestedItem.value ?: return
        val replies = listState.value.replies
        if (replies.none { it.id == value }) return
        val replyIndex = replies.indexOfFirst { it.id == value }
        if (replyIndex < 0) return
        // Replies come after the leading list items, one more of which is present in this case
        val offset = if (listState.value.isStaff && listState.value.thread != null) 1 else 0
        // Example: reply index 0 with staff and a thread lands on list item 3.
        pager.scrollToItem(replyIndex + 2 + offset, 0)
        selectedItem.value = value
        // An unmatched request stays set, because the early returns skip this line.
        requestedItem.value = null
    }
}
