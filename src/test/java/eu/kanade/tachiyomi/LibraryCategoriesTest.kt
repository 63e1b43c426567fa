package eu.kanade.tachiyomi

import app.data.ExtensionCategoryQueries
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import uy.kohesive.injekt.Injekt

@RunWith(AppTestRunner::class)
class LibraryCategoriesTest {

    @Test
    fun categoriesAreAddedRenamedMovedAndDeleted() {
        val screen = Screen.start()
        screen.click("我的")
        screen.click("设置")
        screen.click("书架")
        screen.click("编辑分类")
        screen.waitForText("还没有分类")
        for (name in listOf("收藏", "追更")) {
            screen.click("添加")
            screen.type("分类名", name)
            screen.click("确定")
            screen.waitForText(name)
        }
        // Rename acts on the first row, 收藏, which becomes 完结, leaving the rows 完结 then 追更.
        screen.click("重命名")
        screen.type("分类名", "完结")
        screen.click("确定")
        screen.waitForText("完结")
        screen.waitFor("the rename's toast") { ShadowToast.getTextOfLatestToast() == "分类已重命名" }
        // The first row's 下移 puts 完结 after 追更; the first row's 删除 then deletes 追更.
        screen.click("下移")
        val queries = Injekt.getInstance<ExtensionCategoryQueries>(ExtensionCategoryQueries::class.java)
        // names queries afresh on each call, so the waits below poll the database until it
        // matches.
        fun names() = queries.listCategories { _, name, _, _ -> name }.executeAsList()
        screen.waitFor("追更 first") { names() == listOf("追更", "完结") }
        // filter keeps the screen's order of the two names, so this checks the displayed order as
        // well as the stored one.
        screen.waitFor("追更 listed first") { screen.texts().filter { it == "完结" || it == "追更" } == listOf("追更", "完结") }
        screen.click("删除")
        screen.click("确定")
        screen.waitFor("追更 deleted") { names() == listOf("完结") }
        screen.waitFor("追更 gone from the list") { screen.texts().filter { it in listOf("完结", "追更") } == listOf("完结") }
    }
}
