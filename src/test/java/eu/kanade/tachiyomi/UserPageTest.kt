/*
 * Opens a thread author's page from the welcome thread and checks its counters and thread list. It
 * likes and favourites the thread from that page. It then adds 20 newer threads through the API
 * and checks that the welcome thread, now on a later page, still appears after scrolling.
 */
package eu.kanade.tachiyomi

import app.dto.CommunityApi
import app.dto.ThreadCreateRequest
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(AppTestRunner::class)
class UserPageTest {

    @Test
    fun aThreadsAuthorOpensTheirPageWithTheirThreads() {
        val screen = Screen.start()
        screen.signIn("社区")
        screen.click("综合讨论")
        screen.click("欢迎来到社区")
        screen.click("管理员")
        // The user page: counters, the threads tab, and the welcome thread listed under it
        screen.waitFor("the author's page listing the welcome thread") {
            val texts = screen.texts()
            "获赞" in texts && "帖子" in texts && "欢迎来到社区" in texts && "写回复…" !in texts
        }
        // The thread's like and favourite work from the page too
        screen.click("赞 0")
        screen.waitForText("赞 1")
        screen.click("收藏 0")
        screen.waitForText("收藏 1")
        // With 20 newer threads the welcome thread is on the second page, which follows the first
        runBlocking {
            val api = Injekt.get<CommunityApi>()
            val board = api.listBoards().items.orEmpty().first { it.name == "综合讨论" }
            // The 2 ms pause keeps each new thread's creation time apart from the previous one, so
            // the newest-first order among them is fixed. board.id!! fails if the listed board has
            // no id.
            for (n in 1..20) api.createThread(board.id!!, ThreadCreateRequest("近况第${n}帖", "正文")).also { Thread.sleep(2) }
        }
        // Leaving and reopening the author page makes it load again with the new threads, the 20th
        // on top.
        screen.back()
        screen.click("管理员")
        screen.waitForText("近况第20帖")
        // scrollTo sits inside the wait, so it is retried until the next page has loaded and the
        // title can be reached.
        screen.waitFor("the welcome thread after the newer ones") { screen.scrollTo("欢迎来到社区"); "欢迎来到社区" in screen.texts() }
    }
}
