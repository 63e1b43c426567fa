/*
 * Checks that a long press in the ranking adds a manga to the shelf at once, and that a second
 * long press asks for confirmation before taking it off.
 */
package eu.kanade.tachiyomi

import org.junit.Test
import org.robolectric.shadows.ShadowToast
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class BookshelfLongPressTest {

    @Test
    fun aLongPressOnAListedMangaPutsItOnTheShelfAndTheConfirmDialogTakesItOff() {
        val screen = Screen.start()
        screen.click("排行")
        screen.scrollTo("深海信号")
        screen.longClick("深海信号")
        // The toast is checked through ShadowToast, not through the screen's texts.
        screen.waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "已加入书架" }
        screen.back()
        screen.click("书架")
        screen.waitForText("深海信号")
        screen.click("首页")
        screen.click("排行")
        // On the shelf now, so the long press asks first (BrowseComposables' ConfirmDialog shows the title).
        screen.scrollTo("深海信号")
        screen.longClick("深海信号")
        screen.click("OK")
        screen.back()
        screen.click("书架")
        // The empty-shelf text shows the removal took effect.
        screen.waitForText("书架暂无漫画")
    }
}
