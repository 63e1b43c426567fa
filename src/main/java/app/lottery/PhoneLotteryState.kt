/*
 * Holds one snapshot of the lottery screen's data: loading flag, prizes, draw counts and rules,
 * the wheel's position and winner, and dialog and reward display.
 */
package app.lottery

data class PhoneLotteryState(
    val isLoading: Boolean,
    val prizeList: List<Prize>,
    val remainingTimes: Int,
    val dailyLimit: Int,
    val rules: List<String>,
    val isRunning: Boolean,
    val currentIndex: Int,
    val winIndex: Int,
    val showDialog: Boolean,
    val showAdButton: Boolean,
    val finalReward: String,
    val drawId: Int,
    // Set when a draw's run ends.
    val foundData: Boolean = false,
    val drawFinished: Boolean = false,
)
