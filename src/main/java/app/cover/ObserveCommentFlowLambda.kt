/*
 * Mirrors live updates of this manga into the success state, ignoring them while loading.
 */
package app.cover

import kotlinx.coroutines.flow.update

internal suspend fun MangaObserverModel.observeCommentFlow() {
    // collect suspends until the subscription ends, so this call runs for that whole time.
    getManga.subscribe(mangaId)
        .collect { liveManga ->
            mutableState.update { state ->
                if (state is MangaScreenModel.MangaDetailSuccess) {
                    state.copy(manga = liveManga)
                } else {
                    state
                }
            }
        }
}
