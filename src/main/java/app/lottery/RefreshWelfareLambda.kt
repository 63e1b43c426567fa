/*
 * Requests a draw and passes each result to a collector in draw mode; any exception is dropped and
 * the state is left unchanged.
 */
package app.lottery

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch

fun WelfareScreenModel2.refreshWelfareLambda() {
        screenModelScope.launch {
            try {
                welfareRepository
                    .draw()
                    .collect(WelfareResultCollector(this@refreshWelfareLambda, 1))
            } catch (e: Exception) {
                // 忽略抽奖请求失败
            }
        }
    }
