/*
 * Exposes a read-only StateFlow of FeedbackDetailState. The state starts as loading, and init at
 * once replaces it with a non-loading state that carries a fixed error message.
 */
package feedback

import cafe.adriel.voyager.core.model.ScreenModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FeedbackDetailScreenModel(
    feedbackId: Int,
) : ScreenModel {
    private val mutableState = MutableStateFlow(
        FeedbackDetailState(
            isLoading = true,
            error = null,
        ),
    )
    val state: StateFlow<FeedbackDetailState> = mutableState.asStateFlow()

    init {
        mutableState.value = FeedbackDetailState(
            isLoading = false,
            error = "反馈详情暂不可用",
        )
    }

    override fun onDispose() = Unit
}
