/*
 * Decoded like result: a count, the is_zan flag as isZan, and text read through
 * RobustStringSerializer.
 */
package app.book

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("LikeResponse")
data class LikeResponse(
    val zan: Int,
    @SerialName("is_zan")
    val isZan: Boolean,
    @Serializable(with = RobustStringSerializer::class)
    val text: String,
)
