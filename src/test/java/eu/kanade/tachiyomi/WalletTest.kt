package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class WalletTest {

    @Test
    fun aRechargeMakesAnOrderThatWaitsForPayment() {
        val screen = Screen.start()
        screen.signIn("我的")
        screen.click("钱包")
        screen.click("¥6.00")
        screen.waitForText("待支付")
    }
}
