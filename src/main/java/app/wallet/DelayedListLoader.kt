/*
 * After a one-second delay, fills the list with RechargeScreen sample records, then passes false
 * for the loading state to RechargeScreen.updateLoading.
 */
package app.wallet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedListLoader(
    private val listState: MutableState<List<Any>>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun load() {
        delay(1000)
        val records = RechargeScreen.getSampleRecords(RechargeScreen.defaultRecords)
        listState.value = records
        RechargeScreen.updateLoading(loadingState, false)
    }
}
