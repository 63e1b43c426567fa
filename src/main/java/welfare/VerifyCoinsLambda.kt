/*
 * Runs the lightweight coin check: the repository flow is collected on IO by a mode 2 collector.
 * Exceptions are only logged as a warning, so the catch leaves view-model state as it is.
 */
package welfare

import android.util.Log
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

private class VerifyCoinsLambda(private val viewModel: WelfareViewModel) {
    suspend operator fun invoke() {
        try {
            (viewModel.welfareRepository as app.welfare.WelfareApiStub).failure()
                .conflate()
                .flowOn(kotlinx.coroutines.Dispatchers.IO)
                .collect(WelfareStateCollector(viewModel, 2))
        } catch (e: Exception) {
            Log.w("WelfareViewModel", "⚠️ 金币验证异常，保持当前状态", e)
        }
    }
}
