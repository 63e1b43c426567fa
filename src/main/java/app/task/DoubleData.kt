/*
 * Serializable record pairing cion and double_cion integers with an is_double flag.
 */
package app.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Zero and false defaults fill in any key missing from the decoded input.
 */
@SerialName("DoubleData")
@Serializable
data class DoubleData(
    val did: Int = 0,
    val cion: Int = 0,
    @SerialName("double_cion")
    val doubleCion: Int = 0,
    @SerialName("is_double")
    val isDouble: Boolean = false
)
