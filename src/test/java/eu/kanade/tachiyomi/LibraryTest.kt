package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class LibraryTest {

    @Test
    fun aMangaAddedToTheShelfGoesIntoACategoryAndOffTheShelf() {
        val screen = Screen.start()
        screen.click("星落之城")
        screen.click("加入书架")
        screen.waitForText("已在书架")
        screen.back()
        screen.click("书架")
        screen.waitForText("书架 (1)")
        screen.waitForText("星落之城")
        // 随机 opens a manga of the category shown.
        screen.click("随机")
        screen.waitForText("已在书架")
        screen.back()
        // A long press selects the manga, which goes into a new category: the category's tab counts it.
        screen.longClick("星落之城")
        screen.waitForText("已选 1")
        screen.click("修改分类")
        screen.type("新分类", "收藏")
        screen.click("添加")
        screen.click("收藏")
        screen.click("确定")
        // Tab titles carry their count in parentheses, so 收藏 (1) shows the manga was filed there.
        screen.waitForText("收藏 (1)")
        screen.longClick("星落之城")
        screen.click("移出书架")
        screen.click("确定")
        screen.waitForText("书架暂无漫画")
    }
}
