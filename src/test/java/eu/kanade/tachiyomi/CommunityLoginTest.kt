/*
 * A guest opens the community, signs in through its login screen with the server's captcha, and
 * the boards load.
 */
package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class CommunityLoginTest {

    @Test
    fun aGuestSignsInFromTheCommunityAndItsBoardsLoad() {
        val screen = Screen.start()
        screen.click("社区")
        screen.clickIconNear("社区页面需要登录后使用")
        screen.type("账号", "admin")
        screen.type("密码", "admin123")
        // captchaAnswer(null) stays null until the server has issued a captcha.
        screen.waitFor("a captcha") { Screen.Server.captchaAnswer(null) != null }
        screen.type("验证码", Screen.Server.captchaAnswer(null)!!)
        screen.click("登录")
        // The sign-in closes the login screen; the community's models follow the login state and load
        screen.waitFor("the boards") { "综合讨论" in screen.texts() && "社区页面需要登录后使用" !in screen.texts() }
    }
}
