/*
 * Holds the cache screen's state and does its file work. refresh lists the top-level entries of
 * the cache folder on the IO dispatcher, measures each one and stores them with per-type totals.
 * clean picks entries by strategy, deletes them on the IO dispatcher, then calls refresh. Every
 * state change goes through mutableState.update.
 */
package app.cache.ui

import android.content.Context
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * What the cache screen shows: the entries of the app's cache folder, their [statistics], the entries [selected]
 * (by path), the [strategy] of the custom cleaning and whether its dialog [showsDialog].
 */
data class CacheManagementState(
    val entries: List<CacheItem> = emptyList(),
    val statistics: CacheStatistics? = null,
    val selected: Set<String> = emptySet(),
    val strategy: CleanupStrategy = CleanupStrategy.EXPIRED,
    val showsDialog: Boolean = false,
)

/** Measures the app's cache folder entry by entry and deletes the entries that a cleaning chooses. */
class CacheManagementViewModel(private val cacheDir: File) : StateScreenModel<CacheManagementState>(CacheManagementState()) {

    constructor(context: Context) : this(context.cacheDir)

    val path: String get() = cacheDir.path

    init {
        // Scans once on creation, so the screen fills in without a refresh tap.
        refresh()
    }

    fun refresh() {
        screenModelScope.launch {
            // The scan walks the disk, so it runs on Dispatchers.IO. The state update happens
            // afterwards, back in the model's scope.
            val entries = withContext(Dispatchers.IO) { scan() }
            // The selection keeps only paths that are still listed. For example, with {a, b}
            // chosen and b deleted, the selection becomes {a}.
            mutableState.update { s ->
                s.copy(entries = entries, statistics = statisticsOf(entries), selected = s.selected.filterTo(HashSet()) { p -> entries.any { it.path == p } })
            }
        }
    }

    fun onEvent(event: CacheEvent) {
        // Events not listed here are ignored. The five clean events start clean at once; the other
        // events only change state.
        when (event) {
            is CleanAllStrategy -> clean(CleanupStrategy.ALL)
            is CleanExpiredStrategy -> clean(CleanupStrategy.EXPIRED)
            is CleanLargestStrategy -> clean(CleanupStrategy.LARGEST)
            is CleanOldestStrategy -> clean(CleanupStrategy.OLDEST)
            is CleanSelectedStrategy -> clean(CleanupStrategy.SELECTED)
            is CleanCustomStrategy -> mutableState.update { it.copy(showsDialog = true) }
            is CleanNoneStrategy -> mutableState.update { it.copy(showsDialog = false) }
            is SetCleanupStrategy -> mutableState.update { it.copy(strategy = event.strategy) }
            is ShowCacheItem -> mutableState.update { s ->
                val path = event.item.path
                // A second tap on the same row removes its path again.
                s.copy(selected = if (path in s.selected) s.selected - path else s.selected + path)
            }
        }
    }

    /** Chooses every deletable entry ([all] true), or none. */
    fun selectAll(all: Boolean) {
        // Select-all takes only deletable entries, so it never ticks a row that cannot be deleted.
        mutableState.update { s -> s.copy(selected = if (all) s.entries.filter { it.canDelete }.mapTo(HashSet()) { it.path } else emptySet()) }
    }

    /** Deletes what [strategy] chooses among the deletable entries, then measures again. */
    fun clean(strategy: CleanupStrategy) {
        val s = state.value
        val deletable = s.entries.filter { it.canDelete }
        // Seven days is 604,800,000 ms. An entry whose newest file is older than that counts as
        // expired.
        val expiry = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)
        val chosen = when (strategy) {
            CleanupStrategy.ALL -> deletable
            CleanupStrategy.EXPIRED -> deletable.filter { it.lastModified < expiry }
            // With nothing deletable, maxByOrNull returns null and the list is empty, so nothing
            // is deleted. On a tie, the first entry in name order wins.
            CleanupStrategy.LARGEST -> listOfNotNull(deletable.maxByOrNull { it.size })
            CleanupStrategy.OLDEST -> listOfNotNull(deletable.minByOrNull { it.lastModified })
            CleanupStrategy.SELECTED -> deletable.filter { it.path in s.selected }
        }
        // The dialog closes right away, before the deletion starts.
        mutableState.update { it.copy(showsDialog = false) }
        screenModelScope.launch {
            // deleteRecursively removes a folder together with everything inside it. The list is
            // then rebuilt from disk, so after a partly failed delete the screen shows what is
            // left.
            withContext(Dispatchers.IO) { chosen.forEach { File(it.path).deleteRecursively() } }
            refresh()
        }
    }

    /**
     * listFiles returns null when the folder cannot be read, and orEmpty turns that into an empty
     * list. Entries are sorted by name.
     */
    private fun scan(): List<CacheItem> = cacheDir.listFiles().orEmpty().sortedBy { it.name }.map { file ->
        val files = file.walkBottomUp().filter { it.isFile }.toList()
        val type = CacheType.Companion.ofFolder(file.name)
        // Size and file count add up every regular file under the entry, or the entry itself when
        // it is a file. Its date is that of the newest such file, or the entry's own date when it
        // holds none.
        CacheItem(
            type,
            file.name,
            file.path,
            files.sumOf { it.length() },
            files.size,
            (files.maxOfOrNull { it.lastModified() } ?: file.lastModified()),
            type.description,
            128,
        )
    }

    private fun statisticsOf(entries: List<CacheItem>): CacheStatistics {
        fun sizeOf(type: CacheType) = entries.filter { it.type === type }.sumOf { it.size }
        return CacheStatistics(
            entries.sumOf { it.size },
            entries.sumOf { it.fileCount },
            sizeOf(ImageCacheType.image),
            sizeOf(ChapterCacheType.chapter),
            sizeOf(WebCacheType.web),
            sizeOf(TempCacheType.temp),
            sizeOf(LogCacheType.log),
            sizeOf(DatabaseCacheType.database),
            sizeOf(OtherCacheType.other),
            System.currentTimeMillis(),
        )
    }
}
