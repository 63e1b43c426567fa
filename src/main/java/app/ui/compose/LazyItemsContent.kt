/*
 * Fills a LazyListScope with one entry per element of the item list, each drawn by a single
 * LazyItemContent shared by all rows.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyListScope

internal class LazyItemsContent(
    val items: ItemList,
    val showHeader: Boolean,
    val showFooter: Boolean,
    val showDivider: Boolean,
    val style: ListStyle,
    val colors: ContentDimens,
    val dimens: ContentPadding,
    val onItemClick: Function1<ItemModel, Unit>,
    val actions: ThreadErrorLambda
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val list = items
        val size = list.size
        val content = LazyItemContent(
            items,
            showHeader,
            showFooter,
            showDivider,
            style,
            colors,
            dimens,
            onItemClick,
            actions
        )
        // The count is read once when this runs, so rows receive indices 0 until size; a null key
        // makes the lazy list key rows by their position.
        scope.items(
            count = size,
            key = null,
            contentType = KeyLambda(list, 21),
            itemContent = { index -> content(this, index) }
        )
    }
}
