/*
 * Renders the feedback form from one FeedbackState as a lazy column and reports every edit and tap
 * through callbacks, holding no state of its own. The caller must build a new state from those
 * callbacks for any field to change. Rows come in a fixed order, and a row with nothing to show is
 * left out.
 */
package feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The feedback form: header, type chips (when the model has types), text, contact, the last answer
 * or error, the submit button and the footer.
 */
@Composable
fun feedbackContent(
    state: FeedbackState,
    onSelectType: (Int) -> Unit,
    onFeedbackTextChange: (String) -> Unit,
    onContactChange: (String) -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
    onHistory: () -> Unit = {},
) {
    LazyColumn(modifier.fillMaxSize(), contentPadding = PaddingValues(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { Text("您的反馈，是我们前进的动力", style = MaterialTheme.typography.titleMedium) }
        // The chip row is omitted when no types are loaded. selectedTypeIndex only highlights the
        // chip at that position, so an index past the end highlights none.
        if (state.feedbackTypes.isNotEmpty()) item {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                itemsIndexed(state.feedbackTypes) { i, type ->
                    FilterChip(selected = i == state.selectedTypeIndex, onClick = { onSelectType(i) }, label = { Text(type) })
                }
            }
        }
        item {
            // The counter shows the typed length against 200; the field itself accepts any length.
            OutlinedTextField(state.feedbackText, onFeedbackTextChange, Modifier.fillMaxWidth().heightIn(min = 120.dp),
                label = { Text("反馈内容") }, supportingText = { Text("${state.feedbackText.length}/200") })
        }
        item {
            OutlinedTextField(state.contact, onContactChange, Modifier.fillMaxWidth(), label = { Text("联系方式") }, singleLine = true)
        }
        // When both the message and the error are set, both show, message first.
        state.message?.let { item { Text(it, color = MaterialTheme.colorScheme.primary) } }
        state.error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
        item {
            // The button is disabled while isSubmitting holds, so taps in that time cannot call
            // onSubmit again; its label changes for that time too.
            Button(onSubmit, Modifier.fillMaxWidth(), enabled = !state.isSubmitting) { Text(if (state.isSubmitting) "提交中…" else "提交") }
        }
        item { TextButton(onClick = onHistory) { Text("反馈记录") } }
        item { Text("您的反馈我们会尽快处理", style = MaterialTheme.typography.bodySmall) }
    }
}
