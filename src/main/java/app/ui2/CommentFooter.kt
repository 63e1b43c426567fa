/*
 * Lays out the footer row of a comment in three parts: left-hand texts, a spacer, and the like,
 * reply and extra controls pushed to the end. The row becomes long-pressable only when onLongClick
 * is given, and the like group has its own tap handler calling onLike. Empty time and label
 * strings are left out, so no blank gaps appear.
 */
package app.ui2

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The last row of a comment or reply: [headline], the [time] and [label], then at the end the
 * like ([likeContent], usually a thumb, with [likeCount], coloured when [liked]; a tap calls
 * [onLike]), a reply button ([replyLabel], "回复" when null) that calls [onReply], [extra] and
 * [trailing] (a menu). A long press on the row calls [onLongClick].
 */
@Composable
fun CommentFooter(
    time: String?,
    headline: (@Composable () -> Unit)?,
    label: String,
    modifier: Modifier = Modifier,
    likeContent: @Composable () -> Unit,
    onReply: () -> Unit,
    likeCount: Int,
    liked: Boolean,
    onLike: () -> Unit,
    replyLabel: String? = null,
    onLongClick: (() -> Unit)? = null,
    extra: (@Composable () -> Unit)? = null,
    trailing: @Composable () -> Unit = {},
) {
    val secondary = MaterialTheme.colorScheme.onSurfaceVariant
    // combinedClickable needs an onClick, so a no-op one is passed and only the long press does
    // anything. Without onLongClick the row gets no click modifier at all.
    Row(
        modifier = if (onLongClick != null) modifier.combinedClickable(onClick = {}, onLongClick = onLongClick) else modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        headline?.invoke()
        // Null or empty times are skipped, so spacedBy adds no empty 8dp gap for them.
        if (!time.isNullOrEmpty()) Text(time, style = MaterialTheme.typography.labelSmall, color = secondary)
        if (label.isNotEmpty()) Text(label, style = MaterialTheme.typography.labelSmall, color = secondary)
        // The weighted Spacer takes all leftover width, which pushes the like group, reply button,
        // extra and trailing to the end of the row.
        Spacer(Modifier.weight(1f))
        // The like icon and count form one tap target calling onLike, apart from the row's long
        // press.
        Row(
            Modifier.combinedClickable(onClick = onLike),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            likeContent()
            // liked only recolours the count. likeContent draws its own icon, whatever the state.
            Text(
                likeCount.toString(),
                style = MaterialTheme.typography.labelMedium,
                color = if (liked) MaterialTheme.colorScheme.primary else secondary,
            )
        }
        // A null replyLabel falls back to the fixed default text.
        TextButton(onClick = onReply) { Text(replyLabel ?: "回复", style = MaterialTheme.typography.labelMedium) }
        extra?.invoke()
        trailing()
    }
}
