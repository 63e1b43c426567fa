/*
 * Refreshes the screen model until its filter list is non-empty. It makes at most nine refreshes,
 * over about two seconds.
 */
package app.screen

import androidx.compose.runtime.State
import app.filter.FilterState
import app.filter.ScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@Suppress("FunctionName") // "ktlint:standard:function-naming"
internal suspend fun CoroutineScope.StatePollingLambda(
    model: ScreenState,
    stateFlow: State<FilterState>,
) {
    // Reads the composed state, so a model whose filters have already loaded is not refreshed.
    if (stateFlow.value.filters.isNotEmpty()) return
    model.refresh()
    // 最多轮询 8 次（每次间隔 250ms），直到 filters 非空。
    repeat(8) {
        delay(250)
        model.refresh()
        if (model.state.value.filters.isNotEmpty()) return
    }
}
