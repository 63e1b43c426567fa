package eu.kanade.tachiyomi

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startShowsTheHomeScreenWithItsTabBarAndAClickSwitchesTabs() {
        val screen = Screen.start()
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("书架", "首页", "福利", "社区", "我的")))
        assertTrue(screen.isSelected("首页"))
        screen.waitForText("星落之城")
        screen.click("社区")
        assertTrue(screen.isSelected("社区"))
        assertFalse(screen.isSelected("首页"))
        screen.waitForText("社区页面需要登录后使用")
    }
}
