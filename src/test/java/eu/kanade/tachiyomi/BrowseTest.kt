/*
 * Browses the ranking, the latest list and a search, checking that each shows what the source
 * returns.
 */
package eu.kanade.tachiyomi

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class BrowseTest {

    @Test
    fun theRankingTheLatestAndASearchListWhatTheSourceGives() {
        val screen = Screen.start()
        screen.click("排行")
        screen.waitForText("排行榜")
        screen.waitForText("星落之城")
        screen.scrollTo("深海信号")
        screen.waitForText("深海信号")
        screen.back()
        screen.click("更多")
        screen.waitForText("山海食堂")
        // The latest page has its title but no search box.
        assertTrue(screen.texts().toString(), "最近更新" in screen.texts() && "搜索漫画" !in screen.texts())
        screen.back()
        screen.type("搜索漫画", "侦探")
        // The IME action on the search field submits the query.
        screen.imeAction("侦探")
        screen.waitForText("雨夜侦探社")
        // A search for 侦探 leaves out 星落之城.
        assertFalse(screen.texts().toString(), "星落之城" in screen.texts())
    }
}
