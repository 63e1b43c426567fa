/*
 * Deletes a manga's cached cover file, asks updateManga to update that manga, then launches
 * CoverUpdatedNotifier on the screen model's scope. An exception from any of these steps is kept
 * and handed to FeedbackState instead.
 */
package app.cover

import android.content.Context
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch

class CacheFileDeleter(
    private val cacheModel: CoverScreenModel,
    private val mangaId: Long,
    private val context: Context,
) {
    suspend fun invoke() {
        var error: Exception? = null
        try {
            val cache = cacheModel.coverCache.getCoverFile(mangaId)
            // A missing cover file is skipped rather than treated as an error, so the update still
            // runs.
            cache.takeIf { it.exists() }?.delete()
            cacheModel.updateManga.update(mangaId)
            cacheModel.screenModelScope.launch {
                CoverUpdatedNotifier(cacheModel, context)
            }
        } catch (e: Exception) {
            error = e
        }
        if (error != null) {
            cacheModel.screenModelScope.launch {
                FeedbackState(cacheModel, context, error)
            }
        }
    }
}
