/*
 * Downloads a chapter from its long-press menu, opens it, deletes the download after confirming,
 * and checks that the bookshelf's download queue is empty.
 */
package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class DownloadsTest {

    @Test
    fun aChapterDownloadsReadsOfflineAndIsDeleted() {
        val screen = Screen.start()
        screen.click("星落之城")
        screen.longClick("第1话")
        screen.click("下载")
        screen.waitForText("已下载")
        // The downloaded chapter opens from its saved pages.
        screen.click("第1话")
        // The page counter shows the reader opened the chapter.
        screen.waitForText("1 / ")
        screen.back()
        screen.longClick("第1话")
        screen.click("删除下载")
        // The second 删除 confirms the dialog.
        screen.click("删除")
        screen.waitFor("the download gone") { screen.texts().none { it.contains("已下载") } }
        screen.back()
        // The bookshelf opens the download queue, which has nothing left to do.
        screen.click("书架")
        screen.click("下载")
        screen.waitForText("没有下载任务")
    }
}
