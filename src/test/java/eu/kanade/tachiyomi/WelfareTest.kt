/*
 * Checks in on the welfare tab and checks that today's total goes from 0 to a positive amount once
 * the reward dialog is dismissed.
 */
package eu.kanade.tachiyomi

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class WelfareTest {

    @Test
    fun checkingInCreditsTodaysCoins() {
        val screen = Screen.start()
        screen.signIn("福利")
        screen.waitForText("今日获得 0金币")
        screen.click("立即签到")
        // The reward the server credited, in a dialog
        screen.waitFor("the reward") { screen.texts().containsAll(listOf("金币", "OK")) }
        screen.click("OK")
        screen.waitFor("the check-in to be credited") { screen.texts().none { it == "今日获得 0金币" } }
        // The pattern requires a first digit from 1 to 9, so a total of 0 or a leading zero fails.
        // The texts are the failure message.
        assertTrue(screen.texts().toString(), screen.texts().any { it.matches(Regex("今日获得 [1-9]\\d*金币")) })
    }
}
