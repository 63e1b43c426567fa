/*
 * Serializable user record holding only a name string, with serial name MALUser.
 */
package app.mal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("MALUser")
data class MalUser(val name: String)
