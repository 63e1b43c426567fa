/*
 * Renders one FilterChip per given index inside a flow row and marks the chip whose index equals
 * the selected one. It can also append an expand/collapse button that flips the shared expanded
 * state. The caller decides which indices appear. Clicks report the item index, not the chip's
 * position in the shown list.
 */
package app.screen

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class CategoryChipsLambda(
    private val indices: List<Int>,
    private val showMore: Boolean,
    private val expanded: MutableState<Boolean>,
    private val selected: Int,
    private val onClick: (Int) -> Unit,
    private val items: ArrayList<String>,
) {

    /** 逐个渲染分类选项，需要时追加展开/收起按钮。 */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun FlowRowScope.invoke() {
        indices.forEach { groupIndex ->
            FilterChip(
                selected = groupIndex == selected,
                onClick = { onClick(groupIndex) },
                label = { Text(items[groupIndex]) },
            )
        }
        if (showMore) {
            FilterComponents.expandButton(expanded = expanded.value, onClick = { expanded.value = !expanded.value })
        }
    }
}
