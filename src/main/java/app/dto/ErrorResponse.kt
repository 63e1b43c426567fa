package app.dto

/**
 * Error body of a failed request; message is the user-readable text.
 */
data class ErrorResponse(
    val message: String? = null,
)
