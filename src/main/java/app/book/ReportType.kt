package app.book

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Representa um tipo de motivo de denúncia
@SerialName("ReportType")
@Serializable
data class ReportType(
    @SerialName("id") val id: Int,
    @SerialName("name") val name: String
)
