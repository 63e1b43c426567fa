/*
 * Serializable model holding one optional numeric rating, null when the field is absent.
 */
package app.mu.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("MURating")
data class MuRating(@SerialName("rating") val rating: Double? = null)
