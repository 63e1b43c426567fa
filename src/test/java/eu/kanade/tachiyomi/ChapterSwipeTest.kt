/*
 * Swipes a chapter row right to mark it read, then left to download it, and left again to remove
 * the download.
 */
package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ChapterSwipeTest {

    @Test
    fun aSwipeMarksAChapterReadAndDownloadsItOrTakesTheDownloadAway() {
        val screen = Screen.start()
        screen.click("星落之城")
        screen.swipe("第1话", right = true)
        screen.waitForText("已读")
        screen.swipe("第1话", right = false)
        screen.waitForText("已下载")
        screen.swipe("第1话", right = false)
        screen.waitFor("the download gone") { screen.texts().none { it.contains("已下载") } }
    }
}
