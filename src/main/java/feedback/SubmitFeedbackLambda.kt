/*
 * Runs one feedback submission in the model's screenModelScope: it marks the state as submitting,
 * sends the text and contact through the FeedbackUseCase fetched from Injekt, and writes either
 * the returned answer or an error string back into the model's state flow.
 */
package feedback

import account2.FeedbackUseCase
import android.util.Log
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

    class SubmitFeedbackLambda(
        private val model: FeedbackScreenModel
    ) {
        operator fun invoke() {
            model.screenModelScope.launch {
                val state = model.state

                // Set before the try; the try resets it with the server's answer, the catch with an
                // error message.
                state.value = state.value.copy(isSubmitting = true, error = null, message = null)

                try {
                    val type = state.value.feedbackTypes.getOrNull(state.value.selectedTypeIndex)

                    // getOrThrow turns a failed Result into an exception, so the catch below
                    // handles it like any thrown error.
                    val answer = Injekt.get<FeedbackUseCase>().submit(
                        mapOf(
                            "cid" to 1.toString(),
                            "text" to state.value.feedbackText,
                            "contact" to state.value.contact
                        )
                    ).getOrThrow()

                    // On success only the text is cleared; contact and selected type are kept.
                    state.value = state.value.copy(
                        isSubmitting = false,
                        feedbackText = "",
                        message = answer
                    )
                } catch (e: Exception) {
                    Log.e("FeedbackViewModel", "提交反馈失败", e)
                    state.value = state.value.copy(
                        isSubmitting = false,
                        error = "网络错误，请重试"
                    )
                }
            }
        }
    }
