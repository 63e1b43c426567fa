/*
 * Holds one day's sign-in entry for kotlinx.serialization; every field has a default, so a missing
 * key decodes to 0, false or an empty string.
 */
package app.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys is_signin, is_today and is_fill map onto the camelCase flags, and the other keys
 * match their property names.
 */
@Serializable
@SerialName("WeekSigninItem")
data class WeekSigninItem(
    val day: Int = 0,
    val cion: Int = 0,
    @SerialName("is_signin") val isSignin: Boolean = false,
    @SerialName("is_today") val isToday: Boolean = false,
    @SerialName("is_fill") val isFill: Boolean = false,
    val name: String = "",
    val init: Int = 0,
)
