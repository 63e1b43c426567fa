/*
 * Small Compose pieces for covers and lists: a label pinned to a cover's bottom-end corner, a
 * section title, and a factory that wraps a section header as a lazy-list item. Both clickable
 * pieces add clickable only when a handler is given, so without one they take no taps and show no
 * ripple.
 */
package app.book.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The size of a cover's action button, the size of its icon, and its distance from the cover's corner. */
val CoverActionIcon: Dp = 28.dp
val CoverActionLabel: Dp = 16.dp
/**
 * CoverLabel pads by this, so the label sits 6dp in from the corner.
 */
val CoverActionPadding: Dp = 6.dp

/** A label at a cover's bottom-end corner; a tap runs [onClick], when given. */
@Composable
fun BoxScope.CoverLabel(title: String, onClick: (() -> Unit)?) {
    // Modifier order matters here. The outer padding sets the gap from the corner, and the
    // background and click area cover only what follows. The last padding lies inside the coloured
    // pill, so the pill is the text plus 4dp by 2dp.
    Text(
        title,
        style = MaterialTheme.typography.labelSmall,
        color = MaterialTheme.colorScheme.onPrimaryContainer,
        modifier = Modifier.align(Alignment.BottomEnd).padding(CoverActionPadding)
            .background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(4.dp))
            .let { if (onClick != null) it.clickable(onClick = onClick) else it }
            .padding(horizontal = 4.dp, vertical = 2.dp),
    )
}

/** A section's title over a list; a tap runs [onClick], when given. */
@Composable
fun SectionHeader(title: String?, onClick: (() -> Unit)?, modifier: Modifier = Modifier) {
    // A null title shows as an empty line that is still padded.
    Text(
        title.orEmpty(),
        style = MaterialTheme.typography.titleSmall,
        color = MaterialTheme.colorScheme.primary,
        modifier = modifier.let { if (onClick != null) it.clickable(onClick = onClick) else it }.padding(horizontal = 16.dp, vertical = 8.dp),
    )
}

/** [SectionHeaderContent] of [kind] as a list item's content; [onAction] runs on a tap. */
fun SectionHeaderContent(title: String?, onAction: (() -> Unit)?, kind: Int): @Composable LazyItemScope.() -> Unit = {
    SectionHeaderContent(title, onAction, kind, this)
}
