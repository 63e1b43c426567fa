package app.comment

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class IntOffsetCollector(
  val lastIndex: Ref.IntRef,
  val visibleState: MutableState<Boolean>,
) : FlowCollector<Int> {
  /**
   * Keeps lastIndex as the previous value across emissions. It holds -1 until the first emission
   * arrives.
   */
  override suspend fun emit(`value`: Int) {
    val previous = lastIndex.element
    // A negative value means nothing has been seen yet.
    if (previous < 0) {
      // The first value only sets the baseline, so no visibility change happens then.
      lastIndex.element = value
      return
    }

    // Only a move of more than 12 in either direction changes the visibility.
    val dy = value - previous
    // A change of 12 or less is ignored. From 40, 53 shows and 27 hides.
    when {
      dy > 12 -> visibleState.`value` = true
      dy < -12 -> visibleState.`value` = false
    }
    // Updated every time, so slow small moves never accumulate into a toggle.
    lastIndex.element = value
  }
}
