package app.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type

/** Runs [action] when an Enter key (hardware or numpad) is released; Enter key events are consumed. */
fun Modifier.runOnEnterKeyPressed(action: () -> Unit): Modifier = onPreviewKeyEvent {
    when (it.key) {
        Key.Enter, Key.NumPadEnter -> {
            if (it.type == KeyEventType.KeyUp) action()
            true
        }
        else -> false
    }
}
