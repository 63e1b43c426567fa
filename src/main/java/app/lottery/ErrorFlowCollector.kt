/*
 * Runs the owner's failure path by sending the API's result once through a single-value flow into
 * LotteryResponseCollector. If any exception is thrown, the state is replaced by copy(null).
 */
package app.lottery

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update

private class ErrorFlowCollector(private val owner: WelfareScreenModel) {

    suspend fun run() {
        try {
            val result = owner.api.failure() // always returns a failed Result
            flowOf(result).collect(LotteryResponseCollector(owner))
        } catch (e: Exception) {
            owner.mutableState.update { tail -> tail.copy(null) }
        }
    }
}
