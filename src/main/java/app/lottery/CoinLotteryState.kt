package app.lottery

import androidx.compose.runtime.Immutable

/**
 * Mode value that makes LotteryResponseCollector and WelfareResultCollector parse the initial
 * prize list instead of a draw result.
 */
const val MODE_INIT_LOAD = 0

/**
 * Every field is a val and updates go through copy, so Compose can skip recomposition when the
 * state is unchanged.
 */
@Immutable
data class CoinLotteryState constructor(
    // 基础数据
    val isLoading: Boolean,
    val prizeList: List<CoinPrize>,
    val remainingTimes: Int,
    val dailyLimit: Int,
    val userCoin: Int,
    val requiredCoin: Int,
    val rules: List<String>,

    // 动画控制
    val isRunning: Boolean,
    val rotation: Float,
    val winIndex: Int,  // 中奖索引（根据服务端返回的 id 匹配）
    val showDialog: Boolean,
    val showAdButton: Boolean,
    val finalReward: String,
    val drawId : Int,
    val loadAnimating: Boolean,
    val animationStep: Int,
) {
    /** The state before the first load: loading, nothing drawn. */
    constructor() : this(true, emptyList(), 0, 0, 0, 0, emptyList(), false, 0f, -1, false, false, "", 0, false, 0)
}
