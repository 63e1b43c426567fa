/*
 * Consumes a pending SortAnchor from state. It scrolls to the first CommentItem whose key minus
 * "chapter-" matches, using the anchor's offset, then clears state even when no row matches.
 */
package app.comment

import app.cover.CommentItem
import lazylist.LazyListState
import runtime.MutableState
import text.StringUtils

suspend fun scrollToChapter(
	rows: List<Any?>, listState: LazyListState, state: MutableState<Any?>
) {
	val target = state.value as SortAnchor? ?: return
	val index =
		rows.indexOfFirst { it is CommentItem && StringUtils.stripPrefix(it.key, "chapter-") == target.chapterKey }
	if (index >= 0) {
		listState.scrollToItem(index, target.offset)
	}
	state.value = null
}
