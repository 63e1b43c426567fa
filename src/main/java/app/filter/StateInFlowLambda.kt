/*
 * Builds, for one manga, a StateFlow that follows the owner's source for that manga's key and
 * provider, passed through FlowTransform and started in the owner's model scope.
 */
package app.filter

import flows.FlowTransform
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import remote.Manga
import support.ModelScopes

class StateInFlowLambda(private val owner: ScreenState) {
    suspend fun invoke(item: Manga): StateFlow<Manga> {
        val source = owner.source
        val downloadProvider = item.provider
        return FlowTransform(5, source.observe(item.key, downloadProvider), item)
            .stateIn(ModelScopes.scopeOf(owner))
    }
}
