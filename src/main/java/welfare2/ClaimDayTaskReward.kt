/*
 * Marks one day task done and credits its cion to both coin totals in a single state update,
 * opening the reward dialog with that amount; any exception is only logged.
 */
package welfare2

import android.util.Log
import kotlinx.coroutines.flow.update

internal suspend fun claimDayTaskReward(model: WelfareScreenModel, task: WelfareTask) {
    try {
        // Update task state
        val updatedTasks = model.state.value.dayTask.map {
            // Matches by id, so every task sharing that id gets doneState 1.
            if (it.id == task.id) it.copy(doneState = 1) else it
        }

        // Update user coins
        model.mutableStateFlow.update {
            it.copy(
                userCoins = it.userCoins + task.cion,
                todayCoins = it.todayCoins + task.cion,
                dayTask = updatedTasks,
                showSignInDialog = true,
                signInReward = task.cion,
            )
        }
    } catch (e: Exception) {
        Log.e("WelfareCenterScreenModel", "❌ 领取奖励失败", e)
    }
}
