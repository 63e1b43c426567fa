/*
 * Combines the manga's chapter stream, updateChapter's state and deleteManga's queued chapters
 * through mergeMangaState, then hands each merged value to MangaStateUpdater.
 */
package app.cover

import androidx.lifecycle.i1_2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import mangastate.mergeMangaState

suspend fun SelectionFlowCollector(screenModel: MangaScreenModel) {
    val getMangaChapters = screenModel.getMangaChapters
    val updateChapter = screenModel.updateChapter
    val deleteManga = screenModel.deleteManga
    // Repeated identical chapter results are dropped before they are combined.
    val distinctIds = getMangaChapters.subscribe(screenModel.mangaId, true).distinctUntilChanged()
    val state = updateChapter.stateFlow
    val chapters = deleteManga.queue.chapters
    val assigned = i1_2.e(combine(distinctIds, state, chapters, ::mergeMangaState), screenModel.scope)
    // collectLatest cancels an unfinished MangaStateUpdater call when a newer merged value
    // arrives.
    assigned.collectLatest {
        MangaStateUpdater(screenModel, it)
    }
}
