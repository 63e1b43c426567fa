/*
 * After a two-second delay, claims the prize at the current winIndex with the current drawId and
 * passes each result to ItemCollector.
 */
package app.lottery

import app.flow.ItemCollector
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun WelfareScreenModel2.pickWinnerLambda() {
        screenModelScope.launch {
            delay(2000L)
            val winIndex = state.value.winIndex
            // An out-of-range winIndex, for example with an empty prize list, ends the coroutine
            // without any request.
            val prize = state.value.prizeList.getOrNull(winIndex) ?: return@launch
            val drawId = state.value.drawId
            welfareRepository
                .pickPrize(prize.id, drawId)
                .collect(ItemCollector(16, this@pickWinnerLambda, prize))
        }
    }
