/*
 * Claims the daily posting task. The welcome thread's creation time is read through the community
 * API, and the server's day is pinned to that time's local date, so the seeded thread counts as
 * posted that day. The claim must show a 10-coin reward dialog and then mark the task claimed. The
 * finally block clears the pinned day.
 */
package eu.kanade.tachiyomi

import app.dto.CommunityApi
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(AppTestRunner::class)
class WelfareTaskTest {

    @Test
    fun aFinishedDailyTaskIsClaimed() {
        val screen = Screen.start()
        // The seeded user posted the community's welcome thread: the stand-in's day is pinned to that
        // thread's, so 发表帖子 is done even when the run has crossed midnight since.
        val posted = runBlocking {
            val api = Injekt.get<CommunityApi>()
            val board = api.listBoards().items!!.first { it.name == "综合讨论" }
            // The !! calls and first fail here if the board or the welcome thread is missing, or
            // if the thread has no creation time.
            api.listBoardThreads(board.id!!).items!!.first { it.title == "欢迎来到社区" }.createdAt!!
        }
        // Instant.parse needs an ISO-8601 instant ending in an offset or Z. The date is taken in
        // the JVM's default zone.
        Screen.Server.today(Instant.parse(posted).atZone(ZoneId.systemDefault()).toLocalDate().toString())
        try {
            screen.signIn("福利")
            screen.scrollTo("发表帖子")
            screen.click("领取")
            // The first commit's claimDayTaskReward shows the reward and marks the task claimed.
            screen.waitFor("the reward") { screen.texts().containsAll(listOf("金币", "10", "OK")) }
            screen.click("OK")
            screen.waitForText("已领取")
        } finally {
            Screen.Server.today(null)
        }
    }
}
