/*
 * Draws one row of a lazy list: it reads the item at the given index and hands it, with the
 * display flags, style and dimensions, to AccountUiState.ItemRow along with a click lambda bound
 * to that item.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class LazyItemContent(
    val items: ItemList,
    val showHeader: Boolean,
    val showFooter: Boolean,
    val showDivider: Boolean,
    val style: ListStyle,
    val colors: ContentDimens,
    val dimens: ContentPadding,
    val onItemClick: Function1<ItemModel, Unit>,
    val actions: ThreadErrorLambda
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        AccountUiState.ItemRow(
            item,
            showHeader,
            showFooter,
            showDivider,
            style,
            colors,
            dimens,
            null,
            ItemClickLambda(item, onItemClick, actions, 3)
        )
    }
}
