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
        screen.waitForText("1 / ")
        screen.back()
        screen.back()
        screen.click("书架")
        screen.click("历史")
        screen.waitForText("第 1 话")
        screen.waitForText("星落之城")
        // Read on from the history to the next chapter: back on the history, it is listed
        screen.click("星落之城")
        screen.waitFor("the first page's image") { screen.texts().let { t -> "1 / " in t.joinToString() && "1" !in t } }
        screen.click("1")
        screen.click("下一话")
        screen.waitForText("第2话")
        screen.back()
        screen.waitForText("第 2 话")
        screen.click("删除记录")
        screen.waitFor("the entry removed") { screen.texts().none { "第 2 话" in it } }
        screen.click("删除记录")
        screen.waitForText("还没有阅读记录")
    }
}
