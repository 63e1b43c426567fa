/*
 * Returns true unless settle checking is enabled and the flow's current manga is settled.
 */
package app.filter

import kotlinx.coroutines.flow.StateFlow
import remote.Manga

class FlowSettledCheck(private val owner: ScreenState) {
    suspend fun invoke(flow: StateFlow<Manga>): Boolean = !owner.settleCheckEnabled || !flow.value.settled
}
