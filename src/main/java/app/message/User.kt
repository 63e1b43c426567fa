/*
 * Serializable user record in which every field defaults to null, so input may leave any field
 * out.
 */
package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("User")
data class User(val id:Int? = null, val nickname:String? = null, val pic:String? = null)
