/*
 * Holds one manga, looked up by id, as screen state and saves its cover image to storage. The
 * state starts as null and is filled once by a load launched on the IO dispatcher at construction.
 * saveCover reads that state, so calling it before the load finishes does nothing. Save results
 * are reported through this model's own snackbar host.
 */
package app.cover

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import backup.BackupManager
import cache.CoverCache
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.size.Size
import concurrency.launchIo
import concurrency.withIo
import manga.CacheApi
import remote.Manga
import storage.FolderClient
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

class MangaScreenModel(
    private val mangaId: Long,
) : StateScreenModel<Manga?>(null) {

    private val getManga: CacheApi = Injekt.get()
    private val imageSaver: FolderClient = Injekt.get()
    val coverCache: CoverCache = Injekt.get()
    val updateManga: BackupManager = Injekt.get()

    private val messages = SnackbarHostState()
    fun getMessages(): SnackbarHostState = messages

    init {
        screenModelScope.launchIo {
            mutableState.value = getManga.await(mangaId)
        }
    }

    companion object {
        suspend fun saveCover(screenModel: MangaScreenModel, context: Context, saveAs: Boolean): Unit? {
            // Returns null with no message while the manga has not loaded. Otherwise the result is
            // Unit, whether saving worked or not.
            val state = screenModel.state.value ?: return null
            val request = ImageRequest.Builder(context)
                .data(state)
                .size(Size.ORIGINAL)
                .build()

            return withIo {
                try {
                    // The image must already be in Coil's disk cache under the string form of the
                    // request data, which is the Manga itself. A cache miss throws and ends in the
                    // failure message.
                    val imageFile = SingletonImageLoader.get(context).diskCache
                        ?.openSnapshot(request.data.toString())
                        ?.use { it.data.toFile() }
                        ?: throw IllegalStateException("Failed to load image")

                    imageFile.inputStream().use {
                        screenModel.imageSaver.save(context, state, it, saveAs)
                    }
                    // showSnackbar suspends until the message is dismissed, so saveCover does not
                    // return before then.
                    screenModel.messages.showSnackbar("Cover saved to Pictures directory")
                } catch (e: Exception) {
                    screenModel.messages.showSnackbar("Failed to save cover")
                }
            }
        }
    }
}
