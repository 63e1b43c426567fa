/*
 * Drives the phone lottery's screen model. Loading the page, drawing and claiming all go through
 * welfareRepository flows, and LotteryResponseCollector writes their responses into the model's
 * state. A draw is refused while none are left or one is running, and resetLotteryState clears the
 * running flag again, so draws and resets must alternate. Results reach the UI only through
 * mutableState updates.
 */
package app.lottery

import app.wallet.mutableState
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The phone lottery's actions that PhoneLotteryScreen, InitLotteryLauncher and
// LotteryResponseCollector call.

/** The lottery's page (prizes, draws left, rules). */
suspend fun loadInitialData(screenModel: WelfareScreenModel) {
    // collect suspends until the flow completes, and every response passes through the collector
    // in its initial-load mode.
    screenModel.welfareRepository.getWelfare("phone").collect(LotteryResponseCollector(screenModel, MODE_INIT_LOAD))
}

/** Loads the page again. */
fun fetchLotteryData(screenModel: WelfareScreenModel) {
    InitLotteryLauncher(screenModel).start()
}

/** Closes the result, so that the next draw can start. */
fun resetLotteryState(screenModel: WelfareScreenModel) {
    screenModel.mutableState.update { it.copy(showDialog = false, isRunning = false, finalReward = "") }
}

/**
 * A draw while draws are left: the server spends the coins and names the prize, the highlight runs
 * to it; two seconds on, a coin prize is claimed (as DelayedSelectionJob does), a phone credit isn't.
 */
fun drawIfAvailable(screenModel: WelfareScreenModel) {
    val state = screenModel.state.value
    // Two taps in a row start one draw only, because the second one sees isRunning.
    if (state.remainingTimes <= 0 || state.isRunning) return
    screenModel.screenModelScope.launch {
        screenModel.welfareRepository.draw("phone").collect(LotteryResponseCollector(screenModel, 1))
        delay(2000)
        val drawn = screenModel.state.value
        // The state is read again after the draw's flow and the delay. A winIndex outside
        // prizeList, such as -1, ends the job with nothing claimed.
        val prize = drawn.prizeList.getOrNull(drawn.winIndex) ?: return@launch
        if (prize.type == 1) {
            screenModel.welfareRepository.pickPrize(prize.id, drawn.drawId).collect { result ->
                result.onSuccess {
                    screenModel.welfareViewModel.refreshData()
                    screenModel.mutableState.update { it.copy(finalReward = "已领取${prize.coin}金币") }
                }
                result.onFailure {
                    screenModel.mutableState.update { it.copy(finalReward = "领取${prize.coin}金币失败") }
                }
            }
        }
    }
}

/** The cells in the order the highlight runs round the grid (ProgressAnimator's order). */
private val RUN_ORDER = listOf(0, 1, 2, 4, 7, 6, 5, 3)

/** Runs the highlight round the grid so that it stops on [targetIndex]. */
suspend fun runWinAnimation(targetIndex: Int, screenModel: WelfareScreenModel) {
    // animateProgress stops on step 34 + its argument.
    val extra = ((RUN_ORDER.indexOf(targetIndex) - 34) % 8 + 8) % 8
    // Example: target cell 4 sits at position 3 in RUN_ORDER. In Kotlin (3 - 34) % 8 is -7, and
    // adding 8 gives 1, so animateProgress(1) stops on step 35; 35 % 8 = 3, which is cell 4 again.
    // A target not in the order gives indexOf -1, and the result still falls in 0..7.
    animateProgress(extra, screenModel)
}
