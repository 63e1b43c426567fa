/*
 * Suspends while collecting the screen model's eventFlow, showing a toast for each event.
 */
package app.screen

import android.content.Context
import kotlinx.coroutines.flow.collectLatest

class StateFlowCollector(
  private val viewModel: CategoryScreenModel,
  private val context: Context,
) {
  suspend fun run() {
    viewModel.eventFlow.collectLatest(EventToastCollector(context)::emit)
  }
}
