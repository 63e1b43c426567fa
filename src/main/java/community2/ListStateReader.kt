/*
 * Inverts canScrollForward, so it yields true exactly when the list sits at its end, including a
 * list too short to scroll.
 */
package community2

import androidx.compose.foundation.lazy.LazyListState

/**
 * Reads, for snapshotFlow, whether [state]'s list can't scroll further: its end shows, so the
 * collector may load the next page. [kind] 0 is the only reading its callers ask for.
 */
class ListStateReader(private val state: LazyListState, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = !state.canScrollForward
}
