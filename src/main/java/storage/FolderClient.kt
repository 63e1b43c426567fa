/*
 * Writes the cover stream to a file named after the manga and, for saveAs, opens the system share
 * chooser on it.
 */
package storage

import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.io.InputStream
import remote.Manga

/**
 * Saves a manga's cover: into the app's Pictures directory, or with [save]'s saveAs into the cache, from where it is
 * shared with another app.
 */
class FolderClient {
    fun save(context: Context, manga: Manga, stream: InputStream, saveAs: Boolean): File {
        // Replaces the characters \ / : * ? " < > | with underscores, so "a/b?" becomes
        // "a_b_.jpg". A blank title falls back to the id.
        val name = manga.title.replace(Regex("[\\\\/:*?\"<>|]"), "_").ifBlank { manga.id.toString() } + ".jpg"
        // getExternalFilesDir returns null when external storage is unavailable, and the !! then
        // throws.
        val dir = if (saveAs) File(context.cacheDir, "shared") else context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        val file = File(dir.apply { mkdirs() }, name)
        // Overwrites any file of the same name. The input stream is left open for the caller.
        file.outputStream().use { stream.copyTo(it) }
        if (saveAs) {
            // The authority must match a FileProvider declared in the manifest that covers
            // cache/shared.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            val send = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The new-task flag lets a context that is not an Activity start the chooser.
            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        return file
    }
}
