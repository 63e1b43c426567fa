/*
 * Renders one announcement in one of three layouts picked by an integer. The holder class has a
 * composable invoke operator, so it can be called like a lambda.
 */
package announcement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.announcement.AnnouncementCard
import app.dto.AnnouncementPublicDto
import coil3.compose.AsyncImage

/**
 * kind selects the layout: 0 renders the full card, 1 only the title as a headline, any other
 * value a scrollable image-and-content block.
 */
class AnnouncementContentLambda(
    val kind: Int,
    val announcement: AnnouncementPublicDto,
) {
    @Composable
    operator fun invoke() {
        // The when is evaluated on every recomposition, so any kind besides 0 and 1, for example 2
        // or -1, falls to the else branch.
        when (kind) {
            0 -> AnnouncementCard(
                announcement = announcement,
            )

            // A null title renders as an empty headline rather than being skipped.
            1 -> Text(
                    text = announcement.title ?: "",
                    style = MaterialTheme.typography.titleLarge,
                )

            else -> {
                // The 400 dp cap bounds the block's height, and verticalScroll lets longer content
                // scroll inside it. The image takes at most 200 dp of that space.
                Column(
                    modifier = Modifier
                        .heightIn(max = 400.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The image is shown only when the trimmed URL is not blank
                    announcement.imageUrl?.trim()?.takeIf { it.isNotEmpty() }?.let { url ->
                        AsyncImage(
                            model = url,
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth().heightIn(max = 200.dp),
                            contentScale = ContentScale.Crop,
                        )
                    }
                    // Null content becomes an empty string, so this Text is laid out even when
                    // only the image has data.
                    Text(
                        text = announcement.content ?: "",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}
