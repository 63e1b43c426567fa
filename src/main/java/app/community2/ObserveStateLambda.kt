/*
 * Collects the store's loggedIn flow as a read-only StateFlow and hands each value to a
 * VisibilityFlowCollector, suspending for as long as collection runs.
 */
package app.community2

import community2.VisibilityFlowCollector
import kotlinx.coroutines.flow.asStateFlow

class ObserveStateLambda(private val model: ThreadScreenModel) {
    suspend fun invoke() {
        model.store.loggedIn.asStateFlow().collect(VisibilityFlowCollector(model, 1))
    }
}
