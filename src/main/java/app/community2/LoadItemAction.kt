/*
 * Pins or unpins one thread by calling setThreadPinned with the item id and a request built from
 * force, catching any failure. On success the model reloads its replies. On failure, error
 * reporting is launched separately in the screen scope and the error message is stored in the feed
 * state.
 */
package app.community2

import app.dto.CommunityToggleFlagRequest
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch

internal class LoadItemAction(private val model: ThreadDetailModel, private val itemId: String, private val force: Boolean) {
  suspend fun run() {
    val exceptionOrNull =
        runCatching {
              model.repository.setThreadPinned(itemId, CommunityToggleFlagRequest(force))
            }
            .exceptionOrNull()
    if (exceptionOrNull == null) {
      model.reloadReplies()
    }
    if (exceptionOrNull != null) {
      model.screenModelScope.launch { ReportItemErrorAction(exceptionOrNull, model).run() }
      val mutableState = model.mutableState
      var value: CommunityThreadFeedState
      // Compare-and-set retry.
      do {
        value = mutableState.value
      } while (!mutableState.compareAndSet(
          value,
          value.copy(
              error = exceptionOrNull.toErrorMessage(),
          ),
      ))
    }
  }
}
