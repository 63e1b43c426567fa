/*
 * Stamps a manga's cover last-modified time with the current epoch milliseconds through
 * MangaRepository.
 */
package backup

import manga.MangaRepository

/** Marks a manga's cover as changed (a custom cover set or removed), so that it is shown afresh. */
class BackupManager(private val repository: MangaRepository) {
    fun update(mangaId: Long) = repository.setCoverLastModified(mangaId, System.currentTimeMillis())
}
