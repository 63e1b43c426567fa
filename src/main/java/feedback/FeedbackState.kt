package feedback

/** The feedback form: the chosen type, the text and contact typed, and the last answer or error. */
data class FeedbackState(
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val feedbackTypes: List<String> = emptyList(),
    val selectedTypeIndex: Int = 0,
    val feedbackText: String = "",
    val contact: String = "",
    val error: String? = null,
    val message: String? = null,
)
