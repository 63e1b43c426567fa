/*
 * Opens the account and security page from settings, checks the phone, email and Alipay bindings
 * it lists, and tries to bind a phone number to see the removal message.
 */
package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class AccountSecurityTest {

    @Test
    fun settingsOpensTheAccountSecurityBindings() {
        val screen = Screen.start()
        screen.signIn("我的")
        screen.click("设置")
        screen.click("xyy1")
        screen.click("账号与安全")
        screen.waitForText("账户安全")
        screen.waitForText("手机号")
        screen.waitForText("admin@localhost")
        screen.waitForText("支付宝")
        // Binding a phone: the first commit's binding API was removed, and the dialog says so.
        screen.click("手机号")
        screen.type("请输入手机号", "13800000000")
        screen.click("绑定")
        screen.waitForText("手机号绑定接口已移除")
    }
}
