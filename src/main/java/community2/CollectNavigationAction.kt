/*
 * Watches a navigation-derived value as a snapshot flow and passes each distinct change to a
 * mode-0 ToggleFlowCollector. That collector refreshes the detail model when the value turns true
 * while replies are in flight.
 */
package community2

import androidx.compose.runtime.snapshotFlow
import app.community2.ThreadDetailModel
import app.ui.NavigationStateReader
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.flow.distinctUntilChanged

// Class Name: CollectNavigationAction
class CollectNavigationAction(
    private val navigator: Navigator,
    private val host: CommunityThreadFeedScreen,
    private val screenModel: ThreadDetailModel,
) {
    suspend fun invoke() {
        snapshotFlow(NavigationStateReader(10, navigator, host)).distinctUntilChanged().collect(ToggleFlowCollector(screenModel, 0))
    }
}
