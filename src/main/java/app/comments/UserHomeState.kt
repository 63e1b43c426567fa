/*
 * Snapshot of everything the user home screen shows: profile, tabs, per-tab lists, loading flags,
 * paging counters and an error message.
 */
package app.comments

data class UserHomeState(
    val userInfo: UserInfo? = null,
    val isOwnProfile: Boolean = false,
    val isFollowing: Boolean = false,
    val availableTabs: List<TabInfo> = emptyList(),
    val selectedTabIndex: Int = 0,
    val works: List<Any> = emptyList(),
    val comments: List<Any> = emptyList(),
    val topics: List<Any> = emptyList(),
    val posts: List<Post> = emptyList(),

    val isLoading: Boolean = false,
    val isInitialLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val isRefreshing: Boolean = false,

    val hasMoreWorks: Boolean = true,
    val hasMoreComments: Boolean = false,
    val hasMoreTopics: Boolean = true,
    val hasMorePosts: Boolean = false,
    val worksPage: Int = 1,
    val commentsPage: Int = 0,
    val topicsPage: Int = 1,
    val postsPage: Int = 0,

    val replyCount: Int = 0,
    val threadCount: Int = 0,

    val error: String? = null
) {
    /**
     * Returns null when the index is past the tab list, for example index 2 with two tabs.
     */
    val selectedTab: CommunityTab?
        get() = if (selectedTabIndex < availableTabs.size) {
            availableTabs[selectedTabIndex].type
        } else null
}
