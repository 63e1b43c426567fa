/*
 * Loads announcements into Compose state on the IO dispatcher and reports success or failure
 * through three state holders. load sets the loading flag, clears any old error, fetches, then
 * stores either the list or an error message. The flag is reset in finally, so it is cleared on
 * both success and failure.
 */
package announcement

import android.content.Context
import androidx.compose.runtime.MutableState
import app.dto.AnnouncementApi
import app.dto.AnnouncementPublicDto
import errors.errorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uy.kohesive.injekt.Injekt

private class LoadSourceMangasJob(
    private val context: Context,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val resultState: MutableState<List<AnnouncementPublicDto>?>
) {
    suspend fun load() {
        updateFlag(loadingState, true)
        errorState.value = null
        try {
            val api = Injekt.getInstance<AnnouncementApi>(SourceTypeToken().type)
            val mangas = withContext(Dispatchers.IO) {
                SourceMangaFetcher(api).fetch()
            }
            resultState.value = mangas
        } catch (e: Exception) {
            // resultState is left as it was on failure, so any earlier list stays in place
            // alongside the new error message.
            errorState.value = context.errorMessage(e)
        } finally {
            updateFlag(loadingState, false)
        }
    }
}
