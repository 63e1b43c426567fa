package app.reader

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import reader.OrientationMode
import reader.ReadingMode

/** The reader menu's top bar: back, the manga's title over the chapter's name (a tap opens the manga), the bookmark. */
@Composable
fun ReaderTopBar(
    modifier: Modifier,
    onClickTopAppBar: () -> Unit,
    title: String?,
    background: Color,
    chapter: String?,
    navigateUp: () -> Unit,
    isBookmarked: Boolean,
    onToggleBookmarked: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().background(background).then(modifier).padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = navigateUp) { Icon(Icons.AutoMirrored.Outlined.ArrowBack, "\u8fd4\u56de") }
        Column(Modifier.weight(1f).clickable(onClick = onClickTopAppBar)) {
            title?.let { Text(it, style = MaterialTheme.typography.titleMedium, maxLines = 1) }
            chapter?.let { Text(it, style = MaterialTheme.typography.bodySmall, maxLines = 1) }
        }
        IconButton(onClick = onToggleBookmarked) {
            if (isBookmarked) Icon(Icons.Filled.Bookmark, "\u53d6\u6d88\u4e66\u7b7e") else Icon(Icons.Outlined.BookmarkBorder, "\u4e66\u7b7e")
        }
    }
}

/**
 * The reader menu's bottom bar: the chapters before and after, the page slider ([reversed] runs it the other way),
 * and the reading mode, the orientation, cropping the borders and the settings.
 */
@Composable
fun ReaderBottomBar(
    modifier: Modifier,
    reversed: Boolean,
    onNextChapter: () -> Unit,
    hasNext: Boolean,
    onPreviousChapter: () -> Unit,
    hasPrevious: Boolean,
    page: Int,
    pages: Int,
    onPageIndexChange: (Int) -> Unit,
    background: Color,
    readingMode: ReadingMode,
    onClickReadingMode: () -> Unit,
    orientation: OrientationMode,
    onClickOrientation: () -> Unit,
    showCropBorder: Boolean,
    onClickCropBorder: () -> Unit,
    onClickSettings: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().background(background).then(modifier).padding(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onPreviousChapter, enabled = hasPrevious) { Text("\u4e0a\u4e00\u8bdd") }
            if (pages > 1) {
                Slider(
                    value = (if (reversed) pages - page else page - 1).toFloat(),
                    onValueChange = { val p = it.toInt(); onPageIndexChange(if (reversed) pages - p - 1 else p) },
                    valueRange = 0f..(pages - 1).toFloat(),
                    steps = (pages - 2).coerceAtLeast(0),
                    modifier = Modifier.weight(1f),
                )
            } else {
                Text("$page / $pages", Modifier.weight(1f))
            }
            TextButton(onClick = onNextChapter, enabled = hasNext) { Text("\u4e0b\u4e00\u8bdd") }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            TextButton(onClick = onClickReadingMode) { Text(readingMode.label) }
            TextButton(onClick = onClickOrientation) { Text(orientation.label) }
            if (showCropBorder) TextButton(onClick = onClickCropBorder) { Text("\u88c1\u526a\u8fb9\u6846") }
            TextButton(onClick = onClickSettings) { Text("\u8bbe\u7f6e") }
        }
    }
}
