/*
 * A serializable user record holding only an id, with serial name KitsuUser.
 */
package kitsu.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("KitsuUser")
data class KitsuUser(
    val id: String,
)
