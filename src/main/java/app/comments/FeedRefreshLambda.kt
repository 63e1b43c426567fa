/*
 * Refreshes the feed by marking state as refreshing, starting reloadFeed concurrently, and then
 * reloading page 1 of the selected tab.
 */
package app.comments

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch

private class FeedRefreshLambda(private val `this$0`: CommunityScreenModel) {
    suspend operator fun invoke(): Unit {
        `this$0`.mutableState.value = `this$0`.mutableState.value.copy(isRefreshing = true)

        // launch returns at once, so the tab reload below does not wait for reloadFeed.
        `this$0`.screenModelScope.launch {
            reloadFeed(`this$0`)
        }

        val tab = `this$0`.mutableState.value.selectedTab()
        if (tab != null) {
            // Only the tabs at ordinals 1 and 3 reload. Any other tab, or a null selection, skips
            // the page reload.
            when (tab.ordinal) {
                1, 3 -> `this$0`.loadPage(
                    targetPage = 1,
                    tab = tab,
                    pageSize = 20
                )
            }
        }
    }
}
