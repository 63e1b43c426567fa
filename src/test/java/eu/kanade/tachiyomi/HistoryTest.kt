package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class HistoryTest {

    @Test
    fun aChapterReadIsInTheHistoryUntilItIsRemoved() {
        val screen = Screen.start()
        screen.click("星落之城")
        screen.click("第1话")
        // "1 / " matches the page counter whatever the page count, so it only proves the reader
        // opened.
        screen.waitForText("1 / ")
        screen.back()
        screen.back()
        screen.click("书架")
        screen.click("历史")
        screen.waitForText("第 1 话")
        screen.waitForText("星落之城")
        screen.click("删除记录")
        screen.waitForText("还没有阅读记录")
    }
}
