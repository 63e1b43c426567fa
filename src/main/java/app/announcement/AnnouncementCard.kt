/*
 * Draws a Material card for one public announcement. The header row gives the title the remaining
 * width and puts the relative time label at the end. The optional image and the body text come
 * below it. A missing title or body draws as an empty string. When a navigator is present, tapping
 * the image opens the preview screen.
 */
package app.announcement

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.dto.AnnouncementPublicDto
import app.navigation.RelativeTimeFormatter
import app.ui.ImagePreviewScreen
import cafe.adriel.voyager.navigator.LocalNavigator
import coil3.compose.AsyncImage

/**
 * One announcement of the history list: title with its relative publish time, the image when it has a
 * non-blank URL (full width, at most 220dp high, cropped; a tap opens it in ImagePreviewScreen), then the body.
 */
@Composable
fun AnnouncementCard(announcement: AnnouncementPublicDto, modifier: Modifier = Modifier) {
    // The caller's modifier is applied before fillMaxWidth, so the card always spans the available
    // width.
    Card(modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets a long title wrap while the time label keeps its natural width.
                Text(announcement.title ?: "", Modifier.weight(1f).padding(end = 8.dp), style = MaterialTheme.typography.titleSmall)
                // The publish time wins; the creation time only when there is none. Zero or less draws no label.
                val time = announcement.publishedAt ?: announcement.createdAt
                if (time != null && time > 0L) {
                    Text(
                        RelativeTimeFormatter.formatRelativeTime(time, currentComposer),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            // Trimming first means a URL of only whitespace draws no image.
            val imageUrl = announcement.imageUrl?.trim().orEmpty()
            if (imageUrl.isNotEmpty()) {
                // A tap shows the image full screen, where it can be zoomed.
                val navigator = LocalNavigator.current
                // With no navigator in scope the tap does nothing; the preview gets a one-item
                // list holding this URL.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = announcement.title,
                    modifier = Modifier.fillMaxWidth().heightIn(max = 220.dp)
                        .clickable { navigator?.push(ImagePreviewScreen(listOf(imageUrl))) },
                    contentScale = ContentScale.Crop,
                )
            }
            // A null body draws an empty text, which still takes its spacing slot.
            Text(announcement.content ?: "", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
