/*
 * Searches for a keyword and switches the results from grid to list with the top bar's
 * display-mode icon. The placeholder author line, which only list rows show, serves as proof that
 * the switch happened.
 */
package eu.kanade.tachiyomi

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class SearchDisplayModeTest {
    @Test
    fun theSearchTopBarSwitchesTheResultsToAList() {
        val screen = Screen.start()
        screen.type("搜索漫画", "侦探")
        screen.imeAction("侦探")
        screen.waitForText("雨夜侦探社")
        // No placeholder author may show before the switch, so the later wait for it proves the
        // list layout.
        assertFalse(screen.texts().toString(), "暂无" in screen.texts())
        // The top bar's icons: back, clear, display mode.
        screen.clickIcon(2)
        screen.click("List")
        // List rows carry a second line (暂无 where the listing has no author); grid cards don't.
        screen.waitForText("暂无")
    }
}
