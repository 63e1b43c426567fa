package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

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
        screen.click("管理员你好，请多关照")
        screen.waitFor("the thread with the reply") { "写回复…" in screen.texts() && "欢迎来到社区" in screen.texts() && "管理员你好，请多关照" in screen.texts() }
    }
}
