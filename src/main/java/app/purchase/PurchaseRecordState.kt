/*
 * Immutable purchase screen state; paging starts at page one with more records assumed, and error
 * must be passed.
 */
package app.purchase

data class PurchaseRecordState(
    val isLoading: Boolean,
    val isLoadingMore: Boolean,
    val selectedContentType: DayItem,
    val records: List<PurchaseDetailRecord>,
    val currentPage: Int = 1,
    val hasMore: Boolean = true,
    val error: String?,
)
