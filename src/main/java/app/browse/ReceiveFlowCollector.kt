/*
 * Copies the filter-mode channel into a Compose state. invoke suspends for as long as collection
 * goes on.
 */
package app.browse

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import androidx.compose.runtime.MutableState

/** 收集过滤模式开关，写入状态。 */
internal class ReceiveFlowCollector {
    suspend operator fun invoke(
        filterModeState: MutableState<Boolean>,
    ) {
        // Each received flag overwrites the state, so the newest value wins.
        ProxyFilterMapper.filterChannel().receiveAsFlow().collectLatest { enabled ->
            filterModeState.value = enabled
        }
    }
}
