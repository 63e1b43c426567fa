/*
 * Sets the featured flag of the model's current thread via setThreadFeatured, with force as the
 * request value. Success restarts observation. Failure launches ListErrorNotifier in the screen
 * scope, so the caller does not wait on it, then retries compare-and-set until the error message
 * lands in the detail state.
 */
package app.community2

import app.dto.CommunityToggleFlagRequest
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch

internal class ReloadAction(private val model: ThreadScreenModel, private val force: Boolean) {
  suspend fun run() {
    val exceptionOrNull =
        runCatching {
              model.repository.setThreadFeatured(
                  model.threadId,
                  CommunityToggleFlagRequest(force),
              )
            }
            .exceptionOrNull()
    if (exceptionOrNull == null) {
      model.startObserving()
    }
    if (exceptionOrNull != null) {
      model.screenModelScope.launch { ListErrorNotifier(exceptionOrNull, model).run() }
      val mutableState = model.mutableState
      var value: CommunityThreadDetailState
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
