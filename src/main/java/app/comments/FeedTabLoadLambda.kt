/*
 * Loads page 1, with page size 20, for the selected tab when its ordinal is 1 or 3; any other tab
 * or no tab does nothing.
 */
package app.comments

private class FeedTabLoadLambda(private val `this$0`: CommunityScreenModel) {
    suspend operator fun invoke(): Unit {
        val tab = `this$0`.mutableState.value.selectedTab()
        if (tab != null) {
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
