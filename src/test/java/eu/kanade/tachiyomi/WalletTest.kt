package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class WalletTest {

    @Test
    fun theWalletShowsTheBalanceAndItsCoinDetails() {
        val screen = Screen.start()
        screen.signIn("福利")
        screen.click("立即签到")
        screen.click("OK")
        screen.click("我的")
        screen.click("钱包")
        // The first check-in of a streak credits 10 coins.
        screen.waitFor("the balance") { "10" in screen.texts() }
        screen.click("金币明细")
        screen.waitForText("签到奖励")
        screen.waitForText("+10")
        // One page holds every transaction, so the list ends there.
        screen.waitForText("没有更多了")
    }
}
