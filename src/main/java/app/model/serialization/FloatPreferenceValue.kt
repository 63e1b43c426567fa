/*
 * Holds a Float preference as a serializable PreferenceValue, tagged with its own serial name.
 */
package app.model.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("FloatPreferenceValue")
@Serializable
data class FloatPreferenceValue(val value: Float) : PreferenceValue()
