package app.lottery

import app.welfare.WelfareApiStub
import cafe.adriel.voyager.core.model.StateScreenModel
import kotlinx.coroutines.flow.MutableStateFlow
import uy.kohesive.injekt.Injekt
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
}
