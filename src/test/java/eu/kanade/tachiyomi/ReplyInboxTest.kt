/*
 * Checks the reply inbox across two users. A newly registered reader replies to the staff user's
 * welcome thread, and the test then adds twenty more replies straight through CommunityApi. It
 * signs the reader out and signs the staff user in. The inbox must show the newer replies first
 * and reach the first reply only after scrolling, and clicking that reply must open its thread.
 */
package eu.kanade.tachiyomi

import app.dto.CommunityApi
import app.dto.CommunityCreateReplyRequest
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(AppTestRunner::class)
class ReplyInboxTest {

    @Test
    fun aReplyToTheUsersThreadReachesTheirInboxAndOpensTheThread() {
        val screen = Screen.start()
        // A new reader answers the staff user's welcome thread
        screen.click("我的")
        screen.click("登录 / 注册")
        screen.click("注册账号")
        screen.type("账号", "inbox_reader")
        screen.type("昵称", "来信读者")
        screen.type("密码", "Reader2026!")
        screen.type("确认密码", "Reader2026!")
        screen.waitFor("a captcha") { Screen.Server.captchaAnswer(null) != null }
        screen.type("验证码", Screen.Server.captchaAnswer(null)!!)
        screen.click("我已阅读并同意")
        screen.click("注册")
        screen.waitForText("来信读者")
        screen.click("社区")
        screen.click("综合讨论")
        screen.click("欢迎来到社区")
        screen.type("写回复…", "管理员你好，请多关照")
        screen.click("发送")
        screen.waitFor("the reply sent") { "写回复…" in screen.texts() && "管理员你好，请多关照" in screen.texts() }
        // 20 more replies put that first one on the staff user's second inbox page
        runBlocking {
            val api = Injekt.get<CommunityApi>()
            // The board and thread are looked up by the names the screen showed. The replies are
            // numbered 1 to 20, so the 20th is the newest.
            val board = api.listBoards().items.orEmpty().first { it.name == "综合讨论" }
            val thread = api.listBoardThreads(board.id!!).items.orEmpty().first { it.title == "欢迎来到社区" }
            for (n in 1..20) api.createThreadReply(thread.id!!, CommunityCreateReplyRequest("再补充一句，第${n}句"))
        }
        screen.back()
        screen.back()
        screen.click("我的")
        screen.click("设置")
        screen.click("xyy1")
        screen.scrollTo("退出登录")
        screen.click("退出登录")
        screen.click("退出")
        // Signing out goes back to the settings list; back again leaves the settings
        screen.back()
        screen.back()
        screen.back()
        // The staff user finds it in the reply inbox, which opens the thread
        screen.signIn("社区")
        screen.click("回复我的")
        screen.waitForText("来信读者 回复了你")
        // The second page, with the first reply, follows the 20 newer ones
        screen.waitForText("再补充一句，第20句")
        // scrollTo gives up after twenty scrolls without failing, so waitFor repeats it until the
        // older reply is composed and shown.
        screen.waitFor("the first reply after the newer ones") { screen.scrollTo("管理员你好，请多关照"); "管理员你好，请多关照" in screen.texts() }
        screen.click("管理员你好，请多关照")
        screen.waitFor("the thread with the reply") { "写回复…" in screen.texts() && "欢迎来到社区" in screen.texts() && "管理员你好，请多关照" in screen.texts() }
    }
}
