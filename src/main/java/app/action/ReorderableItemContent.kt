package app.action

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import hn.o_2
import ruleitems.renderReorderableItem
import rules.ReplaceRule

/** 可重排的列表项内容 */
internal fun ReorderableItemContent(
    lazyItem: LazyItemScope,
    reorderState: ReplaceRule,
    onMove: (ReplaceRule) -> Unit,
    onDragEnd: (ReplaceRule) -> Unit
): @Composable o_2.(Boolean) -> Unit = { _ ->
    val modifier = with(lazyItem) { Modifier.animateItem() }
    val onMoveAction = { onMove(reorderState) }
    val onDragEndAction = { onDragEnd(reorderState) }
    renderReorderableItem(this, reorderState, onMoveAction, onDragEndAction, modifier)
}
