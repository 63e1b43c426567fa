package app.coroutine

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.util.fastAll
import androidx.compose.ui.util.fastAny
import androidx.compose.ui.util.fastFirstOrNull
import kotlin.jvm.internal.Ref

/**
 * Follows the pointer held in [currentRef] until all pointers are up, a change is consumed or
 * leaves the bounds. [fallbackRef] receives the latest change of that pointer, or null if it is gone.
 */
internal suspend fun AwaitPointerEventScope.selectLatest(
    currentRef: Ref.ObjectRef<PointerInputChange>,
    fallbackRef: Ref.ObjectRef<PointerInputChange?>,
) {
    var finished = false
    while (!finished) {
        // Each loop waits for a Main pass and then a Final pass, so both passes of every event are
        // inspected before deciding to stop.
        val event = awaitPointerEvent(PointerEventPass.Main)
        if (event.changes.fastAll { it.changedToUp() }) {
            finished = true
        }
        if (event.changes.fastAny { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
            finished = true
        }
        // The final pass shows whether another handler consumed the event.
        val consumeCheck = awaitPointerEvent(PointerEventPass.Final)
        if (consumeCheck.changes.fastAny { it.isConsumed }) {
            finished = true
        }
        // When the followed pointer lifts while another is still down, tracking moves to the first
        // pressed change; with none left the loop ends.
        if (isPointerUp(event, currentRef.element.id)) {
            val pressed = event.changes.fastFirstOrNull { it.pressed }
            if (pressed != null) {
                currentRef.element = pressed
                fallbackRef.element = pressed
            } else {
                finished = true
            }
        } else {
            // Stays null if the followed pointer is absent from this event.
            fallbackRef.element = event.changes.fastFirstOrNull { it.id == currentRef.element.id }
        }
    }
}
