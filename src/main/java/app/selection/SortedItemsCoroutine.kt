/*
 * Sorts each new item list with SortComparator(28) and stores it in the selection screen's state.
 * Empty becomes a Loaded with an empty unused list and default false. An existing Loaded keeps its
 * other fields.
 */
package app.selection

import app.flow.SortComparator

class SortedItemsCoroutine(
    val model: ItemSelectionScreen
) : suspend (List<Any?>) -> Unit {

    override suspend fun invoke(list: List<Any?>) {
        val mutableState = model.mutableState
        do {
            val prev = mutableState.value
            // The sort runs inside the retry loop, so a failed compareAndSet repeats it.
            val sorted = list.sortedWith(SortComparator(28))
            val next = when (prev) {
                Empty -> Loaded(
                    items = sorted,
                    unused = emptyList(),
                    default = false
                )
                is Loaded -> prev.copy(items = sorted)
            }
        } while (!mutableState.compareAndSet(prev, next))
    }
}
