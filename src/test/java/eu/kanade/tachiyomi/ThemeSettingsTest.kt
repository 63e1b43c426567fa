/*
 * Turns on three switches in settings. After each one, the test checks that the switch shows on
 * and that the value reached the preference behind it, read through Injekt: the dark-mode enum, a
 * raw boolean key in the UI preference store, and skipRead on SessionManager.
 */
package eu.kanade.tachiyomi

import app.settings.SessionManager
import appearance.DarkMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import settings.UiPreferences
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(AppTestRunner::class)
class ThemeSettingsTest {

    @Test
    fun theSettingsSwitchesKeepTheirPreferences() {
        val screen = Screen.start()
        screen.click("我的")
        screen.click("设置")
        screen.click("xyy1")
        screen.scrollTo("深色主题")
        screen.toggle("深色主题")
        screen.waitFor("the switch on") { screen.isOn("深色主题") }
        assertEquals(DarkMode.DARK, Injekt.get<UiPreferences>().darkMode().get())
        screen.toggle("自动购买")
        screen.waitFor("the auto purchase switch on") { screen.isOn("自动购买") }
        // The key is read with a default of false, so an absent key fails the check instead of
        // passing it.
        assertTrue(Injekt.get<UiPreferences>().preferenceStore.getBoolean("pref_buy_auto", false).get())
        screen.scrollTo("跳过已读章节")
        screen.toggle("跳过已读章节")
        screen.waitFor("the skip-read switch on") { screen.isOn("跳过已读章节") }
        assertTrue(Injekt.get<SessionManager>().skipRead().get())
    }
}
