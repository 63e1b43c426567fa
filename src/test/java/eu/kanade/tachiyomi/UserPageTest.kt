package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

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
    }
}
