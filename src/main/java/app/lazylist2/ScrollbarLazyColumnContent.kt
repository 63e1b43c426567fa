/*
 * Fills a lazy column in a fixed order: an optional header item, then one settings item, then one
 * entry per element of items. The config, context, scrollbar flag, onEmpty, onSelect and colors go
 * only to the settings item. onItemClick and onItemLongClick go only to the per-row content.
 */
package app.lazylist2

import android.content.Context
import androidx.compose.runtime.MutableState
import announcement.SwitchLambda
import app.jobs.SettingsLambda
import app.navigation3.IndexedListLambda
import composelambda.ComposableLambda
import lazylist.LazyListBuilder
import lazylist.LazyListScope
import listkeys.LazyItemWrapper
import ok.ItemList
import records.RecordList

class ScrollbarLazyColumnContent(
    val config: RecordList,
    val items: ItemList,
    val context: Context,
    val scrollbarEnabled: Boolean,
    val onEmpty: Function0<*>,
    val onSelect: Function1<*, *>,
    val colors: MutableState<*>,
    val onItemClick: Function1<*, *>,
    val onItemLongClick: Function1<*, *>
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // The header is added only when config.hasHeader is true; without it the settings item
        // sits at index 0.
        if (this.config.hasHeader) {
            LazyListScope.item(scope, null, `ComposableSingletons$CallRecordListKt`.headerContent, 3)
        }
        val settingsLambda = SettingsLambda(this.config, this.context, this.scrollbarEnabled, this.onEmpty, this.onSelect, this.colors)
        LazyListScope.item(scope, null, ComposableLambda(settingsLambda, true, -227267019), 3)
        val switchLambda = SwitchLambda(8)
        // The size is read once per invocation. The later cast to LazyListBuilder throws if the
        // scope is some other LazyListScope implementation.
        val size = this.items.size
        val lazyItemWrapper = LazyItemWrapper(4, switchLambda, this.items)
        val indexedListLambda = IndexedListLambda(this.items, 8)
        val lazyItemContent = LazyItemContent(0, this.items, this.onItemClick, this.onItemLongClick)
        val itemContent = ComposableLambda(lazyItemContent, true, -632812321)
        (scope as LazyListBuilder).items(size, lazyItemWrapper, indexedListLambda, itemContent)
    }
}
