/*
 * Maps a manga id to a file path under the app's private files directory, where cover images are
 * kept.
 */
package covercache

import android.content.Context
import java.io.File

/** Saved cover images, one file per manga id, in the app's files/covers directory. */
class CoverCache(context: Context) {
    /**
     * Runs once, when the cache is built; mkdirs changes nothing if the directory already exists,
     * and its result is not checked.
     */
    private val coverDir = File(context.filesDir, "covers").apply { mkdirs() }

    /** The file for [mangaId]'s cover; it may not exist yet. */
    fun getCoverFile(mangaId: Long): File = File(coverDir, mangaId.toString())
}
