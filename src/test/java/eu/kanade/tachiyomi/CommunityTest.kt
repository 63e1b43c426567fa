package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class CommunityTest {

    @Test
    fun aBoardOpensItsThreadsAndAThreadTakesAReply() {
        val screen = Screen.start()
        screen.signIn("社区")
        screen.click("综合讨论")
        screen.click("欢迎来到社区")
        screen.waitForText("还没有回复")
        screen.type("写回复…", "第一次来，多多指教")
        screen.click("发送")
        // The box is empty again and the reply stands in the thread, which the server now counts
        screen.waitFor("the reply in the thread") {
            val texts = screen.texts()
            "写回复…" in texts && "第一次来，多多指教" in texts && "回复 1" in texts
        }
    }
}
