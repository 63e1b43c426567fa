package app.dto

/** The server's answer to a feedback: its number and a message for the user. */
data class FeedbackResponse(
    val id: Long? = null,
    val message: String? = null
)
