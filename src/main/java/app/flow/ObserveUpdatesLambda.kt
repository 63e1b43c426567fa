/*
 * Derives a flow from the owner's stateFlow through LatestTransform(3), which is restarted on each
 * new state and drops consecutive duplicates. It then runs CollectUpdatesLambda on that flow
 * inside a supervisor scope.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.supervisorScope

class ObserveUpdatesLambda(val owner: AppTextColors) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val downloadJobFlow = owner.stateFlow.transformLatest(LatestTransform(3)).distinctUntilChanged()
        supervisorScope(CollectUpdatesLambda(downloadJobFlow, owner))
    }
}
