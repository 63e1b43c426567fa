/*
 * Opens the announcement history from settings without signing in and checks that the local
 * server's announcement appears.
 */
package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class AnnouncementTest {

    @Test
    fun settingsOpensTheAnnouncementHistory() {
        val screen = Screen.start()
        screen.click("我的")
        screen.click("设置")
        screen.click("xyy1")
        screen.click("公告")
        screen.waitForText("公告历史")
        screen.waitForText("这是本地服务的公告。")
    }
}
