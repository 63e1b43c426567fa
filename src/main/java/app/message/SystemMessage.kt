/*
 * Serializable system message; id and addtime are required, while text may be null.
 */
package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("SystemMessage")
@Serializable
data class SystemMessage(
	val id: Int,
	val text: String?,
	val addtime: String,
)
