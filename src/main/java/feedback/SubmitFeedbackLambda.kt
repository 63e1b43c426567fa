package feedback

import android.util.Log
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch

    class SubmitFeedbackLambda(
        private val model: FeedbackScreenModel
    ) {
        operator fun invoke() {
            model.screenModelScope.launch {
                val state = model.state

                // Set before the try; the try and the catch each reset it to false along with an
                // error message.
                state.value = state.value.copy(isSubmitting = true)

                try {
                    val type = state.value.feedbackTypes.getOrNull(state.value.selectedTypeIndex)

                    // Built but not sent anywhere
                    mapOf(
                        "cid" to 1.toString(),
                        "text" to state.value.feedbackText,
                        "contact" to state.value.contact
                    )

                    state.value = state.value.copy(
                        isSubmitting = false,
                        error = "接口实现已移除"
                    )
                } catch (e: Exception) {
                    Log.e("FeedbackViewModel", "提交反馈失败", e)
                    // The exception and its stack trace go only to the log; the user sees a
                    // generic retry message.
                    state.value = state.value.copy(
                        isSubmitting = false,
                        error = "网络错误，请重试"
                    )
                }
            }
        }
    }
