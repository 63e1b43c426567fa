/*
 * Reads an image from a content Uri and saves it as the manga's cover through saveCover, using a
 * BackupHandler looked up in Injekt, then launches CoverUpdatedNotifier. Any failure launches
 * FeedbackState on the screen model's scope.
 */
package app.cover

import android.content.Context
import android.net.Uri
import backup.BackupHandler
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch
import kotlin.io.use
import manga.Manga
import mangacover.saveCover
import uy.kohesive.injekt.Injekt

suspend fun CoverImportAction(
    context: Context,
    uri: Uri,
    item: Manga,
    cacheModel: CoverScreenModel,
) {
    // A null stream from the resolver ends the import silently, with no feedback launched.
    val source = context.contentResolver.openInputStream(uri) ?: return
    source.use {
        try {
            val koin = Injekt.getInstance<BackupHandler>(TypeRefBackupHandler().type)
            saveCover(item, koin, source, cacheModel.updateManga, cacheModel.coverCache)
            cacheModel.screenModelScope.launch {
                CoverUpdatedNotifier(cacheModel, context)
            }
        } catch (e: Exception) {
            cacheModel.screenModelScope.launch {
                FeedbackState(cacheModel, context, e)
            }
        }
    }
}
