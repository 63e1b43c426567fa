/*
 * Submits the withdrawal password form twice. With different new passwords, the form shows a
 * mismatch message that later clears by itself. With matching ones, the request gets as far as the
 * app, which answers that the password API is gone.
 */
package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class WithdrawPasswordTest {

    @Test
    fun theWithdrawalPasswordFormChecksItsInputBeforeAskingTheApp() {
        val screen = Screen.start()
        screen.signIn("我的")
        screen.click("设置")
        screen.click("xyy1")
        screen.click("账号与安全")
        screen.click("修改提现密码")
        screen.type("当前密码", "111111")
        screen.type("新密码", "123456")
        screen.type("确认新密码", "654321")
        screen.click("确认修改")
        screen.waitForText("两次输入的密码不一致")
        // The wait holds until the mismatch message has disappeared on its own.
        screen.waitFor("the message to go after two seconds") { "两次输入的密码不一致" !in screen.texts() }
        screen.type("确认新密码", "123456")
        screen.click("确认修改")
        // The app has no withdrawal password API any more, and says so.
        screen.waitForText("提现密码接口已移除")
    }
}
