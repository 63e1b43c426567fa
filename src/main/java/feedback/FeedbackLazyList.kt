/*
 * Shows a paged list of feedback records and asks for the next page through onLoadMore. The effect
 * restarts whenever the list state, hasMore, loading or items change, so the check made by
 * FeedbackCollectLambda runs again after each page arrives or a load ends. FeedbackLazyListBuilder
 * builds the rows from the records alone.
 */
package feedback

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lazy.ProgressIndicatorView

/** One feedback the user sent: what it said, when, and the answer when there is one. */
data class FeedbackRecord(
    val id: Int,
    val content: String,
    val createdAt: String? = null,
    val reply: String? = null,
)

/**
 * The user's feedback records (FeedbackLazyListBuilder: the records, a loading row while a page
 * loads, the end marker once there is no more); reaching the end loads the next page.
 */
@Composable
fun FeedbackLazyList(
    items: List<*>,
    loading: Boolean,
    hasMore: Boolean,
    onRecordClick: (FeedbackRecord) -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val listState = rememberLazyListState()
    LaunchedEffect(listState, hasMore, loading, items) { FeedbackCollectLambda(listState, hasMore, loading, items, onLoadMore)() }
    /**
     * items is untyped, and anything that is not a FeedbackRecord is dropped before the builder
     * sees it.
     */
    LazyColumn(modifier, listState, content = FeedbackLazyListBuilder(items.filterIsInstance<FeedbackRecord>(), loading, hasMore, onRecordClick))
}

/**
 * Shows one record as a tappable row: the content cut to three lines, then its time and reply when
 * present. The divider sits after the column, so it lands in the caller's layout.
 */
@Composable
fun FeedbackCard(feedback: FeedbackRecord, onClick: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(feedback.content, style = MaterialTheme.typography.bodyMedium, maxLines = 3)
        feedback.createdAt?.let { Text(it, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant) }
        feedback.reply?.let { Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.primary) }
    }
    HorizontalDivider()
}

/**
 * The loading row reuses the app's shared progress indicator.
 */
@Composable
fun FeedbackLoadingItem() = ProgressIndicatorView()

@Composable
fun FeedbackListEnd() {
    Box(Modifier.fillMaxWidth().padding(12.dp), contentAlignment = Alignment.Center) {
        Text("没有更多了", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
