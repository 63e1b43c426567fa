/*
 * Rebuilds the library snapshot. It fetches sources with a 30-second cap and matches
 * base-directory subfolders to source ids by lowercased name. Each matched folder is scanned
 * concurrently, and host.library is replaced while refreshMutex is held. Refreshing is emitted as
 * true only when lastRefresh is 0, and is emitted as false once the lock is released.
 */
package app.flow

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import sources.ChapterSource
import storage.UniFile

class SyncLibraryLambda(val host: LibraryManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (host.lastRefresh == 0L) {
            host.refreshing.emit(true)
        }

        var allSources: List<ChapterSource> = emptyList()
        // On timeout allSources stays empty, so no folder matches and the new library has no
        // entries.
        withTimeoutOrNull(30.seconds) {
            allSources = host.provider.getSources()
        }

        // Lowercased directory name of each source -> source id
        val sourcesByTitle =
            allSources.associateBy({ host.provider.getSourceDirName(it).lowercase() }, { it.id })

        host.refreshMutex.withLock {
            val newData = LibraryData(host.storageManager.getBaseDirectory())
            val contentDir: Array<UniFile> = newData.directory?.listFiles() ?: emptyArray()
            newData.entries =
                contentDir
                    .filter { it.isDirectory() && !it.getName().isNullOrBlank() }
                    .mapNotNull { dir -> sourcesByTitle[dir.getName()!!.lowercase()]?.let { it to ChapterEntry(dir) } }
                    .toMap()
            val jobs = newData.entries.values.map { content ->
                scope.async(block = ScanChaptersLambda(content))
            }
            jobs.awaitAll()

            // Assigned only after every scan job has completed, so this code publishes only fully
            // scanned data.
            host.library = newData
        }
        host.refreshing.emit(false)
    }
}
