package welfare2

import android.util.Log
import kotlinx.coroutines.flow.update

internal suspend fun claimDayTaskReward(model: WelfareScreenModel, task: WelfareTask) {
    try {
        // Update task state
        val updatedTasks = model.state.value.dayTask.map {
            if (it.id == task.id) it.copy(doneState = 1) else it
        }

        // Update user coins
        model.mutableState.update {
            it.copy(
                userCoins = it.userCoins + task.coins,
                todayCoins = it.todayCoins + task.coins,
                dayTask = updatedTasks,
                showSignInDialog = true,
                signInReward = task.coins,
            )
        }
    } catch (e: Exception) {
        Log.e("WelfareCenterScreenModel", "❌ 领取奖励失败", e)
    }
}
