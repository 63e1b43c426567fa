/*
 * Looks up a linked manga and opens its detail screen, with a loading flag shown while the lookup
 * runs. run sets the flag, waits 250 ms, calls fetchMangaDetails, and clears the flag. On success
 * it pushes the detail screen; on failure it shows the error message in a snackbar.
 */
package community2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.cover.MangaDetailScreen
import model.GetMangaByUrlAndSourceId
import app.dto.LinkedMangaDto
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.delay

class LinkMangaAction(
    val source: LinkedMangaDto,
    val request: GetMangaByUrlAndSourceId,
    val navigator: Navigator,
    val loader: SnackbarHostState,
    val loadingState: MutableState<Boolean>,
) {
    suspend fun run() {
        CommunityThreadFeedScreen.setLinkedVisible(loadingState, true)
        delay(250)
        val result = fetchMangaDetails(source, request)
        CommunityThreadFeedScreen.setLinkedVisible(loadingState, false)
        // The flag is already cleared here, so the result is handled after loading is off. The
        // parent navigator is used when there is one, and the current navigator otherwise.
        when (result) {
            is FoundMangaId -> (navigator.parent ?: navigator).push(MangaDetailScreen(result.mangaId))
            is Failed -> loader.showSnackbar(result.message)
        }
    }
}
