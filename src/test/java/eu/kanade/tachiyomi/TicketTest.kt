/*
 * Buys a monthly-ticket package through the wallet. It picks the 5-ticket package and a payment
 * method, then checks that the order is only created and unpaid and that the ticket count stays at
 * 0.
 */
package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class TicketTest {

    @Test
    fun aTicketOrderIsCreatedAndLeftUnpaid() {
        val screen = Screen.start()
        screen.signIn("我的")
        screen.click("钱包")
        screen.click("购买月票")
        // Only the server's ticket packages; the first is chosen to start with.
        screen.waitForText("1张月票")
        screen.click("5张月票")
        screen.click("立即购买")
        screen.click("微信支付")
        screen.waitForText("已创建，待支付")
        screen.waitForText("当前月票 0")
    }
}
