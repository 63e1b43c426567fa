package app.purchase

/**
 * One tab's paging state; page 1 counts as an initial load.
 */
data class TabData(
    val name: String,
    val type: String,
    val page: Int,
    val pageload: Boolean,
    val list: List<Any>
)
