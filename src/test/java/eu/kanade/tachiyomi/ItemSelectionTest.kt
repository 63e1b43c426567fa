package eu.kanade.tachiyomi

import app.library.LibraryDatabase
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import uy.kohesive.injekt.Injekt

@RunWith(AppTestRunner::class)
class ItemSelectionTest {

    @Test
    fun mangaOffTheShelfAreRemovedBySource() {
        val db = Injekt.getInstance<LibraryDatabase>(LibraryDatabase::class.java)
        // COUNT(*) always yields one row, so moveToFirst has a row to read, and use closes the
        // cursor afterwards.
        fun offShelf() = db.readableDatabase.rawQuery("SELECT COUNT(*) FROM mangas WHERE favorite = 0", null).use { it.moveToFirst(); it.getLong(0) }
        val screen = Screen.start()
        // A manga's page stores the manga in the library database, off the shelf.
        screen.click("星落之城")
        screen.waitForText("加入书架")
        screen.back()
        assertTrue(offShelf() > 0)
        screen.click("我的")
        screen.click("设置")
        screen.click("数据与存储")
        screen.click("清理数据库")
        screen.click("部漫画")
        screen.click("删除")
        screen.click("确定")
        screen.waitForText("没有可清理的漫画")
        screen.waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "清理完成" }
        assertTrue(offShelf() == 0L)
    }
}
