/*
 * Places a recharge order and leaves its cashier page without paying, then checks that the wallet
 * balance is still zero. The order number is matched only by its prefix, because each order gets
 * its own number.
 */
package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class RechargeTest {

    @Test
    fun aRechargeOrderOpensItsCashierPageAndStaysUnpaid() {
        val screen = Screen.start()
        screen.signIn("我的")
        screen.click("钱包")
        screen.click("充值")
        // The server's packages; the second one is chosen to start with.
        screen.waitForText("300金币")
        screen.click("立即充值")
        screen.click("支付宝")
        screen.click("去支付")
        screen.waitForText("收银台")
        screen.waitFor("the order number") { screen.texts().any { it.startsWith("订单号: ") } }
        screen.back()
        // Nothing was paid, so nothing was credited.
        screen.waitForText("书币余额 0")
    }
}
