/*
 * Keeps the feedback form's state in one MutableStateFlow, exposed read-only as uiState; each
 * setter replaces the value with a copy that changes one field, and submit hands off to
 * SubmitFeedbackLambda, which writes results into the same flow.
 */
package feedback

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FeedbackScreenModel : ScreenModel {
    val state =
        MutableStateFlow(
            FeedbackState()
        )

    val uiState = state
        .asStateFlow()

    init {
        screenModelScope.launch {
            state.value = state.value.copy(isLoading = true)
            state.value =
                state.value
                    .copy(
                        isLoading = false,
                        feedbackTypes = emptyList()
                    )
        }
    }

    fun selectType(index: Int) {
        // Stored unchecked; the submit step reads it with getOrNull, so an out-of-range index
        // gives null, not an exception.
        state.value = state.value.copy(selectedTypeIndex = index)
    }

    // Texts longer than 200 characters are dropped and the previous text is kept.
    fun updateText(text: String) {
        if (text.length <= 200) state.value = state.value.copy(feedbackText = text)
    }

    fun updateContact(text: String) {
        state.value = state.value.copy(contact = text)
    }

    fun submit() = SubmitFeedbackLambda(this)()
}
