/*
 * Supplies the composables that other code calls as static methods. Colours arrive as the raw bits
 * of a Color in a Long, and sizes as dp Floats; each method converts them back before drawing. The
 * manga cards all go through the private Cover, which puts caller-supplied badge content over the
 * cover image. MangaCardSmall and MangaCardLarge share SizedCard and differ only in text style and
 * line count. The remaining methods draw a clickable icon, a dialog-opening text button, a
 * read-only styled text field and a comment header row.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.book.ui.BadgedCoverBox
import app.book.ui.BookCoverImage
import model.CoverData
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import remote.Manga

/**
 * The cards, icons and fields that app/ui3's lambdas draw (Java calls them as static methods; a
 * colour comes as its Long bits, a size in dp as a Float).
 */
object ScreenDefaults {
    /** [icon] in [tint] (unspecified: its own colours), described by [title]; a click and a long press. */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    @JvmStatic
    fun ClickableIcon(
        title: String,
        icon: ImageVector,
        tint: Long = Color.Unspecified.value.toLong(),
        onClick: () -> Unit,
        onLongClick: (() -> Unit)? = null,
    ) {
        // Clipping comes before the click modifier, so the press ripple stays inside the fully
        // rounded shape. The 8dp padding comes after, so it counts as part of the touch target.
        Box(Modifier.clip(RoundedCornerShape(50)).combinedClickable(onLongClick = onLongClick, onClick = onClick).padding(8.dp)) {
            // toULong reinterprets the Long's bits as a Color. The default, Color.Unspecified's
            // own bits, round-trips to Unspecified, which Icon treats as no tint.
            Icon(icon, contentDescription = title, tint = Color(tint.toULong()))
        }
    }

    /**
     * A manga's card: its cover with [content] over it (badges), and [title] under it [spacing] dp
     * below when [visible]; clickable while [enabled].
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    @JvmStatic
    fun MangaCard(
        enabled: Boolean,
        spacing: Float,
        manga: Manga,
        title: String,
        visible: Boolean,
        onClick: () -> Unit,
        content: @Composable () -> Unit,
        modifier: Modifier,
    ) {
        // The click covers the whole column, cover and title alike. enabled=false keeps the card
        // visible but ignores taps.
        Column(modifier.combinedClickable(enabled = enabled, onClick = onClick)) {
            Cover(manga, Modifier.fillMaxWidth(), content)
            if (visible) {
                // The Float is read as dp, so 4f gives a 4dp gap between cover and title.
                Spacer(Modifier.height(spacing.dp))
                Text(title, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }

    /** A narrow card [size] dp wide (a row of covers): the cover, one line of [title]; outlined when [selected]. */
    @Composable
    @JvmStatic
    fun MangaCardSmall(size: Float, manga: Manga, title: String, selected: Boolean, onClick: () -> Unit, content: @Composable () -> Unit) =
        SizedCard(size, manga, title, selected, onClick, content, MaterialTheme.typography.bodySmall, 1)

    /** A wide card [size] dp wide: the cover, two lines of [title]; outlined when [selected]. */
    @Composable
    @JvmStatic
    fun MangaCardLarge(size: Float, manga: Manga, title: String, selected: Boolean, onClick: () -> Unit, content: @Composable () -> Unit) =
        SizedCard(size, manga, title, selected, onClick, content, MaterialTheme.typography.titleSmall, 2)

    /**
     * Both sized cards come here, so a change to layout or outline applies to both. The modifier
     * order matters: the fixed width comes first; clipping precedes the border and click, so the
     * ripple keeps the rounded corners; and the 4dp padding comes last, so it sits inside the
     * outline and the touch area.
     */
    @Composable
    private fun SizedCard(
        size: Float,
        manga: Manga,
        title: String,
        selected: Boolean,
        onClick: () -> Unit,
        content: @Composable () -> Unit,
        style: TextStyle,
        lines: Int,
    ) {
        val shape = RoundedCornerShape(8.dp)
        // Only a selected card gets the 2dp primary-colour border, drawn in the same 8dp rounded
        // shape as the clip.
        val outline = if (selected) Modifier.border(BorderStroke(2.dp, MaterialTheme.colorScheme.primary), shape) else Modifier
        Column(Modifier.width(size.dp).clip(shape).then(outline).clickable(onClick = onClick).padding(4.dp)) {
            // The cover fills the width set by size, so size alone decides how large the card is.
            Cover(manga, Modifier.fillMaxWidth(), content)
            Text(title, maxLines = lines, overflow = TextOverflow.Ellipsis, style = style)
        }
    }

    /** The cover with [content] over it: the first commit's BookComposables.BadgedCoverBox and BookCoverImage. */
    @Composable
    private fun Cover(manga: Manga, modifier: Modifier, content: @Composable () -> Unit) =
        BadgedCoverBox(modifier, { BookCoverImage(CoverData(manga.id, manga.thumbnailUrl), alpha = 1f) }, null, null) { content() }

    /** [text] as a text button that opens its dialog through [onClick]. */
    @Composable
    @JvmStatic
    fun TextDialog(text: String, modifier: Modifier, onClick: () -> Unit) {
        // Only the button is drawn here. Showing the dialog is up to onClick.
        TextButton(onClick = onClick, modifier = modifier) { Text(text) }
    }

    /**
     * [value] shown in a read-only outlined field with [label], [placeholder] and [suffix], the text in
     * [tint] (unspecified: the theme's) aligned by [textAlign], with [leadingIcon].
     */
    @Composable
    @JvmStatic
    @JvmName("StyledTextField")
    fun StyledTextField(
        value: String,
        label: String?,
        placeholder: String?,
        tint: Long,
        suffix: String?,
        enabled: Boolean,
        leadingIcon: (@Composable () -> Unit)?,
        textAlign: TextAlign? = null,
    ) {
        // takeOrElse swaps an Unspecified colour, such as the Unspecified bits used as the default
        // elsewhere, for the theme's onSurface. Any specified colour is used as given.
        val color = Color(tint.toULong()).takeOrElse { MaterialTheme.colorScheme.onSurface }
        // readOnly with a no-op onValueChange means the field never changes its text itself, and a
        // new value has to come from the caller. Each nullable String becomes a slot only when it
        // isn't null, so a null label leaves no label space.
        OutlinedTextField(
            value = value,
            onValueChange = {},
            readOnly = true,
            enabled = enabled,
            label = label?.let { { Text(it) } },
            placeholder = placeholder?.let { { Text(it) } },
            suffix = suffix?.let { { Text(it) } },
            leadingIcon = leadingIcon,
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = color, textAlign = textAlign ?: TextAlign.Unspecified),
            modifier = Modifier.fillMaxWidth(),
        )
    }

    /**
     * A comment's header row: its [time] (local date and minute) and [count] (replies); a click calls [onOpen],
     * a long press [onOther]; outlined while [selected]; 编辑 and 删除 while [enabled] (the writer's own comment).
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    @JvmStatic
    fun timestampHeader(
        enabled: Boolean, count: Int, time: Instant, selected: Boolean, onEdit: () -> Unit, onDelete: () -> Unit,
        onOpen: () -> Unit, onOther: () -> Unit, modifier: Modifier,
    ) {
        // The border is drawn only while selected. The click and long press cover the whole row,
        // and the 8dp side padding falls inside the touch area.
        Row(
            modifier.fillMaxWidth()
                .then(if (selected) Modifier.border(BorderStroke(1.dp, MaterialTheme.colorScheme.primary)) else Modifier)
                .combinedClickable(onLongClick = onOther, onClick = onOpen).padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Formatting an Instant with a pattern needs a zone, so the device's default zone is
            // attached. The pattern keeps year, month, day and 24-hour hour and minute, and drops
            // seconds. weight(1f) pushes the count and buttons to the end.
            Text(
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault()).format(time),
                Modifier.weight(1f), style = MaterialTheme.typography.bodySmall,
            )
            Text(count.toString(), style = MaterialTheme.typography.bodySmall)
            // The escaped edit and delete buttons appear only while enabled. Otherwise the row
            // shows just the time and count.
            if (enabled) {
                TextButton(onEdit) { Text("\u7f16\u8f91") }
                TextButton(onDelete) { Text("\u5220\u9664") }
            }
        }
    }
}
