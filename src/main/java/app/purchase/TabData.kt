package app.purchase

/**
 * One tab's paging state; page 1 counts as an initial load, [pageload] means more pages can be loaded.
 */
data class TabData(
    val name: String,
    val type: String,
    val page: Int,
    val pageload: Boolean,
    val list: List<PurchaseDetailRecord>
)
