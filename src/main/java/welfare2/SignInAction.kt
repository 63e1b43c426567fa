/*
 * Signs in for the given day through the API flow. On each successful result with code 1, it adds
 * the returned coins to both totals, marks today and that day as signed and opens the reward
 * dialog. Failed results and other codes leave the state unchanged. Only a thrown exception sets
 * the retry error key.
 */
package welfare2

import android.util.Log
import app.welfare.WelfareApiStub
import kotlinx.coroutines.flow.update

internal suspend fun signInAction(model: WelfareScreenModel, day: Int) {
    try {
        // If the repository is another type, this cast throws and execution reaches the catch.
        val api = model.repository as WelfareApiStub
        api.signIn(day)
            .collect { result ->
                result.onSuccess { response ->
                    if (response.code == 1) {
                        model.mutableStateFlow.update {
                            it.copy(
                                userCoins = it.userCoins + response.add,
                                todayCoins = it.todayCoins + response.add,
                                isSignedToday = true,
                                signInDays = it.signInDays.map { d ->
                                    if (d.day == day) d.copy(isSignedIn = true) else d
                                },
                                showSignInDialog = true,
                                signInReward = response.add,
                            )
                        }
                    }
                }
            }
    } catch (e: Exception) {
        Log.e("WelfareCenterScreenModel", "❌ 签到异常", e)
        model.mutableStateFlow.update {
            it.copy(error = "signin_exception_retry")
        }
    }
}
