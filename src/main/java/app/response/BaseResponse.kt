/*
 * Pairs a numeric result code with a message string.
 */
package app.response

data class BaseResponse(
    val code: Int,
    val msg: String
)
