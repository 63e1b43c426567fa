/*
 * Serves as the four-argument item-content lambda of a lazy list. invoke reads the item index from
 * the second argument and the composer from the third, then runs ItemContent for that index.
 * ItemContent picks a layout from kind, reads the element of records at that index, and casts it
 * to the type that kind expects. A click reports back through onClick with the record, the index
 * or the list item, depending on the kind.
 */
package feedback

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import kotlin.Function4
import kotlin.jvm.internal.Lambda
import app.calendar.ContentItem
import app.calendar.HeaderItem
import app.calendar.HeaderItemRow
import app.calendar.ListItem
import nl.ContentItemRow
import app.navigation2.ItemKey

/**
 * kind picks the layout used for every index. records must hold elements of the type that kind
 * casts to, or the lookup throws ClassCastException.
 */
class FeedbackListContent(val kind: Int, val records: List<*>, val onClick: (Any?) -> Unit) :
    Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ) {
        // p1 and p4 are not read. p2 must be a Number, and an index past the end of records fails
        // at the lookup in ItemContent.
        val index = (p2 as Number).toInt()
        val content: @Composable () -> Unit = { ItemContent(index) }
        // A compiled composable lambda takes the composer and the change flags as its arguments.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(p3 as Composer, 0)
    }

    @Composable
    private fun ItemContent(index: Int) {
        // Kinds 2 and 3 render the same way. Every kind outside 0 to 3, negative ones included,
        // falls to the else branch.
        when (kind) {
            0 -> {
                val record = records[index] as Nothing?
                FeedbackRecordItem({ onClick(record) })
            }
            1 -> {
                // Kind 1 shows a square, cropped image with a close button. The button passes the
                // index to onClick, not the URL.
                val imageUrl = records[index] as String
                Box(
                    modifier = Modifier.aspectRatio(1f).clip(MaterialTheme.shapes.medium),
                ) {
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // The button is placed after the image inside the Box, so it is drawn on top
                    // of it, pinned to the top-end corner at 22 dp.
                    IconButton(
                        onClick = { onClick(index) },
                        modifier = Modifier.align(Alignment.TopEnd).size(22.dp),
                    ) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                }
            }
            2 -> {
                // A ContentItem row passes the item itself to onClick. A HeaderItem row shows its
                // title and subtitle and takes no click.
                when (val item = records[index] as ListItem) {
                    is ContentItem -> ContentItemRow(item.content, { onClick(item) }, null)
                    is HeaderItem -> HeaderItemRow(item.title, item.subtitle)
                }
            }
            3 -> {
                when (val item = records[index] as ListItem) {
                    is ContentItem -> ContentItemRow(item.content, { onClick(item) }, null)
                    is HeaderItem -> HeaderItemRow(item.title, item.subtitle)
                }
            }

            else -> {
                // Any other kind reads records as ItemKey values and shows each one as a clickable
                // two-line entry.
                val item = records[index] as ItemKey
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onClick(item) }
                        .padding(horizontal = 24.dp, vertical = 14.dp),
                ) {
                    // The id is kept to one line and ends in an ellipsis if it is too long.
                    Text(
                        text = item.id,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // paddingFromBaseline puts this line's first baseline 16 dp below its top, so
                    // the gap under the title stays the same whatever the font size.
                    Text(
                        text = item.draw,
                        modifier = Modifier.paddingFromBaseline(top = 16.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
