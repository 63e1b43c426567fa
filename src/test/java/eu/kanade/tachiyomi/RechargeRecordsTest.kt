/*
 * Signs in, opens the wallet's recharge screen and then its records page, and checks that the page
 * reports the missing endpoint and still lists its sample records.
 */
package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class RechargeRecordsTest {

    @Test
    fun theRechargeRecordsPageShowsItsSampleRecordsUnderTheServiceBanner() {
        val screen = Screen.start()
        screen.signIn("我的")
        screen.click("钱包")
        screen.click("充值")
        screen.click("充值记录")
        // RechargeScreen has no endpoint: it says so, then lists the records it makes up.
        screen.waitForText("接口暂不可用")
        screen.waitForText("热门套餐 - 98元")
        screen.waitForText("充值成功")
    }
}
