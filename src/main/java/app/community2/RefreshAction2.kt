/*
 * Sets the pinned flag of the model's current thread through setThreadPinned, using force as the
 * request value and catching any failure. Success restarts observation of the thread. Failure
 * launches ReportErrorAction in the screen scope without waiting and writes the error message into
 * the detail state with a compare-and-set loop.
 */
package app.community2

import app.dto.CommunityToggleFlagRequest
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch

internal class RefreshAction2(private val model: ThreadScreenModel, private val force: Boolean) {
  suspend fun run() {
    val exceptionOrNull =
        runCatching {
              model.repository.setThreadPinned(
                  model.threadId,
                  CommunityToggleFlagRequest(force),
              )
            }
            .exceptionOrNull()
    if (exceptionOrNull == null) {
      model.startObserving()
    }
    if (exceptionOrNull != null) {
      model.screenModelScope.launch { ReportErrorAction(exceptionOrNull, model).run() }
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
