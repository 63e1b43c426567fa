package eu.kanade.tachiyomi

import app.library.LibraryDatabase
import app.proxy2.ProxySources
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(AppTestRunner::class)
class OpenSourceTest {

    @Test
    fun aMangaPageOpensItsSourceInTheCategoryBrowser() {
        val screen = Screen.start()
        // A manga of the second source on the shelf: its page names that source, and a click browses it.
        val shorts = ProxySources.instances.first { it.sourceKey == "shorts" }
        // The row takes the shorts source's id, so the page resolves the manga through that
        // source.
        Injekt.get<LibraryDatabase>().writableDatabase.execSQL(
            "INSERT INTO mangas(_id, source, url, title, favorite) VALUES (50, ${shorts.id}, 's1', '短篇1号', 1)",
        )
        screen.click("书架")
        screen.click("短篇1号")
        screen.waitForText("合集作者")
        screen.click("短篇集")
        screen.waitForText("分类")
        screen.waitForText("短篇3号")
        assertFalse(screen.texts().toString(), "星落之城" in screen.texts())
    }
}
