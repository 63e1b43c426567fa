package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class WelfareRulesTest {

    @Test
    fun theWelfarePagesShowTheCheckInCardTheTasksAndTheServersRules() {
        val screen = Screen.start()
        screen.signIn("福利")
        screen.scrollTo("福利规则")
        screen.click("福利规则")
        // The stand-in's make-up check-in costs 20 coins.
        screen.waitForText("每次补签消耗20金币")
        screen.back()
        screen.scrollTo("签到日历")
        screen.click("签到日历")
        screen.waitForText("神秘大礼")
        screen.click("记时Screen")
        screen.waitForText("发表帖子")
    }
}
