/*
 * Checks when the search top bar's field holds the focus. An empty search takes the focus, hiding
 * the keyboard gives it up, and a search opened with a query leaves the field unfocused. The field
 * is found by the source's name while it is empty and by the typed text afterwards.
 */
package eu.kanade.tachiyomi

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class SearchFocusTest {

    @Test
    fun aSearchThatOpensEmptyHasItsFieldFocusedUntilTheKeyboardHides() {
        val screen = Screen.start()
        screen.imeAction("搜索漫画")
        screen.waitForText("输入关键词搜索漫画")
        // The top bar's field shows the source's name while empty, and takes the focus as the search opens.
        screen.waitFor("the search field focused") { screen.isFocused("示例书库") }
        // Hiding the keyboard that came up for it lets go of the focus.
        screen.keyboard(true)
        screen.keyboard(false)
        screen.waitFor("the search field no longer focused") { !screen.isFocused("示例书库") }
        screen.type("示例书库", "侦探")
        screen.imeAction("侦探")
        screen.waitForText("雨夜侦探社")
        // A search opened with a query leaves the field alone.
        screen.back()
        screen.type("搜索漫画", "星落")
        screen.imeAction("星落")
        screen.waitForText("星落之城")
        assertFalse(screen.isFocused("星落"))
    }
}
