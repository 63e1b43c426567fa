/*
 * Saves a picked image as a manga's cover file, then reports that manga as changed.
 */
package mangacover

import backup.BackupHandler
import backup.BackupManager
import covercache.CoverCache
import java.io.InputStream
import remote.Manga

/** Sets [stream]'s image as [manga]'s custom cover and marks the cover changed. */
fun saveCover(manga: Manga, handler: BackupHandler, stream: InputStream, updateManga: BackupManager, coverCache: CoverCache) {
    coverCache.getCoverFile(manga.id).outputStream().use { stream.copyTo(it) }
    // Runs only after the copy finishes; a failed copy throws before this line.
    updateManga.update(manga.id)
}
