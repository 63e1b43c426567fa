/*
 * Waits two seconds, then reads the prize at the winning index and, only when its type is 1,
 * passes one stub failure result to ItemCollector.
 */
package app.lottery

import app.flow.ItemCollector
import app.welfare.WelfareApiStub
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf

private suspend fun selectAfterDelay(screenModel: WelfareScreenModel) {
    delay(2000)
    // getOrNull returns null for an out-of-range index such as the initial -1, so no result is
    // sent.
    val prize = screenModel.state.value.prizeList.getOrNull(screenModel.state.value.winIndex)
    if (prize?.type == 1) {
        val curEnlight = screenModel.state.value.drawId

        flowOf(WelfareApiStub.failure()).collect(ItemCollector(17, screenModel, prize))
    }
}
