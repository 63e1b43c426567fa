/*
 * Stores a user-chosen update delay on a manga and, only when the updater reports a change,
 * reloads the manga and writes it into the detail state.
 */
package app.cover

import kotlinx.coroutines.flow.update
import uo.Manga
import java.time.ZonedDateTime

internal suspend fun MangaScreenModel.applyDelayedUpdate(manga: Manga, delay: Int) {
    // Negative values mark a user-chosen delay
    val updated = manga.copy(lastUpdate = -delay)
    // The same instant feeds both the interval update and its window, so the two agree.
    val now = ZonedDateTime.now()
    val hasChanges = mangaUpdater.updateInterval(
        updated,
        now,
        mangaUpdater.intervalCalculator.window(now),
    )
    // If updateInterval reports no change, nothing is reloaded or published.
    if (!hasChanges) return

    val refreshed = mangaApi.getMangaById(manga.id)
    mutableState.update { state ->
        when (state) {
            // A screen still loading keeps its state, and the refreshed manga is dropped.
            MangaScreenModel.MangaDetailState.LoadingState -> state
            is MangaScreenModel.MangaDetailSuccess -> state.copy(
                manga = refreshed,
            )
        }
    }
}
