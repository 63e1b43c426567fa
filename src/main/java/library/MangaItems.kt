/*
 * Adapts the app's shared book cards to manga covers. Each item turns a MangaCover into CoverData,
 * hands its badge to the card's start badge slot, and passes everything else through. The items'
 * parameters come in different orders, so a positional caller must follow each signature.
 */
package library

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.book.ui.BookListItem
import app.book.ui.ClickableTitleCard
import app.book.ui.CoverOnlyCard
import model.CoverData
import remote.MangaCover

/** The gaps between the cells of the manga grids. */
object MangaItemDefaults {
    val GridVerticalSpacing = 8.dp
    val GridHorizontalSpacing = 8.dp
}

/**
 * Carries only the manga id and the cover URL into CoverData.
 */
private fun MangaCover.toCoverData() = CoverData(mangaId, url)

/** A grid cell: the cover, with the title under it (the first commit's BookComposables.ClickableTitleCard). */
@Composable
fun MangaComfortableGridItem(
    coverData: MangaCover,
    title: String,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    titleMaxLines: Int = 2,
    coverAlpha: Float = 1f,
    badge: @Composable () -> Unit = {},
) = ClickableTitleCard(coverData.toCoverData(), title, onClick, onLongClick, titleMaxLines = titleMaxLines, coverAlpha = coverAlpha, coverBadgeStart = { badge() })

/** A grid cell: the cover, with the title over its bottom edge (BookComposables.CoverOnlyCard). */
@Composable
fun MangaCompactGridItem(
    coverData: MangaCover,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    title: String,
    coverAlpha: Float = 1f,
    badge: @Composable () -> Unit = {},
) = CoverOnlyCard(coverData.toCoverData(), onClick, onLongClick, title = title, coverAlpha = coverAlpha, coverBadgeStart = { badge() })

/** A list row: a small cover, the title and [subtitle] (the author) under it (BookComposables.BookListItem). */
@Composable
fun MangaListItem(
    coverData: MangaCover,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    badge: @Composable () -> Unit = {},
    coverAlpha: Float = 1f,
) = BookListItem(coverData.toCoverData(), title, subtitle, onClick, onLongClick, { badge() }, coverAlpha = coverAlpha)
