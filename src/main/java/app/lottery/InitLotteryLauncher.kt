/*
 * Starts the initial lottery data load in a coroutine tied to the screen model's lifetime.
 */
package app.lottery

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch

class InitLotteryLauncher(private val screenModel: WelfareScreenModel) {
    fun start() {
        screenModel.screenModelScope.launch { loadInitialData(screenModel) }
    }
}
