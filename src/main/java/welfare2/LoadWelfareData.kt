/*
 * Collects the repository's flow, parses each emitted result into a WelfareResponse and copies its
 * fields into the screen state. Each emission replaces coins, tasks, sign-in days and withdraw
 * text and clears isLoading and error. A failure anywhere, including the repository cast or a
 * failed result, lands in one catch that stops loading and sets an error key.
 */
package welfare2

import android.util.Log
import app.welfare.WelfareApiStub
import app.welfare.WelfareResponse
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

internal suspend fun loadWelfareData(model: WelfareScreenModel) {
    try {
        // If the repository is another type, this cast throws ClassCastException, and the catch
        // turns it into the load error.
        val repository = model.repository as WelfareApiStub
        // A failed request rethrows here and ends in the catch below.
        repository.failedFlow()
            .map { WelfareResponse.parse(it.getOrThrow()) }
            .collect { response ->
                val usedFake = response.code == 0 && response.data != null &&
                        (response.message.contains("假数据") || response.message.contains("fake"))
                // isUsingFakeData is true only for code 0 with non-null data and a message
                // containing one of two marker strings.
                model.mutableStateFlow.update {
                    it.copy(
                        isLoading = false,
                        userCoins = response.userCoins,
                        todayCoins = response.todayCoins,
                        fillCoin = response.fillCoin,
                        withdrawTxt = response.withdrawTxt,
                        signInDays = response.signInDays,
                        isSignedToday = response.signed,
                        newsTask = response.newsTask,
                        dayTask = response.dayTask,
                        readTask = response.readTask,
                        error = null,
                        isUsingFakeData = usedFake,
                    )
                }
            }
    } catch (e: Exception) {
        Log.e("WelfareCenterScreenModel", "❌ 加载数据异常", e)
        model.mutableStateFlow.update {
            it.copy(
                isLoading = false,
                error = "welfare_data_load_exception",
                isUsingFakeData = false,
            )
        }
    }
}
