package app.ui5

import haptics.Controller
import haptics.ControllerImpl

class IndexedSuspendLambda(val store: Controller, val onValue: (Int) -> Unit) : suspend (Int) -> Unit {

    /**
     * Haptic feedback is performed before the value is forwarded.
     */
    override suspend fun invoke(value: Int) {
        (store as ControllerImpl).performFeedback(9)
        onValue(value)
    }
}
