/*
 * Collects the repository's welfare flow into WelfareResultCollector, catching and dropping any
 * Exception from the fetch or the collection.
 */
package app.lottery

import app.welfare.WelfareApiStub
import kotlinx.coroutines.flow.flowOf

private suspend fun fetchWelfare(screenModel: WelfareScreenModel2) {
    try {
        val start = screenModel.welfareRepository.getWelfare()
        start.collect(WelfareResultCollector(screenModel, 1))
    } catch (e: Exception) {
        // errors while loading are ignored
    }
}
