/*
 * Serializable staff name in three forms, each of which may be null.
 */
package app.anilist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ALStaffName")
@Serializable
data class StaffName(
    val userPreferred: String?,
    @SerialName("native")
    val nativeName: String?,
    val full: String?,
) {
    override fun toString(): String =
        "ALStaffName(userPreferred=$userPreferred, native=$nativeName, full=$full)"
}
