/*
 * Holds one snapshot of a paged list: its loading flags, records and error text.
 */
package feedback

data class FeedbackRecordsState(
    val isLoading: Boolean,
    val isLoadingMore: Boolean,
    val records: List<*>,
    val hasMore: Boolean,
    val error: String?
)
