/*
 * Provides plain composables that other code calls as static methods. Content stacks a clickable
 * title over a wrapping row of labelled text buttons, all switched by the same enabled flag.
 * ScreenContent wraps AppBarTitle and fades it by a caller-supplied alpha unless the count is
 * shown. renderHeader and renderFooter draw the fixed heading and end-of-list lines around a
 * comment list.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextOverflow
import app.ui2.AppBarComponents

/**
 * The composables that app/ui3's restart lambdas replay (ScreenComposable: Content; SizedTextInvoker:
 * ScreenContent), in their plainest working form.
 */
object ContentScreen {
    /**
     * A titled panel: the title on at most [maxLines] lines (a click gives it to [onSelect]) over one
     * button an action, enabled while [enabled].
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    @JvmStatic
    fun Content(
        title: String, enabled: Boolean, onRefresh: () -> Unit, onSave: () -> Unit, onSelect: (String) -> Unit,
        onDelete: () -> Unit, onEdit: () -> Unit, onShare: () -> Unit, onCancel: () -> Unit, maxLines: Int,
        onOpen: () -> Unit, onClose: () -> Unit, onRetry: () -> Unit, onAccept: () -> Unit, onReject: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Column(modifier) {
            // The click passes the full title to onSelect, even when the text shows cut short by
            // maxLines. enabled=false turns this click off along with every button below.
            Text(title, Modifier.clickable(enabled) { onSelect(title) }, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
            FlowRow {
                // Each pair binds an escaped label to its callback in a fixed order. FlowRow wraps
                // the buttons onto further lines when they don't fit the width. All share the same
                // enabled flag.
                listOf(
                    "\u5237\u65b0" to onRefresh, "\u4fdd\u5b58" to onSave, "\u5220\u9664" to onDelete, "\u7f16\u8f91" to onEdit,
                    "\u5206\u4eab" to onShare, "\u53d6\u6d88" to onCancel, "\u6253\u5f00" to onOpen, "\u5173\u95ed" to onClose,
                    "\u91cd\u8bd5" to onRetry, "\u63a5\u53d7" to onAccept, "\u62d2\u7edd" to onReject,
                ).forEach { (label, action) -> TextButton(action, enabled = enabled) { Text(label) } }
            }
        }
    }

    /** An app bar title that fades by [alpha] (a scroll fraction) unless [showCount] (action mode) holds it. */
    @Composable
    @JvmStatic
    fun ScreenContent(text: String, alpha: () -> Float, modifier: Modifier, showCount: Boolean) {
        // alpha() is called during composition, so the title is redrawn at the new value on each
        // recomposition. For example, a returned 0.25 draws it at quarter opacity. With showCount
        // the modifier is left untouched and the title stays fully opaque.
        AppBarComponents.AppBarTitle(text, if (showCount) modifier else modifier.alpha(alpha()))
    }

    /** The heading above a list of comments (全部评论; community2/ModeAction mode 1). */
    @Composable
    @JvmStatic
    fun renderHeader(modifier: Modifier) {
        // The padding lines the heading up with 16dp side insets.
        Text("\u5168\u90e8\u8bc4\u8bba", modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.titleSmall)
    }

    /** The line below the end of a list (没有更多了; community2/ModeAction's other modes). */
    @Composable
    @JvmStatic
    fun renderFooter(modifier: Modifier) {
        // fillMaxWidth gives the text the list's full width, so TextAlign.Center centres it across
        // the list and not just inside its own bounds.
        Text(
            "\u6ca1\u6709\u66f4\u591a\u4e86", modifier.fillMaxWidth().padding(vertical = 12.dp),
            textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall,
        )
    }
}
