/*
 * Wraps LazyColumn so that the scroll bar modifier and the list share one LazyListState and one
 * reverseLayout value. That way the bar follows the list's real position and direction. Every
 * other argument goes through unchanged.
 */
package scrollbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.scrollbar.drawScrollbar

/** A LazyColumn with the scroll bar of app.scrollbar drawn over it (app/manga/ui/SelectorContent's list). */
@Composable
fun ScrollbarLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    reverseLayout: Boolean = false,
    content: LazyListScope.() -> Unit,
) {
    // The arguments are positional, matching LazyColumn's own order: modifier, state,
    // contentPadding, reverseLayout, verticalArrangement, then horizontalAlignment.
    LazyColumn(
        modifier.drawScrollbar(state, reverseLayout), state, contentPadding, reverseLayout,
        verticalArrangement, horizontalAlignment, content = content,
    )
}
