package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Version(
    val number: Int,
    @SerialName("complete_package")
    val url: String = "",
    val force: Int,
    val content: String,
)
