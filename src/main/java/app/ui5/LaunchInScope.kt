/*
 * Acts as a no-argument function. When invoked, it launches one coroutine in the given scope that
 * hands source to onResult, scrolls listState to item 0, and then sets state to repository.
 */
package app.ui5

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ok.ItemList
import r0.ChapterRef

/**
 * 在给定协程作用域中启动任务的回调
 */
class LaunchInScope(
    val scope: CoroutineScope,
    val source: ItemList,
    val repository: ChapterRef,
    val onResult: (Any?) -> Unit,
    val listState: LazyListState,
    val state: MutableState<ChapterRef?>
) : () -> Unit {

    override fun invoke() {
        val state2 = this.state
        val source2 = source
        val repository2 = repository
        val onResult2 = onResult
        val listState2 = listState
        // invoke returns before these steps run, and state is set only after the suspending scroll
        // finishes.
        scope.launch {
            onResult2(source2)
            listState2.scrollToItem(0)
            state2.value = repository2
        }
        return Unit
    }
}
