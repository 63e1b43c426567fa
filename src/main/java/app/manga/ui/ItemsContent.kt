/*
 * Acts as a one-argument callback in one of two modes, and the public constructor used decides
 * which. Passing the handler first gives kind 0, which looks up the item at a given index and
 * hands it to the handler. Passing the list first gives kind 1, which adds every item of the list
 * to a lazy list, with a key and content type per index, and renders each row with the same
 * handler.
 */
package app.manga.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui3.DispatchLambda
import feedback.FeedbackListContent
import app.lambdas.ItemList

/**
 * kind 0: reports the item at the given index through [onSelect].
 * kind 1: fills a lazy list with one row per item of [items].
 */
class ItemsContent private constructor(
    val kind: Int,
    val onSelect: (Any?) -> Unit,
    val items: ItemList<Any?>,
) : (Any?) -> Unit {

    constructor(onSelect: (Any?) -> Unit, items: ItemList<Any?>) : this(0, onSelect, items)

    constructor(items: ItemList<Any?>, onSelect: (Any?) -> Unit) : this(1, onSelect, items)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> run {
                // A non-Int argument throws ClassCastException here.
                val index: Int = p1 as Int
                val item: Any? = items.get(index)
                onSelect(item)
            }
            else -> run {
                val lazyListScope: LazyListScope = p1 as LazyListScope
                val keyFn: DispatchLambda = DispatchLambda(6)
                val contentTypeFn: DispatchLambda = DispatchLambda(7)
                val list: ItemList<Any?> = items
                // The size is read once per call, so the number of rows added matches the list's
                // length at this moment.
                val count: Int = list.size
                val k: (Int) -> Any = { index: Int -> keyFn.invoke(list, index) }
                val ct: (Int) -> Any = { index: Int -> contentTypeFn.invoke(list, index) }
                val renderer: ComposableLambda = composableLambdaInstance(
                        -632812321, true, FeedbackListContent(2, list, onSelect))
                lazyListScope.items(count, k, ct, renderer)
            }
        }
    }
}
