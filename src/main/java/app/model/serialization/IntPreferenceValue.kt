/*
 * Holds an Int preference as a serializable PreferenceValue with a distinct serial name.
 */
package app.model.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("IntPreferenceValue")
@Serializable
data class IntPreferenceValue(val value: Int) : PreferenceValue()
