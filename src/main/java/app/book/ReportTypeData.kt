package app.book

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ok.ItemList

// API response wrapper data classes
@SerialName("ReportTypeData")
@Serializable
data class ReportTypeData(val list: ItemList<ReportTypeItem>)
