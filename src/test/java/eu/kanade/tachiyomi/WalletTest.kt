/*
 * Checks in once for coins, then adds twenty credits on the server and opens the coin details. It
 * checks that the newest credit comes first, that the end marker appears once the second page has
 * loaded, and that the check-in sits below the first page.
 */
package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class WalletTest {

    @Test
    fun theWalletShowsTheBalanceAndPagesItsCoinDetails() {
        val screen = Screen.start()
        screen.signIn("福利")
        screen.click("立即签到")
        screen.click("OK")
        screen.click("我的")
        screen.click("钱包")
        // The first check-in of a streak credits 10 coins.
        screen.waitFor("the balance") { "10" in screen.texts() }
        // Twenty newer transactions fill the first page (20 a page); the check-in is on the second.
        for (i in 1..20) Screen.Server.credit("admin", 1, "活动奖励 $i")
        screen.click("金币明细")
        screen.waitForText("活动奖励 20")
        // Reaching the list's end loads the next page (LoadTransactionsPage); only its answer says no more follow.
        screen.scrollTo("没有更多了")
        screen.waitForText("没有更多了")
        // The next page goes below the first: the check-in, the oldest transaction, is last.
        screen.waitFor("the check-in below the first page") {
            val texts = screen.texts()
            // Number 1 is the oldest of the twenty and so the last row of the first page. The
            // check-in row has to come after it.
            val lastOfFirstPage = texts.indexOf("活动奖励 1")
            lastOfFirstPage >= 0 && texts.indexOfFirst { it.startsWith("签到奖励") } > lastOfFirstPage
        }
    }
}
