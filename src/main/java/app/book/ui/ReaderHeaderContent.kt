/*
 * Stacks a cover area above the title in a column. The cover area passes the kind 1 cover content,
 * the caller's pager host and cover overlay, and a back button that calls onBack into
 * MangaGridCover.
 */
package app.book.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.book.model.MangaCover

@Composable
fun ReaderHeaderContent(
    pagerHost: @Composable BoxScope.() -> Unit,
    coverContent: @Composable BoxScope.() -> Unit,
    title: String,
    titleAlign: Int,
    cover: MangaCover,
    isWide: Boolean,
    pageWidthFraction: Float,
    onBack: () -> Unit
) {
    Column {
        MangaGridCover(
            null,
            { MangaGridCoverContent(cover, isWide, pageWidthFraction, 1) },
            pagerHost,
            coverContent,
            { CoverBackButton(onBack) }
        )
        // titleAlign is forwarded unchanged, and the title gets 4 dp of padding on every side.
        MangaTitle(title, MaterialTheme.typography.titleSmall, 2, Modifier.padding(4.dp), titleAlign)
    }
}
