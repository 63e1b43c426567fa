/*
 * Shelves a title, deletes its newest chapter row straight from the library database, and then
 * checks the updates page. The page is empty before a manual check and afterwards lists exactly
 * one new chapter by name.
 */
package eu.kanade.tachiyomi

import app.library.LibraryDatabase
import org.junit.Test
import org.junit.runner.RunWith
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(AppTestRunner::class)
class UpdatesTest {

    @Test
    fun checkingTheShelfForUpdatesListsTheNewChapters() {
        val screen = Screen.start()
        screen.click("星落之城")
        screen.click("加入书架")
        screen.waitForText("已在书架")
        screen.back()
        // The library has not seen the newest chapter yet, as when the source publishes one later.
        Injekt.get<LibraryDatabase>().writableDatabase.execSQL("DELETE FROM chapters WHERE name = ?", arrayOf("第3话"))
        screen.click("书架")
        screen.click("更新")
        screen.waitForText("暂无更新")
        screen.click("检查更新")
        screen.waitForText("发现 1 话新章节")
        screen.waitForText("第3话")
    }
}
