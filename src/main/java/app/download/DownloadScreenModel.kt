/*
 * Exposes the download manager's queue and run flag to the download screen. It merges them into
 * one UiState that the screen reads, and it holds the auto-download preference.
 */
package app.download

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import filter.PreferenceStore
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import sync.DownloadManager
import sync.QueuedDownload
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** Where the download queue stands: [DownloadingState], [PausedState], or nothing queued. */
interface UiState

/**
 * The state shown when nothing is queued, whether or not the manager reports running.
 */
data object IdleState : UiState

/** The download queue: what is queued, whether it runs, and whether new chapters of favourites download by themselves. */
class DownloadScreenModel(
    val downloadManager: DownloadManager = Injekt.get(),
    preferences: PreferenceStore = Injekt.get(),
) : ScreenModel {

    /**
     * The manager's own flow, passed through without copying or mapping.
     */
    val queue: StateFlow<List<QueuedDownload>> = downloadManager.queue

    /**
     * An empty queue wins over the run flag. Three items with running true give
     * DownloadingState(3), and with false give PausedState(3). Eagerly starts collecting at once,
     * with IdleState until the first combined value.
     */
    val state: StateFlow<UiState> = combine(downloadManager.queue, downloadManager.isRunning) { queue, running ->
        when {
            queue.isEmpty() -> IdleState
            running -> DownloadingState(queue.size)
            else -> PausedState(queue.size)
        }
    }.stateIn(screenModelScope, SharingStarted.Eagerly, IdleState)

    /**
     * Defaults to false when the preference has never been written.
     */
    val autoDownload = preferences.getBoolean(AUTO_DOWNLOAD_KEY, false)

    companion object {
        // The stored key, so other readers of the same setting share one value.
        const val AUTO_DOWNLOAD_KEY = "auto_download_new_chapters"
    }
}
