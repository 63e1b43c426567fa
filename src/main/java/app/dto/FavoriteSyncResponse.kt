/*
 * Reports a favorite sync's updatedAt and count, both defaulting to zero.
 */
package app.dto

data class FavoriteSyncResponse(
    val updatedAt: Long = 0L,
    val count: Int = 0,
)
