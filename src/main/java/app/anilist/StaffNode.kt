/*
 * Serializable node holding one StaffName; toString labels it with the ALStaffNode serial name.
 */
package app.anilist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ALStaffNode")
@Serializable
data class StaffNode(
    val name: StaffName,
) {
    override fun toString(): String = "ALStaffNode(name=$name)"
}
