package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class LibrarySyncTest {

    @Test
    fun theShelfUploadsItsFavouritesAndSyncsThemBack() {
        val screen = Screen.start()
        screen.signIn("首页")
        screen.click("星落之城")
        screen.click("加入书架")
        screen.waitForText("已在书架")
        screen.back()
        screen.click("书架")
        screen.click("上传")
        screen.waitForText("已上传 1 部漫画")
        // The sync hands the shelf its loading flags (eventChannel), which the shelf shown takes in turn; then it lists
        // its manga again.
        screen.click("同步")
        // While it syncs, the home screen's tab bar is hidden (CollectSettingValueJob), then shown again.
        screen.waitFor("the tab bar hidden") { screen.texts().none { it == "首页" } }
        screen.waitForText("同步完成")
        screen.waitForText("首页")
        screen.waitForText("星落之城")
    }
}
