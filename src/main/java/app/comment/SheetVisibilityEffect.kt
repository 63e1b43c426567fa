/*
 * Suspending effect that watches a scroll value and toggles visibleState. When sheetData is
 * present, it collects a Long snapshot flow through LongOffsetCollector; otherwise, when listState
 * is present, it collects an Int flow through IntOffsetCollector. Each collector starts at -1, so
 * the first value is only recorded. When both are null, it returns at once.
 */
package app.comment

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import community2.ChapterState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class SheetVisibilityEffect(
  val sheetData: LazyListState?,
  val listState: ScrollState?,
  val visibleState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    when {
      sheetData != null -> {
        val lastOffset = Ref.LongRef()
        lastOffset.element = -1L
        snapshotFlow(ChapterState(sheetData, 6) as () -> Long).collect(LongOffsetCollector(lastOffset, visibleState))
      }
      listState != null -> {
        val lastIndex = Ref.IntRef()
        lastIndex.element = -1
        snapshotFlow(LoadCheck(listState, 0) as () -> Int).collect(IntOffsetCollector(lastIndex, visibleState))
      }
    }
  }
}
