/*
 * Requests a withdrawal of 1.0 yuan with a password and checks that the server refuses, asking for
 * a withdrawal password to be set first.
 */
package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class WithdrawalTest {

    @Test
    fun aWithdrawalNeedsTheWithdrawalPassword() {
        val screen = Screen.start()
        screen.signIn("我的")
        screen.click("钱包")
        screen.click("提现")
        screen.click("申请提现")
        screen.click("1.0元")
        screen.type("提现密码", "123456")
        screen.click("申请提现")
        // The seeded user has set no withdrawal password.
        screen.waitForText("请先设置提现密码")
    }
}
