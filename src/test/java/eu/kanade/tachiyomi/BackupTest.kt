/*
 * Round-trips a backup through the system document picker. A manga is shelved and the default
 * reading mode changed, a backup is written to a registered URI, and then both are wiped. A
 * restore from the same bytes must bring them back, with Robolectric's shadows playing the picker
 * and the content resolver.
 */
package eu.kanade.tachiyomi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.library.LibraryDatabase
import filter.PreferenceStore
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(AppTestRunner::class)
class BackupTest {

    @Test
    fun aRestoreBringsBackTheShelfAndTheSettingsThatTheBackupHeld() {
        val screen = Screen.start()
        screen.click("星落之城")
        screen.click("加入书架")
        screen.waitForText("已在书架")
        screen.back()
        screen.click("我的")
        screen.click("设置")
        screen.click("阅读器")
        screen.click("默认阅读模式")
        // Choosing 条漫 stores 2 under pref_default_reading_mode_key, the value asserted after the
        // restore.
        screen.click("条漫")
        screen.back()
        screen.click("数据与存储")
        screen.click("创建备份")
        // The system's document picker answers with the URI of the file the user named.
        val create = screen.started.last()
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.action)
        val file = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ABackup.tachibk")
        val written = ByteArrayOutputStream()
        val resolver = shadowOf(screen.activity.contentResolver)
        // Whatever the app writes to the URI collects in written, which later serves as the backup
        // file.
        resolver.registerOutputStream(file, written)
        shadowOf(screen.activity).receiveResult(create, Activity.RESULT_OK, Intent().setData(file))
        screen.waitForText("备份已创建")
        // The shelf and the setting are lost, then the backup is picked to restore.
        val db = Injekt.get<LibraryDatabase>()
        // Deleting the rows and resetting the preference to 0 makes the restore's effect
        // observable.
        db.writableDatabase.execSQL("DELETE FROM mangas")
        val mode = Injekt.get<PreferenceStore>().getInt("pref_default_reading_mode_key", 0)
        mode.set(0)
        screen.click("恢复备份")
        val open = screen.started.last()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.action)
        // The same bytes come back as the file's content for the open-document result.
        resolver.registerInputStream(file, ByteArrayInputStream(written.toByteArray()))
        shadowOf(screen.activity).receiveResult(open, Activity.RESULT_OK, Intent().setData(file))
        screen.waitForText("备份已恢复")
        // Only rows with favorite = 1 count as shelved.
        assertEquals(listOf("星落之城"), db.select("SELECT title FROM mangas WHERE favorite = 1") { it.getString(0) })
        assertEquals(2, mode.get())
    }
}
