/*
 * Marks an earlier sign-in day as signed, credits that day's coins minus the make-up cost fillCoin
 * and closes the make-up dialog. A day not found in signInDays changes nothing.
 */
package welfare2

import android.util.Log
import kotlinx.coroutines.flow.update

internal suspend fun makeUpSignIn(model: WelfareScreenModel, day: Int) {
    try {
        val signInDay = model.state.value.signInDays.find { it.day == day }
        if (signInDay != null) {
            val updatedDays = model.state.value.signInDays.map {
                if (it.day == day) it.copy(isSignedIn = true) else it
            }
            model.mutableStateFlow.update {
                // With 100 coins, a day reward of 10 and a fillCoin of 30, the new total is 100 +
                // 10 - 30 = 80.
                it.copy(
                    signInDays = updatedDays,
                    userCoins = it.userCoins + signInDay.coins - it.fillCoin,
                    showMakeUpDialog = false,
                )
            }
        }
    } catch (e: Exception) {
        Log.e("WelfareCenterScreenModel", "❌ 补签失败", e)
    }
}
