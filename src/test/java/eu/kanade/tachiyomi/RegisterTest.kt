/*
 * Registers a new account through the sign-up form and checks that the app signs it in at once,
 * returning to the account tab with its nickname and a UID.
 */
package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class RegisterTest {

    @Test
    fun registeringANewAccountSignsItIn() {
        val screen = Screen.start()
        screen.click("我的")
        screen.click("登录 / 注册")
        screen.click("注册账号")
        screen.type("账号", "reader_01")
        screen.type("昵称", "新读者")
        screen.type("密码", "Reader2026!")
        screen.type("确认密码", "Reader2026!")
        // The captcha answer exists only once the form has fetched one; typing before then would
        // make the !! below throw.
        screen.waitFor("a captcha") { Screen.Server.captchaAnswer(null) != null }
        screen.type("验证码", Screen.Server.captchaAnswer(null)!!)
        screen.click("我已阅读并同意")
        screen.click("注册")
        // Back on the account tab, which shows the new user
        screen.waitFor("the account tab with the new user") { "确认密码" !in screen.texts() && "新读者" in screen.texts() }
        screen.waitForText("UID")
    }
}
