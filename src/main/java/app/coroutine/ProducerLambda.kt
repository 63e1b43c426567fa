package app.coroutine

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] on [item] with the position of the [pressed] change.
 */
internal suspend fun CoroutineScope.produce(
    block: suspend PressGestureScope.(Offset) -> Unit,
    item: PressGestureScope,
    pressed: PointerInputChange,
) {
    // Only the position of the pressed change reaches block; the change itself is not passed on.
    block(item, pressed.position)
}
