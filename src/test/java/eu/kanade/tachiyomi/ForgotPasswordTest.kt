package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ForgotPasswordTest {

    @Test
    fun thePasswordResetGoesThroughEmailCodeAndNewPassword() {
        val screen = Screen.start()
        screen.click("我的")
        screen.click("登录 / 注册")
        screen.click("忘记密码")
        screen.type("邮箱", "not-an-email")
        screen.click("发送验证码")
        screen.waitForText("请输入有效的邮箱地址")
        screen.type("邮箱", "reader@example.com")
        screen.click("发送验证码")
        screen.waitForText("验证码已发送至 reader@example.com")
        // 000000 is refused and 123456 accepted, so the check compares the code itself rather than
        // only its six-digit form.
        screen.type("验证码", "000000")
        screen.click("验证")
        screen.waitForText("验证码错误，请重新输入")
        screen.type("验证码", "123456")
        screen.click("验证")
        screen.type("新密码", "Reader2026!")
        screen.type("确认新密码", "Reader2026!")
        screen.click("重置密码")
        screen.waitForText("密码重置成功")
        screen.click("返回登录")
        screen.waitForText("忘记密码")
        // Signed out, the settings' 重置密码 opens the reset too.
        screen.back()
        screen.click("设置")
        screen.click("xyy1")
        screen.click("重置密码")
        screen.waitForText("找回密码")
    }
}
