package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class WelfareTaskTest {

    @Test
    fun aFinishedDailyTaskIsClaimed() {
        val screen = Screen.start()
        // The seeded user posted the community's welcome thread today: 发表帖子 is done.
        screen.signIn("福利")
        screen.scrollTo("发表帖子")
        screen.click("领取")
        // The first commit's claimDayTaskReward shows the reward and marks the task claimed.
        screen.waitFor("the reward") { screen.texts().containsAll(listOf("金币", "10", "OK")) }
        screen.click("OK")
        screen.waitForText("已领取")
    }
}
