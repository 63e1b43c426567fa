package eu.kanade.tachiyomi

import android.os.Environment
import app.library.LibraryDatabase
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(AppTestRunner::class)
class MangaDetailsTest {

    @Test
    fun aMangaPageMarksChaptersSavesItsCoverAndAsksBeforeAddingADuplicate() {
        val screen = Screen.start()
        screen.click("星落之城")
        screen.waitForText("青木")
        // A long press selects a chapter; the selection is marked read, then bookmarked.
        screen.longClick("第2话")
        screen.waitForText("已选 1")
        screen.click("标为已读")
        screen.waitForText("已读")
        screen.longClick("第2话")
        screen.click("加书签")
        // The bookmark shows as an icon, so it is found by content description rather than text.
        screen.waitFor("the bookmark") { "书签" in screen.contentDescriptions() }
        // Refreshing from the source keeps the chapters' state.
        screen.click("刷新")
        screen.waitForText("已读")
        screen.click("继续阅读")
        screen.waitForText("1 / ")
        screen.back()
        // The cover's dialog saves it to the Pictures directory.
        screen.click("星落之城")
        screen.click("保存")
        val pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // Polls until a non-empty file named after the title exists there.
        screen.waitFor("the saved cover") { pictures.listFiles().orEmpty().any { it.name == "星落之城.jpg" && it.length() > 0 } }
        screen.click("关闭")
        // With a manga of that title on the shelf already, adding asks first.
        Injekt.get<LibraryDatabase>().writableDatabase.execSQL(
            "INSERT INTO mangas(_id, source, url, title, favorite) VALUES (1, 2, 'other', '星落之城', 1)",
        )
        screen.click("加入书架")
        screen.waitForText("书架中已有相似的漫画")
        screen.click("仍然加入")
        screen.waitForText("已在书架")
        // After 仍然加入 the question's text must be gone from the screen.
        assertTrue(screen.texts().none { it == "书架中已有相似的漫画" })
    }
}
