/*
 * Reads the current folder list and export options out of two Compose states and hands them, with
 * a new ImportCallback, to a WriteTextToUriJob that writes to the given URI.
 */
package app.navigation2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.backup.ExportOptions
import app.backup.WriteTextToUriJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImportFromUri(
    private val context: Context,
    private val uri: Uri,
    private val folders: MutableState<Any?>,
    private val settings: MutableState<Any?>,
    private val scope: CoroutineScope,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        // Both casts throw if a state holds null or another type, and the list's element type is
        // never checked.
        val folderList = folders.value as List<Any?>
        val exportOptions = settings.value as ExportOptions
        val callback = ImportCallback(scope, context)
        // The job runs on the IO dispatcher, so the URI write stays off the caller's thread, and
        // invoke suspends until it finishes.
        withContext(Dispatchers.IO) {
            WriteTextToUriJob(context, uri, callback, folderList, exportOptions)()
        }
    }
}
