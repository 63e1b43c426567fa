package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommunityTest {

    @Test
    fun aBoardOpensItsThreads() {
        val screen = Screen.start()
        screen.signIn("社区")
        screen.waitForText("综合讨论")
        screen.click("综合讨论")
        screen.waitForText("欢迎来到社区")
    }
}
