/*
 * Writes a manga and its reply items into the success state, replacing the manga and taking the
 * new source from updatedSource.
 */
package app.cover

import kotlin.Pair
import kotlinx.coroutines.flow.update
import uo.Manga

internal suspend fun MangaScreenModel.updateStateFromPair(mangaAndReplies: Pair<Manga, List<MangaCommentItem>>) {
    mutableState.update { state: MangaScreenModel.MangaDetailState ->
        when (state) {
            // While loading, the pair is dropped and the state is left unchanged.
            MangaScreenModel.MangaDetailState.LoadingState -> state
            is MangaScreenModel.MangaDetailSuccess -> state.copy(
                manga = mangaAndReplies.first,
                source = updatedSource(mangaAndReplies.second, mangaAndReplies.first),
            )
        }
    }
}
