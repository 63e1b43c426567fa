/*
 * Opens a VIP order, which stays unpaid, and checks that the purchase records stay empty
 * afterwards.
 */
package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class VipTest {

    @Test
    fun aVipOrderStaysUnpaidAndBuysNothing() {
        val screen = Screen.start()
        screen.signIn("我的")
        screen.click("会员")
        screen.waitForText("30天会员")
        screen.click("立即开通")
        screen.waitForText("待支付")
        screen.back()
        // An unpaid order is no purchase: the records stay empty.
        screen.click("购买记录")
        screen.waitForText("暂无购买记录")
    }
}
