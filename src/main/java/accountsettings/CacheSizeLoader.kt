/*
 * Adds up the sizes of the internal cache and the optional external cache through the view model's
 * calculateDirectorySize. It formats the total with formatFileSize and writes only the cacheSize
 * field of the shared state flow.
 */
package accountsettings

import android.util.Log
import kotlinx.coroutines.flow.update

internal class CacheSizeLoader(
  private val viewModel: AccountSettingsViewModel,
) {
  fun load() {
    try {
      val context = viewModel.context
      var cacheSize = 0L

      // If sizing the external directory throws, the internal total already stored in cacheSize is
      // kept and still formatted below.
      try {
        val cacheDir = context.cacheDir
        cacheSize = viewModel.calculateDirectorySize(cacheDir)

        val externalCacheDir = context.externalCacheDir
        if (externalCacheDir != null) {
          val externalCacheSize = viewModel.calculateDirectorySize(externalCacheDir)
          cacheSize += externalCacheSize
        }
      } catch (e: Exception) {
        // Keep the size counted so far
      }

      val formattedSize = viewModel.formatFileSize(cacheSize)
      viewModel.mutableStateFlow.update { state ->
        state.copy(
          cacheSize = formattedSize,
        )
      }
      Log.d("AccountSettingsViewModel", "📊 缓存大小: $formattedSize")
    } catch (e: Exception) {
      // Any failure outside the inner try, such as in formatFileSize, resets the displayed size to
      // "0B" instead of leaving the old value.
      viewModel.mutableStateFlow.update { state ->
        state.copy(
          cacheSize = "0B",
        )
      }
    }
  }
}
