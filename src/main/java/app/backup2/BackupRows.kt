/*
 * Creates and restores backups from the settings list. BackupRows starts the system document
 * pickers and runs the chosen job on the IO dispatcher, showing the result or the failure text in
 * place of the first row's description. BackupFile.create reads favourite mangas with their
 * chapter progress and the default shared preferences, encodes them as one Backup with ProtoBuf
 * and gzips it into the picked file. restore reverses this: it upserts mangas and chapters in one
 * database transaction, then writes each preference back by its type.
 */
package app.backup2

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.database.sqlite.transaction
import androidx.preference.PreferenceManager
import app.library.LibraryDatabase
import app.model.serialization.Backup
import app.model.serialization.ChapterRecord
import app.model.serialization.FloatPreferenceValue
import app.model.serialization.IntPreferenceValue
import app.model.serialization.LongPreferenceValue
import app.model.serialization.MangaRecord
import backup.BackupPreference
import backup.BackupSerializers
import backup.BooleanPreferenceValue
import backup.StringPreferenceValue
import backup.StringSetPreferenceValue
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.protobuf.ProtoBuf
import remote.Manga
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** The backup rows of the 数据与存储 section: 创建备份 and 恢复备份, each to a file the user picks in the system's picker. */
fun LazyListScope.backupRows() = item { BackupRows() }

@Composable
fun BackupRows() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var message by remember { mutableStateOf<String?>(null) }
    // Any exception from the job, including a missing stream, becomes the 失败 message and is shown
    // instead of thrown.
    fun run(done: String, job: () -> Unit) = scope.launch {
        message = runCatching { withContext(Dispatchers.IO) { job() } }.fold({ done }, { "失败：${it.message}" })
    }
    // A cancelled picker gives a null uri, and then nothing runs.
    val create = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { uri ->
        if (uri != null) run("备份已创建") { BackupFile.create(context, uri) }
    }
    val restore = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) run("备份已恢复") { BackupFile.restore(context, uri) }
    }
    // Both results show here, since the restore row has no description of its own.
    ListItem(
        headlineContent = { Text("创建备份") },
        supportingContent = { Text(message ?: "书架、章节进度与设置") },
        modifier = Modifier.clickable { create.launch(BackupFileName.buildBackupFileName()) },
    )
    // The open picker accepts any type, so a wrong file only fails when it is read.
    ListItem(headlineContent = { Text("恢复备份") }, modifier = Modifier.clickable { restore.launch(arrayOf("*/*")) })
}

/**
 * A backup file (gzip'd protobuf, .tachibk): the library's favourites with their chapters' progress and the app's
 * preferences, less the app-state keys and, as BackupOptions has it by default, the private ones.
 */
object BackupFile {
    private val protoBuf = ProtoBuf { serializersModule = BackupSerializers }

    fun create(context: Context, uri: Uri) {
        val db = Injekt.get<LibraryDatabase>()
        // Each favourite is paired with its row id so that its chapters can be looked up, and the
        // id itself is not written to the backup. A chapter's read flag is true only for the
        // stored value 1.
        val mangas = db.select("SELECT _id, source, url, title, thumbnail_url FROM mangas WHERE favorite = 1") { c ->
            MangaRecord().apply { source = c.getLong(1); url = c.getString(2); title = c.getString(3); thumbnailUrl = c.getString(4) } to c.getLong(0)
        }.map { (record, id) ->
            record.chapters = db.select("SELECT url, read, last_page_read, source_order FROM chapters WHERE manga_id = ?", id) { c ->
                ChapterRecord().apply { url = c.getString(0); read = c.getLong(1) == 1L; lastPageRead = c.getLong(2); sortOrder = c.getLong(3) }
            }
            record
        }
        // Keys starting with __APP_STATE_ or __PRIVATE_ are left out. Values of other types are
        // dropped, and string sets keep only their strings.
        val preferences = PreferenceManager.getDefaultSharedPreferences(context).all
            .filterKeys { !it.startsWith("__APP_STATE_") && !it.startsWith("__PRIVATE_") }
            .mapNotNull { (key, value) ->
                when (value) {
                    is Int -> BackupPreference(key, IntPreferenceValue(value))
                    is Long -> BackupPreference(key, LongPreferenceValue(value))
                    is Float -> BackupPreference(key, FloatPreferenceValue(value))
                    is String -> BackupPreference(key, StringPreferenceValue(value))
                    is Boolean -> BackupPreference(key, BooleanPreferenceValue(value))
                    is Set<*> -> BackupPreference(key, StringSetPreferenceValue(value.filterIsInstance<String>().toSet()))
                    else -> null
                }
            }
        // The whole backup is encoded in memory before any byte is written.
        val bytes = protoBuf.encodeToByteArray(Backup.serializer(), Backup(mangas, preferences))
        // A null stream from the resolver fails here and surfaces through run as the failure
        // message.
        context.contentResolver.openOutputStream(uri)!!.use { GZIPOutputStream(it).use { gzip -> gzip.write(bytes) } }
    }

    fun restore(context: Context, uri: Uri) {
        // The file must be gzip, and anything else fails before decoding.
        val bytes = context.contentResolver.openInputStream(uri)!!.use { GZIPInputStream(it).readBytes() }
        val backup = protoBuf.decodeFromByteArray(Backup.serializer(), bytes)
        // One transaction covers all rows, so a failure leaves the library as it was.
        Injekt.get<LibraryDatabase>().writableDatabase.transaction {
            for (manga in backup.mangas) {
                // The row id comes from Manga.idOf with source and url; an existing row with that
                // id is updated and keeps its other columns.
                val id = Manga.idOf(manga.source, manga.url)
                val values = ContentValues().apply { put("title", manga.title); put("thumbnail_url", manga.thumbnailUrl); put("favorite", 1) }
                // A new row is inserted only when none matched, with source, url and the current
                // time as the date added.
                if (update("mangas", values, "_id = ?", arrayOf(id.toString())) == 0) {
                    values.put("_id", id); values.put("source", manga.source); values.put("url", manga.url)
                    values.put("date_added", System.currentTimeMillis())
                    insertOrThrow("mangas", null, values)
                }
                for (chapter in manga.chapters) {
                    val progress = ContentValues().apply { put("read", chapter.read); put("last_page_read", chapter.lastPageRead) }
                    // Chapters match on manga id and url. Progress overwrites the stored values,
                    // and source_order is set only for new rows.
                    if (update("chapters", progress, "manga_id = ? AND url = ?", arrayOf(id.toString(), chapter.url)) == 0) {
                        progress.put("manga_id", id); progress.put("url", chapter.url); progress.put("source_order", chapter.sortOrder)
                        insertOrThrow("chapters", null, progress)
                    }
                }
            }
        }
        // Preferences are written only after the transaction commits, so a database failure skips
        // them.
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        for (preference in backup.preferences) {
            when (val value = preference.value) {
                is IntPreferenceValue -> editor.putInt(preference.key, value.value)
                is LongPreferenceValue -> editor.putLong(preference.key, value.value)
                is FloatPreferenceValue -> editor.putFloat(preference.key, value.value)
                is StringPreferenceValue -> editor.putString(preference.key, value.value)
                is BooleanPreferenceValue -> editor.putBoolean(preference.key, value.value)
                is StringSetPreferenceValue -> editor.putStringSet(preference.key, value.value)
            }
        }
        // apply writes asynchronously, so the restore can report success before the file is on
        // disk.
        editor.apply()
    }
}
