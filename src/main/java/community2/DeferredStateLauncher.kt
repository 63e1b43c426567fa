package community2

import app.community2.CommunityReplyInboxScreenModel
import app.community2.LoadNextPageLambda
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts loading the next inbox page when nothing is loading and more items remain. */
class DeferredStateLauncher(val model: CommunityReplyInboxScreenModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val screenModel = model
        val snap = screenModel.state.value
        // One snapshot feeds both guards and the loader. A load or refresh already in flight, or
        // no more items, makes this call do nothing.
        if (snap.loading || snap.isRefreshing) return
        if (!snap.hasMore) return
        // Runs on the screen model's scope, not the passed scope, so cancelling that scope does
        // not stop the load.
        screenModel.screenModelScope.launch(block = LoadNextPageLambda(screenModel, snap))
    }
}
