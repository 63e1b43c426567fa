/*
 * Wraps a suspend (Int) -> Unit that makes store perform a text-handle-move haptic, then passes
 * the value to onValue.
 */
package app.ui5

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

class IndexedSuspendLambda(val store: HapticFeedback, val onValue: (Int) -> Unit) : suspend (Int) -> Unit {

    override suspend fun invoke(value: Int) {
        store.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        onValue(value)
    }
}
