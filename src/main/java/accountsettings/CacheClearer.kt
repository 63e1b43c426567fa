/*
 * Deletes the internal cache directory, and the external one when it exists, through the view
 * model's deleteDirectory. It then launches a coroutine in screenModelScope that recomputes and
 * publishes the cache size with CacheSizeLoader.
 */
package accountsettings

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch

internal class CacheClearer(
  private val viewModel: AccountSettingsViewModel,
) {
  fun clear() {
    try {
      val context = viewModel.context

      try {
        val cacheDir = context.cacheDir
        viewModel.deleteDirectory(cacheDir)

        val externalCacheDir = context.externalCacheDir
        if (externalCacheDir != null) {
          viewModel.deleteDirectory(externalCacheDir)
        }
      } catch (e: Exception) {
        // Deletion errors are ignored; the size is recalculated below
      }

      // Runs even when deletion threw, so the displayed size matches whatever was actually left on
      // disk.
      viewModel.screenModelScope.launch {
        CacheSizeLoader(viewModel).load()
      }
    } catch (e: Exception) {
      // Failures are ignored
    }
  }
}
