/*
 * Drives the feedback form from the settings as a signed-in user: a submitted entry brings the
 * server's thanks, and the feedback record list then shows its empty message.
 */
package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class FeedbackTest {

    @Test
    fun aFeedbackSentFromTheSettingsShowsTheServersAnswer() {
        val screen = Screen.start()
        screen.signIn("我的")
        screen.click("设置")
        screen.click("xyy1")
        // scrollTo comes before each click on an entry further down the settings list, so the node
        // is on screen when clicked.
        screen.scrollTo("意见反馈")
        screen.click("意见反馈")
        screen.type("反馈内容", "翻页时偶尔卡顿")
        screen.type("联系方式", "admin@example.com")
        screen.click("提交")
        screen.waitForText("感谢您的反馈，我们会尽快处理")
        // The list of one's feedback, which this app keeps empty
        screen.scrollTo("反馈记录")
        screen.click("反馈记录")
        screen.waitForText("暂无反馈记录")
    }
}
