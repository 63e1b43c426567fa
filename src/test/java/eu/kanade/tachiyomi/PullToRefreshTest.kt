package eu.kanade.tachiyomi

import app.dto.CommunityApi
import app.dto.CommunityCreateBoardRequest
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(AppTestRunner::class)
class PullToRefreshTest {

    @Test
    fun pullingTheBoardListDownShowsABoardMadeSinceItLoaded() {
        val screen = Screen.start()
        screen.signIn("社区")
        screen.waitForText("综合讨论")
        // Another staff device makes a board: the list shows it only once it loads again
        runBlocking { Injekt.get<CommunityApi>().createBoard(CommunityCreateBoardRequest("tea-house", "Tea House", "茶馆")) }
        // Idling first lets pending work settle, so the check sees what the list shows without a
        // refresh.
        screen.idle()
        check("Tea House" !in screen.texts())
        screen.pullDown("综合讨论")
        screen.waitFor("the new board") { "Tea House" in screen.texts() }
    }
}
