package eu.kanade.tachiyomi

import android.app.NotificationManager
import filter.PreferenceStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(AppTestRunner::class)
class NotificationSettingsTest {

    @Test
    fun aPushCategoryIsSwitchedOffAndStaysOff() {
        val screen = Screen.start()
        screen.click("我的")
        screen.click("设置")
        screen.click("xyy1")
        screen.scrollTo("通知设置")
        screen.click("通知设置")
        screen.waitForText("通知权限已开启")
        screen.waitForText("温馨提示")
        assertTrue(screen.isOn("新章节提醒"))
        // The switch runs NewChapterSubscribeJob through JobLauncher; the category is kept.
        screen.toggle("新章节提醒")
        screen.waitFor("the switch off") { !screen.isOn("新章节提醒") }
        assertTrue(screen.isOn("活动通知"))
        // With true as the default, only a stored false passes this check.
        assertFalse(Injekt.get<PreferenceStore>().getBoolean("push_new_chapter", true).get())
        screen.back()
        screen.click("通知设置")
        screen.waitForText("推送设置")
        assertFalse(screen.isOn("新章节提醒"))
        // The user turns notifications off, then on, in the system's settings; back here, the screen follows.
        val notifications = shadowOf(screen.activity.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        // Each permission change is followed by background and foreground, so the screen has a
        // resume at which to read it.
        screen.background()
        screen.foreground()
        screen.waitForText("通知权限已关闭")
        notifications.setNotificationsEnabled(true)
        screen.background()
        screen.foreground()
        screen.waitForText("通知权限已开启")
    }
}
