/*
 * Starts the initial welfare load in the screen model's scope and passes each repository result to
 * a collector in init mode; a thrown exception only clears isLoading.
 */
package app.lottery

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun WelfareScreenModel2.loadWelfareLambda() {
        screenModelScope.launch {
            try {
                welfareRepository
                    .getWelfare()
                    .collect(WelfareResultCollector(this@loadWelfareLambda, MODE_INIT_LOAD))
            } catch (e: Exception) {
                mutableStateFlow.update { it.copy(isLoading = false) }
            }
        }
    }
