/*
 * Renders a header or entry for the kind value. The untyped scope is cast to what that kind needs.
 * Kinds 0 to 4 draw cover labels, section headers or preference rows, and any other kind draws the
 * reader top bar.
 */
package app.book.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.book.glyphs.ReadingIcon
import app.book.icons.CommunityIcon
import app.book.topbar.ReaderTopBar
import app.book.widget.PreferenceItem

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SectionHeaderContent(title: String?, onClick: (() -> Unit)?, kind: Int, scope: Any) {
    when (kind) {
        0 -> {
            // Kind 0 requires scope to be a BoxScope; any other type throws ClassCastException.
            val receiver = scope as BoxScope
            // A title takes priority over the action button. With both title and onClick null,
            // nothing is drawn.
            if (title != null) {
                receiver.CoverLabel(title, onClick)
            } else if (onClick != null) {
                CoverActionButton(
                    CoverActionIcon,
                    CoverActionLabel,
                    onClick,
                    with(receiver) { Modifier.padding(CoverActionPadding).align(Alignment.BottomEnd) }
                )
            }
        }
        1 -> {
            SectionHeader(title, onClick)
        }
        2 -> {
            // Kind 2 hides the header for a null or empty title, while kind 1 passes even a null
            // title through.
            if (!title.isNullOrEmpty()) {
                SectionHeader(title, onClick, Modifier.fillMaxWidth())
            }
        }
        3 -> {
            // The nullable onClick is wrapped in a non-null lambda, remembered per onClick, so a
            // tap with no handler does nothing.
            val click: () -> Unit = remember(onClick) { { onClick?.invoke() } }
            PreferenceItem(title = "\u793e\u533a", summary = title, icon = CommunityIcon, onClick = click)
        }
        4 -> {
            // Unlike kind 3, onClick is passed through as is, including null.
            PreferenceItem(title = "\u9605\u8bfb\u4f53\u9a8c", summary = title, icon = ReadingIcon, onClick = onClick)
        }
        else -> {
            // Kinds other than 0 to 4 require scope to be a TopAppBarScrollBehavior.
            val scrollBehavior = scope as TopAppBarScrollBehavior
            ReaderTopBar(title = title, onNavigationClick = onClick, scrollBehavior = scrollBehavior)
        }
    }
}
