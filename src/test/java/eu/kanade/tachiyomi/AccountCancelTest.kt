/*
 * Walks a signed-in user from settings to the account-cancel page and checks that the server's
 * refusal is shown while the confirm button stays.
 */
package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class AccountCancelTest {

    @Test
    fun cancellingTheAccountReportsTheServiceAnswer() {
        val screen = Screen.start()
        screen.signIn("我的")
        screen.click("设置")
        screen.click("xyy1")
        screen.click("账号与安全")
        screen.click("注销账号")
        // Waiting for the notice text means the page has loaded before its agreement is ticked.
        screen.waitForText("注销后")
        screen.click("我已阅读并同意注销须知")
        screen.click("确认注销")
        // The app has no account-deletion API (LegacyUserApi answers that it was removed): the
        // failure is told and the user stays on the screen, signed in.
        screen.waitForText("Account user API implementation has been removed")
        screen.waitForText("确认注销")
    }
}
