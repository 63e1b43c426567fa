/*
 * Handles flow emissions for the community screen model in two modes chosen by `$reason`. Reason 0
 * pages in more comments or posts for the selected tab. Any other reason reacts to feed events
 * while the user's own profile is shown. Each emit reads homeState at call time, so it acts on the
 * latest state; reason 0 ignores the emitted value.
 */
package app.comments

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class FeedStateCollector(
    private val `this$0`: CommunityScreenModel,
    private val `$reason`: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (`$reason`) {
            0 -> {
                // Loads the next page of the selected tab when more items are available
                val model = `this$0`.homeState.value
                val tab = model.selectedTab
                if (tab != null) {
                    when (tab.ordinal) {
                        // Ordinal 1 pages comments and ordinal 3 pages posts. Nothing is requested
                        // while isLoadingMore is set or no more items remain. For example,
                        // commentsPage 2 requests page 3.
                        1 -> if (model.hasMoreComments && !model.isLoadingMore) {
                            `this$0`.loadPage(
                                page = model.commentsPage + 1,
                                tab = CommunityTab.COMMENTS,
                                isLoadMore = true
                            )
                        }

                        3 -> if (model.hasMorePosts && !model.isLoadingMore) {
                            `this$0`.loadPage(
                                page = model.postsPage + 1,
                                tab = CommunityTab.POSTS,
                                isLoadMore = true
                            )
                        }
                    }
                }
            }

            else -> {
                // In this mode, emissions must be null or Unit; any other value throws
                // ClassCastException.
                if (value != null && value != Unit) throw ClassCastException()

                val model = `this$0`.homeState.value
                // Feed events are ignored unless the profile shown is the user's own.
                if (!model.isOwnProfile) return

                // On the posts tab, the list reloads in the background. Otherwise, posts are
                // cleared and paging resets to page 1 with hasMorePosts true, so paging restarts
                // from the beginning.
                if (model.selectedTab == CommunityTab.POSTS) {
                    `this$0`.screenModelScope.launch {
                        UserHomeLoader(`this$0`).load()
                    }
                } else {
                    `this$0`.homeState.value = model.copy(
                        posts = emptyList(),
                        hasMorePosts = true,
                        postsPage = 1
                    )
                }
            }
        }
    }
}
