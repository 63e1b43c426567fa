/*
 * Covers two start-up paths. The first test launches the app, dismisses the announcement popup,
 * checks the preference that records it, and checks the five bottom tabs, where selecting one
 * deselects the other. The second builds the launcher activity alone and checks that it starts
 * MainActivity and finishes.
 */
package eu.kanade.tachiyomi

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import eu.kanade.tachiyomi.ui.main.MainActivity
import eu.kanade.tachiyomi.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class StartTest {

    @Test
    fun startShowsTheAnnouncementThenTheHomeScreenWhoseTabsSwitch() {
        val screen = Screen.launch()
        screen.waitForText("这是本地服务的公告。")
        screen.click("知道了")
        // The announcement is remembered as seen, so it isn't shown again
        assertEquals(1L, screen.activity.prefsHolder.value.prefs.getLong("last_popup_announcement_id", -1L))
        // The screen's texts are the failure message, so a missing tab shows what was actually on
        // screen.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("书架", "首页", "福利", "社区", "我的")))
        assertTrue(screen.isSelected("首页"))
        screen.waitForText("星落之城")
        screen.click("社区")
        assertTrue(screen.isSelected("社区"))
        assertFalse(screen.isSelected("首页"))
        screen.waitForText("社区页面需要登录后使用")
    }

    @Test
    fun theLauncherActivityHandsOnToMainActivity() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // nextStartedActivity is the intent Robolectric recorded from startActivity. The !! fails
        // if that intent named no explicit component.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
