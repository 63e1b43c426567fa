package app.lottery

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun WelfareScreenModel2.loadWelfareLambda() {
        // Any exception from the stream is swallowed here, and the only effect is ending loading.
        screenModelScope.launch {
            try {
                welfareRepository
                    .getWelfare()
                    .collect(WelfareResultCollector(this@loadWelfareLambda, 0))
            } catch (e: Exception) {
                mutableStateFlow.update { it.copy(isLoading = false) }
            }
        }
    }
