/*
 * Works out the last scroll direction by comparing the list's first visible position with the one
 * it held at the last read.
 */
package scrollstate

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember

/** True while the list is at its top or was last scrolled up (the add button then shows its text). */
@Composable
fun LazyListState.rememberBooleanState(): Boolean {
    // Keyed by the list state, so a new LazyListState starts its own history.
    val previousIndex = remember(this) { mutableIntStateOf(firstVisibleItemIndex) }
    val previousOffset = remember(this) { mutableIntStateOf(firstVisibleItemScrollOffset) }
    val up by remember(this) {
        derivedStateOf {
            val index = firstVisibleItemIndex
            val offset = firstVisibleItemScrollOffset
            // A change of item decides the result; otherwise the offset does. From (3, 40) to (2,
            // 100) is up, true. From (3, 40) to (3, 60) is down, false. An equal offset counts as
            // up, so the first read is true.
            val result = if (previousIndex.intValue != index) previousIndex.intValue > index else previousOffset.intValue >= offset
            // Storing the position here makes the next read compare against this one, not against
            // the first.
            previousIndex.intValue = index
            previousOffset.intValue = offset
            result
        }
    }
    return up
}
