package app.purchase

/**
 * State of the purchase records screen: theme id, loading flags, the selected tab and each tab's pages.
 */
data class PurchaseRecordsState(
    val theme: String,
    val isLoading: Boolean,
    val isInitialLoading: Boolean,
    val isLoadingMore: Boolean,
    val currentTab: Int,
    val tabs: List<TabData>,
)
