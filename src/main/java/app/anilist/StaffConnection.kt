/*
 * Serializable list of StaffNode edges; toString labels it ALStaff to match its serial name.
 */
package app.anilist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ALStaff")
@Serializable
data class StaffConnection(
    val edges: List<StaffNode>,
) {
    override fun toString(): String = "ALStaff(edges=$edges)"
}
