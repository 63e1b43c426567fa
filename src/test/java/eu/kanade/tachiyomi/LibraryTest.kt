package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class LibraryTest {

    @Test
    fun aMangaAddedToTheShelfIsOnTheShelf() {
        val screen = Screen.start()
        screen.click("星落之城")
        screen.click("加入书架")
        screen.waitForText("已在书架")
        screen.back()
        screen.click("书架")
        screen.waitForText("书架 (1)")
        screen.waitForText("星落之城")
    }
}
