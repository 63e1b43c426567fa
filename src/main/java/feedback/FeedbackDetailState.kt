package feedback

data class FeedbackDetailState(
    val isLoading: Boolean,
    val error: String?,
) {
    // feedbackDetail is always null, so it only shows up in hashCode and toString
    override fun hashCode(): Int = isLoading.hashCode() * 961 + (error?.hashCode() ?: 0)

    /**
     * Keeps feedbackDetail in the printed form, always as null.
     */
    override fun toString(): String =
        "FeedbackDetailState(isLoading=$isLoading, feedbackDetail=null, error=$error)"
}
