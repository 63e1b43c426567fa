/*
 * Picks a default reading mode in the reader section of the settings and checks through the
 * preference store that the choice was saved as value 2.
 */
package eu.kanade.tachiyomi

import filter.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import uy.kohesive.injekt.Injekt

@RunWith(AppTestRunner::class)
class SettingsTest {

    @Test
    fun aSectionOfTheSettingsListChangesItsPreference() {
        val screen = Screen.start()
        screen.click("我的")
        screen.click("设置")
        screen.click("阅读器")
        screen.click("默认阅读模式")
        screen.click("条漫")
        screen.waitForText("条漫")
        val store = Injekt.getInstance<PreferenceStore>(PreferenceStore::class.java)
        // The default of 0 is returned if the key was never written, so a missing write also fails
        // the assertion.
        assertEquals(2, store.getInt("pref_default_reading_mode_key", 0).get())
    }
}
