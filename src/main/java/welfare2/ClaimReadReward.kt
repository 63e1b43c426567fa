/*
 * Credits the reward of the read task's current step to both coin totals and opens the reward
 * dialog, logging any exception.
 */
package welfare2

import android.util.Log
import kotlinx.coroutines.flow.update

internal suspend fun claimReadReward(readTask: ReadTask, model: WelfareScreenModel) {
    try {
        // stateKey is used as an index into list; out of range gives a reward of 0, and the dialog
        // still opens.
        val reward = readTask.list.getOrNull(readTask.stateKey)?.cion ?: 0

        model.mutableStateFlow.update {
            it.copy(
                userCoins = it.userCoins + reward,
                todayCoins = it.todayCoins + reward,
                showSignInDialog = true,
                signInReward = reward,
            )
        }
    } catch (e: Exception) {
        Log.e("WelfareCenterScreenModel", "❌ 领取阅读奖励失败", e)
    }
}
