/*
 * Runs one chapter through the reader from start to end. It adds a title to the shelf, opens its
 * first chapter, switches the reading mode from the menu and moves on to the next chapter. It then
 * checks that volume-key paging counts on from the page shown after a swipe by hand. It ends by
 * reading the local history table, so it needs the reader to write a history row for each chapter
 * it leaves.
 */
package eu.kanade.tachiyomi

import android.view.KeyEvent
import app.library.LibraryDatabase
import org.junit.Test
import org.junit.runner.RunWith
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(AppTestRunner::class)
class ReaderTest {

    @Test
    fun aChapterOpensInTheReaderWhichSwitchesModesAndGoesOnToTheNextChapter() {
        val screen = Screen.start()
        screen.click("星落之城")
        screen.click("加入书架")
        screen.waitForText("已在书架")
        screen.click("第1话")
        // The page counter reads "1 / N" once the chapter has loaded; N is not known yet, so only
        // the prefix is matched.
        screen.waitForText("1 / ")
        // The first page's image is shown: its loading placeholder is gone and no page failed.
        screen.waitFor("the first page's image") { screen.texts().let { t -> "1" !in t && t.none { "失败" in it || "无法显示" in it } } }
        // A tap on the page shows the menu: another reading mode, then the next chapter.
        screen.click("1")
        screen.click("翻页")
        screen.click("条漫")
        screen.waitFor("the strip mode") { "条漫" in screen.texts() && "阅读设置" !in screen.texts() }
        screen.click("下一话")
        screen.waitForText("第2话")
        screen.waitForText("1 / ")
        // The mode that the volume keys turn: a key turns on to page 2 again after a page turned back by hand.
        screen.click("条漫")
        screen.click("翻页（音量键）")
        screen.waitFor("the settings closed") { "阅读设置" !in screen.texts() }
        screen.click("1")
        screen.waitFor("the menu hidden") { screen.texts().none { "翻页" in it } }
        // The total is cut from the counter, e.g. "1 / 12" gives "12", so later waits match the
        // whole counter rather than a prefix.
        val total = screen.texts().first { it.startsWith("1 / ") }.substringAfter("/ ")
        screen.pressKey(KeyEvent.KEYCODE_VOLUME_DOWN)
        screen.waitForText("2 / $total")
        // A swipe to the right turns back one page, so the next key press must count from page 1
        // again, not from the page the keys last reached.
        screen.swipe("2 / $total", right = true)
        screen.waitForText("1 / $total")
        screen.pressKey(KeyEvent.KEYCODE_VOLUME_DOWN)
        screen.waitForText("2 / $total")
        screen.back()
        screen.waitForText("已在书架")
        // Leaving a chapter writes its history entry in the local library.
        val db = Injekt.get<LibraryDatabase>()
        // Both chapters that were opened count, so exactly two rows with a positive last_read are
        // expected; the query is polled because the write may land after the screen went back.
        screen.waitFor("two history entries") { db.select("SELECT last_read FROM history") { it.getLong(0) }.count { it > 0 } == 2 }
    }
}
