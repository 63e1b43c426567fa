/*
 * Resolves a linked manga through the injected lookup and acts on the result: a found id opens
 * MangaDetailScreen, and a failure shows its message in a snackbar. The progress flag is raised
 * and the coroutine pauses 250 ms. The flag is lowered once the lookup returns, before either
 * branch runs.
 */
package community2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.cover.MangaDetailScreen
import app.dto.LinkedMangaDto
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.delay
import model.GetMangaByUrlAndSourceId

class NavigateAfterDelay(
    val repository: LinkedMangaDto,
    val sourceKey: GetMangaByUrlAndSourceId,
    val navigator: Navigator,
    val dialogState: SnackbarHostState,
    val progressState: MutableState<Boolean>,
) {
    suspend fun execute() {
        progressState.value = true
        delay(250L)
        val result = fetchMangaDetails(repository, sourceKey)
        progressState.value = false
        when (result) {
            is FoundMangaId -> {
                // The screen is pushed onto the parent navigator when one exists, else onto this
                // navigator.
                val manga = result.mangaId
                (navigator.parent ?: navigator).push(
                    MangaDetailScreen(manga)
                )
            }
            is Failure -> {
                dialogState.showSnackbar(result.message)
            }
        }
    }
}
