/*
 * Filters the category page by genre, compares the default order with the popularity sort, and
 * checks a status filter that matches nothing.
 */
package eu.kanade.tachiyomi

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class CategoryTest {

    @Test
    fun theCategoriesPageBrowsesTheSourceByItsFiltersAndSort() {
        val screen = Screen.start()
        screen.click("分类")
        screen.waitForText("题材")
        screen.waitForText("星落之城")
        screen.click("悬疑")
        screen.waitForText("深海信号")
        // Waits for the list to drop 星落之城, which the 悬疑 filter excludes.
        screen.waitFor("only 悬疑") { "星落之城" !in screen.texts() }
        val byId = screen.texts()
        // In the default order 雨夜侦探社 comes before 深海信号.
        assertTrue(byId.toString(), byId.indexOf("雨夜侦探社") in 0 until byId.indexOf("深海信号"))
        // A look at 深海信号 makes it the more viewed of the two.
        screen.click("深海信号")
        screen.waitForText("加入书架")
        screen.back()
        // After the view, the popularity sort puts 深海信号 first.
        screen.click("人气")
        screen.waitFor("深海信号 first") { screen.texts().let { it.indexOf("深海信号") in 0 until it.indexOf("雨夜侦探社") } }
        screen.click("完结")
        // No 悬疑 manga here is finished, so the list is empty.
        screen.waitForText("暂无内容")
        assertFalse(screen.texts().toString(), "深海信号" in screen.texts())
    }
}
