package app.lottery

import app.welfare.WelfareApiStub
import cafe.adriel.voyager.core.model.StateScreenModel
import kotlinx.coroutines.flow.MutableStateFlow
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get
import welfare.WelfareViewModel

/**
 * The state starts as a default CoinLotteryState until the first load fills it.
 */
class WelfareScreenModel2 : StateScreenModel<CoinLotteryState>(CoinLotteryState()) {

    internal val welfareRepository: WelfareApiStub = Injekt.get()
    internal val welfareViewModel: WelfareViewModel = Injekt.get()

    // 供收集器与协程在类外更新状态
    internal val mutableStateFlow: MutableStateFlow<CoinLotteryState>
        get() = mutableState

    /** The lottery's page: prizes, draws left, coins. */
    fun loadData() = loadWelfareLambda()

    /** A draw: the server spends the coins and names the prize, the wheel turns to it. */
    fun startDraw() = refreshWelfareLambda()

    /** Claims the drawn prize (what pickWinnerLambda claims through app.flow.ItemCollector, which is out of the build). */
    fun autoChange() {
        val prize = state.value.prizeList.getOrNull(state.value.winIndex) ?: return
        screenModelScope.launch {
            welfareRepository.pickPrize(prize.id, state.value.drawId).collect { result ->
                result.onSuccess {
                    welfareViewModel.refreshData()
                    mutableStateFlow.update { it.copy(finalReward = "已领取${prize.coin}金币", showAdButton = false) }
                }.onFailure { e -> mutableStateFlow.update { it.copy(finalReward = e.message ?: "领取失败") } }
            }
        }
    }

    /** Closes the result. */
    fun resetState() = mutableStateFlow.update { it.copy(showDialog = false, finalReward = "") }
}
