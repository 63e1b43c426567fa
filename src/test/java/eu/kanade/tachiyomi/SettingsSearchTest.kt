/*
 * Searches the settings for a term and checks that the result names its section path. It then
 * follows the result into that section and from there into the matching entry's page.
 */
package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class SettingsSearchTest {

    @Test
    fun searchFindsASettingAndOpensIt() {
        val screen = Screen.start()
        screen.click("我的")
        screen.click("设置")
        screen.click("搜索")
        screen.type("搜索设置", "公告")
        screen.waitForText("设置 > xyy1")
        screen.click("公告")
        screen.waitForText("自动购买")
        screen.click("公告")
        screen.waitForText("公告历史")
    }
}
