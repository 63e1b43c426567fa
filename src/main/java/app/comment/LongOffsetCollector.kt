package app.comment

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class LongOffsetCollector(
  val lastOffset: Ref.LongRef,
  val visibleState: MutableState<Boolean>,
) : FlowCollector<Long> {
  /**
   * Keeps lastOffset as the previous value across emissions. It holds -1 until the first emission
   * arrives.
   */
  override suspend fun emit(`value`: Long) {
    val previous = lastOffset.element
    // A negative value means nothing has been seen yet.
    if (previous < 0L) {
      // The first value is only a baseline, so the visibility never flips on the first emission.
      lastOffset.element = value
      return
    }

    // Only a move of more than 12 in either direction changes the visibility.
    val dy = value - previous
    // A change of exactly 12 or less leaves the state alone. From 100, 113 shows and 87 hides.
    when {
      dy > 12L -> visibleState.`value` = true
      dy < -12L -> visibleState.`value` = false
    }
    // Updated on every emission, so small steps never add up to cross the threshold.
    lastOffset.element = value
  }
}
