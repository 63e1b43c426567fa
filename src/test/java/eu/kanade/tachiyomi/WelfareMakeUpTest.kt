/*
 * Pins the test server's day to a Wednesday and makes up a missed day of that week. It then checks
 * that the balance ends 10 lower, with 20 charged and 10 credited. The finally block clears the
 * pinned day even when the test fails, so later tests run on the real date.
 */
package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class WelfareMakeUpTest {

    @Test
    fun aMissedDayIsMadeUpForItsCost() {
        // A Wednesday: the Monday and Tuesday of its week were missed.
        Screen.Server.today("2026-01-07")
        try {
            val screen = Screen.start()
            screen.signIn("福利")
            screen.waitForText("立即签到")
            // Reads the text right after the "我的金币" ("my coins") label as a number. If the label
            // is missing, indexOf gives -1 and the first text is read instead.
            val coins = { screen.texts().let { it[it.indexOf("我的金币") + 1].toInt() } }
            val before = coins()
            // Monday's badge
            screen.click("金币")
            screen.waitForText("补签需消耗20金币，确定补签吗？")
            screen.click("补签")
            // The first commit's makeUpSignIn marks the day, adding its 10 coins less the cost.
            screen.waitFor("the make-up") { "补签需消耗20金币，确定补签吗？" !in screen.texts() && coins() == before - 10 }
        } finally {
            Screen.Server.today(null)
        }
    }
}
