/*
 * Runs one welfare load. It sets loginState, clears any earlier error, collects the repository
 * flow on the IO dispatcher into a mode 1 collector, and stores the exception message if the flow
 * throws.
 */
package welfare

import android.util.Log
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

internal class LoadWelfareLambda(private val viewModel: WelfareViewModel) {
    suspend operator fun invoke() {
        viewModel.loginState.value = true
        viewModel.pendingTask.value = null
        try {
            (viewModel.welfareRepository as app.welfare.WelfareApiStub).failedFlow()
                .conflate()
                .flowOn(kotlinx.coroutines.Dispatchers.IO)
                .collect(WelfareStateCollector(viewModel, 1))
        } catch (e: Exception) {
            Log.e("WelfareViewModel", "\u798f\u5229\u4e2d\u5fc3\u8bf7\u6c42\u5f02\u5e38", e)
            // The string template turns a null message into the text "null", so pendingTask never
            // holds null after a failure.
            viewModel.pendingTask.value = "${e.message}"
        } finally {
            // This runs in finally, so loginState drops back to false on success, failure and
            // cancellation alike.
            viewModel.loginState.value = false
        }
    }
}
