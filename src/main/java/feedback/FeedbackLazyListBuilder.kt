/*
 * Builds the lazy list content: one clickable FeedbackCard per record, then optional trailing
 * rows.
 */
package feedback

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

class FeedbackLazyListBuilder(
    private val items: List<FeedbackRecord>,
    private val showHeader: Boolean,
    private val hideFooter: Boolean,
    private val onRecordClick: (FeedbackRecord) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            items(items) { item ->
                FeedbackCard(
                    feedback = item,
                    onClick = { onRecordClick(item) },
                )
            }

            // Appends a loading row after the records whenever showHeader is true, even if the
            // list is empty.
            if (showHeader) {
                item {
                    FeedbackLoadingItem()
                }
            }

            // The end marker appears only for a non-empty list when hideFooter is false.
            if (!hideFooter && items.isNotEmpty()) {
                item {
                    FeedbackListEnd()
                }
            }
        }
    }
}
