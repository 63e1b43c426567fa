package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ModerationTest {

    @Test
    fun staffFeatureAThreadFromItsCardThenSendItToReview() {
        val screen = Screen.start()
        screen.signIn("社区")
        screen.click("综合讨论")
        screen.waitForText("置顶 · 欢迎来到社区")
        screen.click("帖子菜单")
        screen.click("设为精华")
        screen.waitForText("置顶 精华 · 欢迎来到社区")
        // A thread waiting for review leaves the board's visible threads
        screen.click("帖子菜单")
        screen.click("设为待审核")
        // joinToString finds the title inside any text, such as the prefixed card title, not only
        // as a whole text.
        screen.waitFor("the thread under review") { "本版暂无帖子" in screen.texts() && "欢迎来到社区" !in screen.texts().joinToString() }
    }
}
