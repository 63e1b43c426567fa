/*
 * Raises an error through the default uncaught-exception handler, checks that the crash report
 * activity starts and shows the error, and checks that its restart button starts MainActivity.
 */
package eu.kanade.tachiyomi

import eu.kanade.tachiyomi.crash.CrashActivity
import eu.kanade.tachiyomi.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class CrashTest {

    @Test
    fun anErrorNothingCatchesShowsTheCrashReportWhoseRestartStartsTheAppAgain() {
        Screen.start()
        // Calling the handler directly acts as an error no code caught, without throwing on the
        // test thread.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("书架读取失败"))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val report = app.nextStartedActivity
        assertEquals(CrashActivity::class.java.name, report.component!!.className)
        // The report is launched with the same intent the app started.
        val screen = Screen.launch(CrashActivity::class.java, report)
        screen.waitForText("应用出错了")
        assertTrue(screen.texts().toString(), screen.texts().any { it.contains("IllegalStateException: 书架读取失败") })
        screen.click("重新启动")
        assertEquals(MainActivity::class.java.name, screen.started.last().component!!.className)
    }
}
