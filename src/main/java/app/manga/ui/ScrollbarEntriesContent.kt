package app.manga.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas.Dialog

/**
 * Scrollbar entries: emits one lazy list item per entry of [entries], each a
 * [SelectableLabelItem]. The entry whose id equals [selectedId] is shown as selected;
 * a click routes the id through [onClick].
 */
class ScrollbarEntriesContent(
    val entries: Map<Long, Dialog>,
    val selectedId: Long,
    val onClick: (Long) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // Rows follow the map's iteration order, and an empty map emits no rows.
        for ((id, subtitle) in entries) {
            // At most one row is selected, because map keys are unique; if no key equals
            // selectedId, none is.
            val isSelected = selectedId == id
            p1.item(
                content = composableLambdaInstance(
                    -1911738307, true, SelectableLabelItem(isSelected, onClick, id, subtitle)),
            )
        }
    }
}
