/*
 * Signs in as the staff user and signs out from the account tab after confirming. It checks that
 * the tab returns to its signed-out form and that the stored user token becomes empty.
 */
package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class SignOutTest {

    @Test
    fun signingOutFromTheAccountTabForgetsTheSession() {
        val screen = Screen.start()
        screen.signIn("我的")
        screen.click("退出登录")
        screen.waitForText("确定要退出当前账号吗？")
        screen.click("退出")
        // The first commit's account2.Logout signs out on the server and clears the stored session
        screen.waitFor("the signed-out account tab") { screen.texts().let { "登录 / 注册" in it && "钱包" !in it } }
        val prefs = uy.kohesive.injekt.Injekt.getInstance<app.prefs.AccountUserPreferences>(app.prefs.AccountUserPreferences::class.java)
        // The token is polled rather than read once, since clearing it may finish after the screen
        // has changed.
        screen.waitFor("the stored token cleared") { prefs.getUserToken().isEmpty() }
    }
}
