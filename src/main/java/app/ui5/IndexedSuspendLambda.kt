package app.ui5

import androidx.compose.ui.hapticfeedback.HapticFeedback as Controller
import androidx.compose.ui.hapticfeedback.HapticFeedback as ControllerImpl
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

class IndexedSuspendLambda(val store: Controller, val onValue: (Int) -> Unit) : suspend (Int) -> Unit {

    /**
     * Haptic feedback is performed before the value is forwarded.
     */
    override suspend fun invoke(value: Int) {
        (store as ControllerImpl).performHapticFeedback(HapticFeedbackType(9))
        onValue(value)
    }
}
