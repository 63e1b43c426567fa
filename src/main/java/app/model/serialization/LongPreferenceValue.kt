/*
 * Holds a Long preference, keeping the 64-bit range that the Int variant cannot hold.
 */
package app.model.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("LongPreferenceValue")
@Serializable
data class LongPreferenceValue(val value: Long) : PreferenceValue()
