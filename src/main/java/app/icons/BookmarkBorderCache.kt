package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

/** The image that app/ui/StringActionLambda (kind 0) replays. */
object BookmarkBorderCache {
    /** The image at [url], scaled to fill [modifier]'s bounds (cropped). */
    @Composable
    @JvmStatic
    fun ScaledImage(url: String, modifier: Modifier) {
        AsyncImage(url, null, modifier, contentScale = ContentScale.Crop)
    }
}
