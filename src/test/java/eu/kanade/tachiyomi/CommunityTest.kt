/*
 * Opens a board's welcome thread, replies to it, answers that reply four times, and opens the page
 * of all its answers.
 */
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
        // Four answers to that reply: the row previews three and counts them all, and the count
        // opens the page of all its replies
        for (n in 1..4) {
            screen.click("回复")
            // The box shows whom it answers until the answer is sent.
            screen.waitForText("回复 @管理员")
            screen.type("写回复…", "楼中楼第${n}条")
            screen.click("发送")
            // 回复 n+1 counts the first reply plus n answers, so it reads 回复 3 after the second
            // answer.
            screen.waitFor("answer $n") { "回复 @管理员" !in screen.texts() && "回复 ${n + 1}" in screen.texts() && "回复" in screen.texts() }
        }
        // The count 4 under the reply opens its page.
        screen.click("4")
        screen.waitFor("the reply's page") { "全部回复" in screen.texts() && (1..4).all { "楼中楼第${it}条" in screen.texts() } }
    }
}
