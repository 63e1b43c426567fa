package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class CommentsTest {

    @Test
    fun aMangaTakesACommentAReplyAndALike() {
        val screen = Screen.start()
        screen.signIn("首页")
        screen.click("星落之城")
        screen.click("评论")
        screen.waitForText("还没有评论")
        screen.type("写评论（5-100 字）", "这部漫画很好看")
        screen.click("发送")
        screen.waitFor("the comment in the list") { "这部漫画很好看" in screen.texts() && "删除" in screen.texts() }
        screen.click("回复")
        screen.type("写回复（5-100 字）", "同意楼上的看法")
        screen.click("发送")
        screen.waitForText("查看全部 1 条回复")
        screen.click("查看全部 1 条回复")
        screen.waitFor("the reply on its page") { screen.texts().any { it.endsWith("同意楼上的看法") } }
        screen.click(" 0")
        screen.waitFor("the like counted") { " 1" in screen.texts() }
    }
}
