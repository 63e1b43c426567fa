/*
 * Decodable reply holding did, cion and text; any missing key falls back to zero or empty.
 */
package app.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("FillSignResponse")
internal data class FillSignResponse(
    val did: Int = 0,
    val cion: Int = 0,
    val text: String = "",
)
