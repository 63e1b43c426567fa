package app.purchase

/** A changed copy of the state, as a Kotlin data class's copy gives it. */
fun PurchaseRecordsState.copy(
    theme: String = this.theme,
    isLoading: Boolean = this.isLoading,
    isInitialLoading: Boolean = this.isInitialLoading,
    isLoadingMore: Boolean = this.isLoadingMore,
    currentTab: Int = this.currentTab,
    tabs: List<TabData> = this.tabs,
) = PurchaseRecordsState(theme, isLoading, isInitialLoading, isLoadingMore, currentTab, tabs)

/** Loads the current tab's records. */
suspend fun PurchaseRecordsScreenModel.loadRecords() = RecordsRefreshLambda(this)()
