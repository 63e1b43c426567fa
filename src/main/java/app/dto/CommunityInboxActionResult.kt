/*
 * Holds the nullable affected count that an inbox action returns.
 */
package app.dto

data class CommunityInboxActionResult(
    val affected: Int? = null,
)
