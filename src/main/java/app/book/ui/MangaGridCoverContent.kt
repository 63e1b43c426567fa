/*
 * Shows the cover image at width fraction 0.76 when isWide is set, otherwise at wideFraction.
 * Every kind value renders the same way.
 */
package app.book.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.book.model.MangaCover

@Composable
fun BoxScope.MangaGridCoverContent(cover: MangaCover, isWide: Boolean, wideFraction: Float, kind: Int) {
    when (kind) {
        0 -> {
            val fraction = if (isWide) 0.76f else wideFraction
            CoverImage(cover, null, fraction)
        }
        else -> {
            val fraction = if (isWide) 0.76f else wideFraction
            CoverImage(cover, null, fraction)
        }
    }
}
