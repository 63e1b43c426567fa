/*
 * Serializable record of five string fields, one for each named rule section.
 */
package app.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any absent key decodes to its declared default instead of failing.
 */
@SerialName("WelfareRuleData")
@Serializable
data class WelfareRuleData(
    val signin: String = "",
    val task: String = "",
    val read: String = "",
    val vodads: String = "",
    val draw: String = ""
)
