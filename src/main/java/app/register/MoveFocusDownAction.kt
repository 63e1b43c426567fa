package app.register

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/**
 * Keyboard action that moves focus to the next field.
 */
class MoveFocusDownAction(
    private val focusManager: FocusManager,
    private val variant: Int
) : (KeyboardActionScope) -> Unit {
    // Every variant moves focus to the next field below.
    override fun invoke(it: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Down)
    }
}
