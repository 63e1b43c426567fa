package library

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import remote.MangaCover

/** The gaps between the cells of the manga grids. */
object MangaItemDefaults {
    val GridVerticalSpacing = 8.dp
    val GridHorizontalSpacing = 8.dp
}

/** A 2:3 cover, faded to [alpha], with [badge] in its top-left corner and [overlay] drawn over it. */
@Composable
private fun CoverBox(
    coverData: MangaCover,
    title: String,
    alpha: Float,
    badge: @Composable () -> Unit,
    overlay: @Composable () -> Unit = {},
) {
    Box(Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(RoundedCornerShape(6.dp))) {
        AsyncImage(
            model = coverData.url,
            contentDescription = title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().aspectRatio(2f / 3f).alpha(alpha),
        )
        Box(Modifier.padding(4.dp).align(Alignment.TopStart)) { badge() }
        overlay()
    }
}

/** A grid cell: the cover, with the title under it in up to [titleMaxLines] lines. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MangaComfortableGridItem(
    coverData: MangaCover,
    title: String,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    titleMaxLines: Int = 2,
    coverAlpha: Float = 1f,
    badge: @Composable () -> Unit = {},
) {
    Column(Modifier.combinedClickable(onClick = onClick, onLongClick = onLongClick)) {
        CoverBox(coverData, title, coverAlpha, badge)
        Text(
            title,
            style = MaterialTheme.typography.bodySmall,
            maxLines = titleMaxLines,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(top = 4.dp),
        )
    }
}

/** A grid cell: the cover, with the title over its bottom edge. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MangaCompactGridItem(
    coverData: MangaCover,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    title: String,
    coverAlpha: Float = 1f,
    badge: @Composable () -> Unit = {},
) {
    Box(Modifier.combinedClickable(onClick = onClick, onLongClick = onLongClick)) {
        CoverBox(coverData, title, coverAlpha, badge) {
            Text(
                title,
                style = MaterialTheme.typography.bodySmall,
                color = Color.White,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth()
                    .background(Color.Black.copy(alpha = 0.6f)).padding(4.dp),
            )
        }
    }
}

/** A list row: a small cover, the title and [subtitle] under it. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MangaListItem(
    coverData: MangaCover,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    badge: @Composable () -> Unit = {},
    coverAlpha: Float = 1f,
) {
    Row(
        Modifier.fillMaxWidth().combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.width(64.dp)) { CoverBox(coverData, title, coverAlpha, badge) }
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Medium, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
        }
    }
}
