package eu.kanade.tachiyomi

import android.app.NotificationManager
import android.content.Intent
import baseprefs.BasePreferences
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(AppTestRunner::class)
class IncognitoTest {

    @Test
    fun incognitoModeShowsAnOngoingNotificationUntilTheDisableActionTurnsItOff() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val incognito = { notifications.getNotification(-701) }
        val screen = Screen.start()
        screen.click("我的")
        screen.click("设置")
        screen.click("安全与隐私")
        screen.click("无痕模式")
        screen.waitFor("the incognito notification") { incognito() != null }
        assertTrue(Injekt.get<BasePreferences>().incognitoMode().get())
        assertTrue(incognito()!!.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
        // The disable action, which only the app itself may send, turns incognito mode off again
        app.sendBroadcast(Intent("tachi.action.DISABLE_INCOGNITO_MODE").setPackage(app.packageName))
        screen.waitFor("incognito mode off") { !Injekt.get<BasePreferences>().incognitoMode().get() && incognito() == null }
    }
}
