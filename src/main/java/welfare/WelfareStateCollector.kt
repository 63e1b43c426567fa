/*
 * Turns flow emissions into updates of the welfare view model's state holders, with the mode given
 * at construction choosing the branch. Each lambda that starts a collection builds a fresh
 * instance. Mode 0 ignores the emitted value and reads the token from the user repository; when a
 * login is detected, it starts the same load that LoadWelfareLambda runs, which feeds a new mode 1
 * collector. All other modes expect each value to be a Result and fold it, so a value of another
 * type fails the cast.
 */
package welfare

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Shared collector for the welfare screen: mode 0 reacts to login changes, mode 1 applies
 * loaded welfare data, mode 2 checks the lightweight coin count and any other mode checks
 * the coin count from the full welfare data.
 */
internal class WelfareStateCollector(
    private val viewModel: WelfareViewModel,
    private val mode: Int,
) : FlowCollector<Any?> {
    /**
     * Called once per upstream value. In mode 0 the load is launched in viewModelScope, so emit
     * returns before that load finishes.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val currentLogin = (viewModel.userRepository as app.prefs.TrackRepository).hasToken()
                // viewModel.loaded holds the last login state seen, and an equal value does
                // nothing. For example, emissions reading false, true, true start exactly one
                // load, on the second emission.
                if (currentLogin != viewModel.loaded) {
                    viewModel.loaded = currentLogin
                    if (currentLogin) {
                        // The load is launched rather than awaited, so this collector can take
                        // further requests while it runs; its steps match LoadWelfareLambda.
                        viewModel.viewModelScope.launch {
                            viewModel.loginState.value = true
                            // Clears the previous error message before the new attempt.
                            viewModel.pendingTask.value = null
                            try {
                                (viewModel.welfareRepository as app.welfare.WelfareApiStub).failedFlow()
                                    .conflate()
                                    .flowOn(kotlinx.coroutines.Dispatchers.IO)
                                    .collect(WelfareStateCollector(viewModel, 1))
                            } catch (e: Exception) {
                                Log.e("WelfareViewModel", "\u798f\u5229\u4e2d\u5fc3\u8bf7\u6c42\u5f02\u5e38", e)
                                // As in LoadWelfareLambda, a null exception message is stored as
                                // the text "null".
                                viewModel.pendingTask.value = "${e.message}"
                            } finally {
                                viewModel.loginState.value = false
                            }
                        }
                    } else {
                        // On logout every task list, the coin stats, signed days and
                        // mutableSubmitting are reset. A later login therefore starts from empty
                        // state instead of the previous account's data.
                        viewModel.mutableSignInList.value = emptyList()
                        viewModel.mutableNewsTasks.value = emptyList()
                        viewModel.mutableDayTasks.value = emptyList()
                        viewModel.mutableReadTasks.value = emptyList()
                        viewModel.mutableCoinStats.value = app.task.CoinInfo(0, 0, 0)
                        viewModel.mutableSignedDays.value = 0
                        viewModel.mutableSubmitting.value = false
                    }
                }
            }
            1 -> {
                // Only the Result type is checked at runtime, not its element type, so the flow
                // must emit Result<String>.
                val result = value as Result<String>
                result.fold(
                    onSuccess = { rawWelfare ->
                        try {
                            rawWelfare.take(200)
                            // parseWelfareData may throw. The catch below then applies
                            // createDefaultWelfareData, so the holders still receive a complete
                            // set of values.
                            val welfareData = viewModel.parseWelfareData(rawWelfare)
                            viewModel.mutableSignInList.value = welfareData.signinList
                            viewModel.mutableNewsTasks.value = welfareData.newsTask
                            viewModel.mutableDayTasks.value = welfareData.dayTask
                            viewModel.mutableReadTasks.value = welfareData.readTask
                            val amtAndRemain = welfareData.user
                            // A missing user becomes CoinInfo(0, 0, 0) with signedDays 0, so
                            // mutableCoinStats is not set to null on this path.
                            viewModel.mutableCoinStats.value = amtAndRemain ?: app.task.CoinInfo(0, 0, 0)
                            viewModel.mutableSignedDays.value = amtAndRemain?.signedDays ?: 0
                            // This is set true on success and on both fallback paths, so it marks
                            // that some result, parsed or default, has been applied; logout sets
                            // it back to false.
                            viewModel.mutableSubmitting.value = true
                        } catch (e: Exception) {
                            Log.e("WelfareViewModel", "\u274C \u89E3\u6790\u798F\u5229\u4E2D\u5FC3\u6570\u636E\u5931\u8D25", e)
                            // The parse error's message is stored before the default data replaces
                            // the lists.
                            viewModel.pendingTask.value = "${e.message}"
                            val fallback = viewModel.createDefaultWelfareData()
                            viewModel.mutableSignInList.value = fallback.signinList
                            viewModel.mutableNewsTasks.value = fallback.newsTask
                            viewModel.mutableDayTasks.value = fallback.dayTask
                            viewModel.mutableReadTasks.value = fallback.readTask
                            val amtAndRemain = fallback.user
                            viewModel.mutableCoinStats.value = amtAndRemain ?: app.task.CoinInfo(0, 0, 0)
                            viewModel.mutableSignedDays.value = amtAndRemain?.signedDays ?: 0
                            viewModel.mutableSubmitting.value = true
                        }
                    },
                    onFailure = { e ->
                        Log.e("WelfareViewModel", "\u274C \u52A0\u8F7D\u798F\u5229\u4E2D\u5FC3\u6570\u636E\u5931\u8D25", e)
                        viewModel.pendingTask.value = "${e.message}"
                        val fallback = viewModel.createDefaultWelfareData()
                        viewModel.mutableSignInList.value = fallback.signinList
                        viewModel.mutableNewsTasks.value = fallback.newsTask
                        viewModel.mutableDayTasks.value = fallback.dayTask
                        viewModel.mutableReadTasks.value = fallback.readTask
                        val amtAndRemain = fallback.user
                        viewModel.mutableCoinStats.value = amtAndRemain ?: app.task.CoinInfo(0, 0, 0)
                        viewModel.mutableSignedDays.value = amtAndRemain?.signedDays ?: 0
                        viewModel.mutableSubmitting.value = true
                    }
                )
            }
            // The lightweight count is compared with the coins field of the current stats. An
            // equal count and a failed Result both only log, so state changes only when the counts
            // differ.
            2 -> {
                val result = value as Result<Int>
                result.fold(
                    onSuccess = { lightweightCoins ->
                        val localCoins = viewModel.mutableCoinStats.value.coins
                        if (lightweightCoins != localCoins) {
                            viewModel.mutableCoinStats.value = viewModel.mutableCoinStats.value.copy(jcion = lightweightCoins)
                        } else {
                            Log.d("WelfareViewModel", "\u2705 \u8F7B\u91CF\u7EA7\u91D1\u5E01\u9A8C\u8BC1\u901A\u8FC7\uFF0C\u672C\u5730\u72B6\u6001\u51C6\u786E")
                        }
                    },
                    onFailure = { e -> Log.w("WelfareViewModel", "${e.message}") }
                )
            }
            else -> {
                // This takes the same Result<String> as mode 1, but parses it only to compare coin
                // counts; the lists, signed days and mutableSubmitting are not touched.
                val result = value as Result<String>
                result.fold(
                    onSuccess = { rawWelfare ->
                        try {
                            val welfareData = viewModel.parseWelfareData(rawWelfare)
                            // A missing user counts as 0 coins. For example, a local count of 5
                            // with no user in the response is treated as a mismatch.
                            val serverCoins = welfareData.user?.coins ?: 0
                            val localCoins = viewModel.mutableCoinStats.value.coins
                            if (serverCoins != localCoins) {
                                viewModel.mutableCoinStats.value = viewModel.mutableCoinStats.value.copy(jcion = serverCoins)
                            } else {
                                Log.d("WelfareViewModel", "\u2705 \u5B8C\u6574\u91D1\u5E01\u9A8C\u8BC1\u901A\u8FC7\uFF0C\u672C\u5730\u72B6\u6001\u51C6\u786E")
                            }
                        } catch (e: Exception) {
                            Log.w("WelfareViewModel", "\u26A0\uFE0F \u5B8C\u6574\u9A8C\u8BC1\u65F6\u6570\u636E\u89E3\u6790\u5F02\u5E38\uFF0C\u4FDD\u6301\u5F53\u524D\u72B6\u6001", e)
                        }
                    },
                    onFailure = { e -> Log.w("WelfareViewModel", "${e.message}") }
                )
            }
        }
    }
}
