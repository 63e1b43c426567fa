package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class CacheSettingsTest {

    @Test
    fun theSettingsOpenTheCacheManagement() {
        val screen = Screen.start()
        screen.click("我的")
        screen.click("设置")
        screen.click("xyy1")
        screen.scrollTo("缓存管理")
        screen.click("缓存管理")
        screen.waitForText("清理过期")
        screen.waitForText("全部清理")
    }
}
