/*
 * Starts loadWelfareLambda in a coroutine on the screen model's scope and returns without waiting
 * for it.
 */
package app.lottery

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch

fun WelfareInitJob(screenModel: WelfareScreenModel2) {
    screenModel.screenModelScope.launch {
        screenModel.loadWelfareLambda()
    }
}
