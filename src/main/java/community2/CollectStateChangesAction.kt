/*
 * Turns a value read from the lazy list state into a snapshot flow. Each distinct change goes to a
 * mode-0 VisibilityFlowCollector, which loads more replies when the value turns true.
 */
package community2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.community2.ThreadScreenModel
import kotlinx.coroutines.flow.distinctUntilChanged

// Class Name: CollectStateChangesAction
class CollectStateChangesAction(
    private val source: LazyListState,
    private val screenModel: ThreadScreenModel,
) {
    suspend fun invoke() {
        snapshotFlow(ListStateReader(source, 0)).distinctUntilChanged().collect(VisibilityFlowCollector(screenModel, 0))
    }
}
