/*
 * Signs in, posts a thread on a board, and checks the thread's place in the feed under two sort
 * orders. Finally it checks that the pending-review filter leaves the board empty.
 */
package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ThreadFeedTest {

    @Test
    fun aBoardsFeedSortsByNewestPostAndStaffFilterItByStatus() {
        val screen = Screen.start()
        screen.signIn("社区")
        screen.click("综合讨论")
        screen.click("发帖")
        screen.type("标题", "新来的帖子")
        screen.type("正文", "排在置顶帖之后")
        screen.click("发布")
        // The reply box showing means publishing has opened the new thread's page.
        screen.waitForText("写回复…")
        screen.back()
        // Gives the indexes of the first texts ending in the pinned title and in the new title.
        // Matching on the end lets a prefix on the row still match. A value of -1 means the title
        // is not on screen, which is why each wait also requires the earlier index to be at least
        // 0.
        fun order() = screen.texts().let { t -> t.indexOfFirst { it.endsWith("欢迎来到社区") } to t.indexOfFirst { it.endsWith("新来的帖子") } }
        // Latest replies first, the pinned thread above all; newest posts first puts the new one on top
        screen.waitFor("the pinned thread first") { order().let { (pinned, new) -> pinned >= 0 && new > pinned } }
        screen.click("最新发帖")
        screen.waitFor("the new thread first") { order().let { (pinned, new) -> new >= 0 && pinned > new } }
        screen.click("待审")
        screen.waitForText("本版暂无帖子")
    }
}
