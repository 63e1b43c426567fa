/*
 * Compose building blocks for a browse screen of catalogue sources: source header rows, paged
 * manga grids and lists, loading skeletons, toolbars, empty, error and loading messages, and a
 * confirm dialog. The three paged layouts read a LazyPagingItems, skip null placeholders, and
 * append a caller slot after the items only when enabled is true. Each manga item feeds its
 * favorite flag both to the cover alpha and to the badge drawn by ProgressBarState. Every skeleton
 * calls shimmerBrush once and passes that one animated brush to each of its ShimmerBox shapes, so
 * all parts of a skeleton shimmer in step, and DisplayModeContent chooses which skeleton matches
 * the current DisplayMode.
 */
@file:JvmName("BrowseComposables")

package app.lazy

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowForward
import androidx.compose.material.icons.automirrored.outlined.ViewList
import androidx.compose.material.icons.outlined.Error
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import badge.IconBadge
import app.source.remote.SourceInfo
import display.DisplayMode
import eu.kanade.tachiyomi.source.ConfigurableSource
import eu.kanade.tachiyomi.util.system.languageDisplayName
import app.i18n.MR
import icons.libraryBadgeIcon
import library.MangaComfortableGridItem
import library.MangaCompactGridItem
import library.MangaItemDefaults
import library.MangaListItem
import remote.Manga
import remote.MangaCover
import app.i18n.compose.stringResource
import eu.kanade.tachiyomi.source.CatalogueSource
import theme.padding
import toolbar.SearchToolbar
import util.plus
import util.toMangaCover

/**
 * Clickable row made of an icon, a content part and a trailing action.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SourceItemRow(
    modifier: Modifier,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    icon: @Composable RowScope.() -> Unit,
    action: @Composable RowScope.() -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // The click handler is attached before the padding, so the padded margin around the slots is
    // also clickable and shows the press ripple.
    Row(
        modifier = modifier
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = MaterialTheme.padding.medium, vertical = MaterialTheme.padding.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Slots are placed in a fixed order: icon, then content, then action. None of them gets a
        // weight here, so any stretching has to come from modifiers inside the slots.
        icon()
        content()
        action()
    }
}

/**
 * Builds a header row for one source by turning the source's language code into a display name
 * with languageDisplayName. It hands that name to the trailing slot, or null when enabled is
 * false, so the default trailing slot writes text only when enabled. The icon, action and trailing
 * lambdas all receive the same SourceInfo. Trailing is passed as SourceItemRow's content, so it
 * sits between the icon and the action.
 */
@Composable
fun SourceHeader(
    source: SourceInfo,
    modifier: Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    onLongClick: () -> Unit = {},
    icon: @Composable RowScope.(SourceInfo) -> Unit = {},
    action: @Composable RowScope.(SourceInfo) -> Unit,
    trailing: @Composable RowScope.(SourceInfo, String?) -> Unit = { _, language ->
        language?.let { Text(text = it) }
    },
) {
    val context = LocalContext.current
    val name = languageDisplayName(context, source.lang)
    // The language is only passed on when it should be shown
    val language = if (enabled) name else null
    SourceItemRow(
        modifier = modifier,
        onClick = onClick,
        onLongClick = onLongClick,
        icon = { icon(source) },
        action = { action(source) },
        content = { trailing(source, language) },
    )
}

/**
 * Shows a paged grid of comfortable cards. When enabled, content is added once after the last
 * card. Its span of maxLineSpan makes it take a whole row of its own, whatever the column count.
 */
@Composable
fun MangaGridContent(
    mangaList: LazyPagingItems<Manga>,
    columns: GridCells,
    contentPadding: PaddingValues,
    content: @Composable () -> Unit,
    enabled: Boolean,
    onMangaClick: (Manga) -> Unit,
    onMangaLongClick: (Manga) -> Unit,
) {
    LazyVerticalGrid(
        columns = columns,
        contentPadding = contentPadding + PaddingValues(8.dp),
        verticalArrangement = Arrangement.spacedBy(MangaItemDefaults.GridVerticalSpacing),
        horizontalArrangement = Arrangement.spacedBy(MangaItemDefaults.GridHorizontalSpacing),
    ) {
        // itemCount also counts positions not yet loaded. Reading mangaList[index] is what tells
        // the paging library which positions are on screen, and a null result for a placeholder
        // draws nothing for that cell.
        items(count = mangaList.itemCount) { index ->
            val manga = mangaList[index] ?: return@items
            MangaCardItem(
                manga = manga,
                onClick = { onMangaClick(manga) },
                onLongClick = { onMangaLongClick(manga) },
            )
        }
        if (enabled) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                content()
            }
        }
    }
}

@Composable
fun MangaCardItem(
    manga: Manga,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // The favorite flag drives two things together: cover alpha 0.34 instead of 1.0, and the
    // library badge in the badge slot.
    MangaComfortableGridItem(
        coverData = manga.toMangaCover(),
        title = manga.title,
        onClick = onClick,
        onLongClick = onLongClick,
        // Titles already in the library are dimmed
        coverAlpha = if (manga.favorite) 0.34f else 1.0f,
        badge = { ProgressBarState(enabled = manga.favorite) },
    )
}

/**
 * Manga grid loading skeleton with the title below the cover
 */
@Composable
fun MangaCardSkeleton() {
    // One brush is shared by the cover block and both title bars, so the highlight band crosses
    // all three at the same moment.
    val brush = shimmerBrush()
    Column(modifier = Modifier.padding(4.dp)) {
        // A 2:3 aspect ratio makes the block one and a half times as tall as it is wide. For
        // example, a 120 dp wide cell gets a 180 dp tall cover block.
        ShimmerBox(
            brush = brush,
            modifier = Modifier.fillMaxWidth().aspectRatio(2f / 3f),
            shape = MaterialTheme.shapes.small,
        )
        Spacer(Modifier.height(8.dp))
        // The two bars are 90% and then 64% of the cell width, drawn as a longer first title line
        // and a shorter second one.
        ShimmerBox(
            brush = brush,
            modifier = Modifier.fillMaxWidth(0.9f).height(12.dp),
            shape = RoundedCornerShape(6.dp),
        )
        Spacer(Modifier.height(6.dp))
        ShimmerBox(
            brush = brush,
            modifier = Modifier.fillMaxWidth(0.64f).height(12.dp),
            shape = RoundedCornerShape(6.dp),
        )
    }
}

/**
 * Uses the same grid, placeholder skipping and full-row footer as MangaGridContent, but each cell
 * is the compact item built by MangaListRow.
 */
@Composable
fun MangaListContent(
    mangaList: LazyPagingItems<Manga>,
    columns: GridCells,
    contentPadding: PaddingValues,
    content: @Composable () -> Unit,
    enabled: Boolean,
    onMangaClick: (Manga) -> Unit,
    onMangaLongClick: (Manga) -> Unit,
) {
    LazyVerticalGrid(
        columns = columns,
        contentPadding = contentPadding + PaddingValues(8.dp),
        verticalArrangement = Arrangement.spacedBy(MangaItemDefaults.GridVerticalSpacing),
        horizontalArrangement = Arrangement.spacedBy(MangaItemDefaults.GridHorizontalSpacing),
    ) {
        items(count = mangaList.itemCount) { index ->
            val manga = mangaList[index] ?: return@items
            MangaListRow(
                manga = manga,
                onClick = { onMangaClick(manga) },
                onLongClick = { onMangaLongClick(manga) },
            )
        }
        if (enabled) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                content()
            }
        }
    }
}

/**
 * Draws a compact grid cell with the same favorite rule as MangaCardItem: 0.34 cover alpha plus
 * the library badge when favorite.
 */
@Composable
fun MangaListRow(
    manga: Manga,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    MangaCompactGridItem(
        coverData = manga.toMangaCover(),
        onClick = onClick,
        onLongClick = onLongClick,
        title = manga.title,
        coverAlpha = if (manga.favorite) 0.34f else 1.0f,
        badge = { ProgressBarState(enabled = manga.favorite) },
    )
}

/**
 * Manga grid loading skeleton with the title drawn over the cover
 */
@Composable
fun MangaListSkeleton() {
    val brush = shimmerBrush()
    // The Box stacks its children, so the column of text bars is drawn on top of the cover block
    // instead of below it.
    Box(modifier = Modifier.padding(4.dp)) {
        ShimmerBox(
            brush = brush,
            modifier = Modifier.fillMaxWidth().aspectRatio(2f / 3f),
            shape = MaterialTheme.shapes.small,
        )
        Column(
            modifier = Modifier.fillMaxSize().fillMaxWidth().padding(8.dp),
            verticalArrangement = Arrangement.Bottom,
        ) {
            // The weighted spacer takes all free height, which pushes the two bars down to the
            // bottom of the cover, inset by the column's 8 dp padding.
            Spacer(Modifier.weight(1f))
            ShimmerBox(
                brush = brush,
                modifier = Modifier.fillMaxWidth(0.78f).height(12.dp),
                shape = RoundedCornerShape(6.dp),
            )
            Spacer(Modifier.height(6.dp))
            ShimmerBox(
                brush = brush,
                modifier = Modifier.fillMaxWidth(0.48f).height(12.dp),
                shape = RoundedCornerShape(6.dp),
            )
        }
    }
}

/**
 * Grid of loading skeletons; [enabled] selects the skeleton with the title over the cover.
 */
@Composable
fun MangaStatusCard(
    columns: GridCells,
    contentPadding: PaddingValues,
    enabled: Boolean,
) {
    LazyVerticalGrid(
        columns = columns,
        contentPadding = contentPadding + PaddingValues(8.dp),
        verticalArrangement = Arrangement.spacedBy(MangaItemDefaults.GridVerticalSpacing),
        horizontalArrangement = Arrangement.spacedBy(MangaItemDefaults.GridHorizontalSpacing),
    ) {
        item {
            // The grid holds a single skeleton cell. true gives the title-over-cover skeleton and
            // false gives the title-below-cover one.
            if (enabled) {
                MangaListSkeleton()
            } else {
                MangaCardSkeleton()
            }
        }
    }
}

@Composable
fun MangaPagedGrid(
    mangaList: LazyPagingItems<Manga>,
    contentPadding: PaddingValues,
    content: @Composable () -> Unit,
    enabled: Boolean,
    onMangaClick: (Manga) -> Unit,
    onMangaLongClick: (Manga) -> Unit,
) {
    // Single-column version of the paged content. There is no columns parameter, and only 8 dp of
    // vertical padding is added. As a LazyColumn item, the footer needs no span.
    LazyColumn(
        contentPadding = contentPadding + PaddingValues(vertical = 8.dp),
    ) {
        // Null placeholders are skipped in the same way as in the grids, and each loaded manga
        // becomes a row with cover, title and subtitle.
        items(count = mangaList.itemCount) { index ->
            val manga = mangaList[index] ?: return@items
            MangaCardWithSubtitle(
                manga = manga,
                onClick = { onMangaClick(manga) },
                onLongClick = { onMangaLongClick(manga) },
            )
        }
        if (enabled) {
            item {
                content()
            }
        }
    }
}

@Composable
fun MangaCardWithSubtitle(
    manga: Manga,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // A null author is replaced by a fixed fallback string. An empty but non-null author is passed
    // on unchanged.
    val subtitle = manga.author ?: "\u6682\u65e0"
    MangaListItem(
        coverData = manga.toMangaCover(),
        title = manga.title,
        subtitle = subtitle,
        onClick = onClick,
        onLongClick = onLongClick,
        badge = { ProgressBarState(enabled = manga.favorite) },
        coverAlpha = if (manga.favorite) 0.34f else 1.0f,
    )
}

/**
 * List of loading skeletons
 */
@Composable
fun LoadingIndicatorList(
    contentPadding: PaddingValues,
) {
    // The list skeleton is a single row, drawn by ErrorStateView.
    LazyColumn(
        contentPadding = contentPadding + PaddingValues(vertical = 8.dp),
    ) {
        item {
            ErrorStateView()
        }
    }
}

/**
 * Loading skeleton of a list row
 */
@Composable
fun ErrorStateView() {
    val brush = shimmerBrush()
    // The row is 120 dp tall with 8 dp of vertical padding, which leaves 104 dp of content height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        // fillMaxHeight combined with aspectRatio(1f) turns the cover block into a square sized by
        // the row height: 104 by 104 dp.
        ShimmerBox(
            brush = brush,
            modifier = Modifier.fillMaxHeight().aspectRatio(1f),
            shape = MaterialTheme.shapes.small,
        )
        // weight(1f) gives the text column all the width left after the square block and the 44 dp
        // pill. SpaceAround spreads the two bars evenly in its height.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 24.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.SpaceAround,
        ) {
            ShimmerBox(
                brush = brush,
                modifier = Modifier.fillMaxWidth(0.76f).height(16.dp),
            )
            ShimmerBox(
                brush = brush,
                modifier = Modifier.fillMaxWidth(0.52f).height(14.dp),
            )
        }
        // A corner radius of 9 dp is half of the 18 dp height, so the ends are fully rounded into
        // a pill.
        ShimmerBox(
            brush = brush,
            modifier = Modifier
                .padding(top = 10.dp)
                .size(width = 44.dp, height = 18.dp),
            shape = RoundedCornerShape(9.dp),
        )
    }
}

/**
 * Loading indicator row
 */
@Composable
fun ProgressIndicatorView() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Center,
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Loading skeleton matching the display mode
 */
@Composable
fun DisplayModeContent(
    columns: GridCells,
    displayMode: DisplayMode,
    contentPadding: PaddingValues,
) {
    // ComfortableGrid passes false and gets the title-below-cover skeleton. CompactGrid and
    // CoverOnlyGrid pass true and get the title-over-cover one. List uses the row skeleton.
    when (displayMode) {
        DisplayMode.List -> LoadingIndicatorList(contentPadding)
        DisplayMode.ComfortableGrid -> MangaStatusCard(columns, contentPadding, false)
        DisplayMode.CompactGrid, DisplayMode.CoverOnlyGrid -> MangaStatusCard(columns, contentPadding, true)
    }
}

/**
 * Search toolbar of the browse screen
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchTopBar(
    query: String,
    onSearchQueryChange: (String) -> Unit,
    source: CatalogueSource?,
    displayMode: DisplayMode,
    onDisplayModeChange: (DisplayMode) -> Unit,
    navigateUp: () -> Unit,
    onWebViewClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onSearch: (String) -> Unit,
) {
    // A null source gives a null title, which is shown as empty text through orEmpty. A null
    // source is also not a ConfigurableSource, so the settings button stays hidden.
    val title = source?.name
    val configurable = source is ConfigurableSource
    // Tracks whether the display-mode menu is open. remember keeps the flag across recompositions.
    // The icon sets it, and both dismissing the menu and picking an entry clear it.
    var selectingDisplayMode by remember { mutableStateOf(false) }

    // Closing the search calls navigateUp, the same as the back action, so closing the search
    // leaves the screen. onWebViewClick is not wired to any control here.
    SearchToolbar(
        searchQuery = query,
        onChangeSearchQuery = onSearchQueryChange,
        titleContent = { Text(text = title.orEmpty()) },
        navigateUp = navigateUp,
        onSearch = onSearch,
        onClickCloseSearch = navigateUp,
        actions = {
            IconButton(onClick = { selectingDisplayMode = true }) {
                Icon(imageVector = Icons.AutoMirrored.Outlined.ViewList, contentDescription = null)
            }
            DropdownMenu(
                expanded = selectingDisplayMode,
                onDismissRequest = { selectingDisplayMode = false },
            ) {
                // The entries appear in this fixed order, labelled by each mode's toString.
                // onDisplayModeChange fires only for a mode different from displayMode, so picking
                // the active mode just closes the menu.
                listOf(
                    DisplayMode.ComfortableGrid,
                    DisplayMode.CompactGrid,
                    DisplayMode.CoverOnlyGrid,
                    DisplayMode.List,
                ).forEach { mode ->
                    DropdownMenuItem(
                        text = { Text(text = mode.toString()) },
                        onClick = {
                            selectingDisplayMode = false
                            if (mode != displayMode) onDisplayModeChange(mode)
                        },
                    )
                }
            }
            if (configurable) {
                IconButton(onClick = onSettingsClick) {
                    Icon(imageVector = Icons.Outlined.Settings, contentDescription = null)
                }
            }
        },
    )
}

/**
 * Empty state message
 */
@Composable
fun EmptyStateMessage() = Text(
    text = stringResource(MR.strings.no_results),
    modifier = Modifier.padding(
        horizontal = MaterialTheme.padding.medium,
        vertical = MaterialTheme.padding.small,
    ),
)

/**
 * Horizontal manga list with empty state
 */
@Composable
fun MangaTitleList(
    titles: List<Manga>,
    getManga: @Composable (Manga) -> State<Manga>,
    onClick: (Manga) -> Unit,
    onLongClick: (Manga) -> Unit,
) {
    // An empty list shows the no-results text, and the early return keeps the LazyRow out of
    // composition.
    if (titles.isEmpty()) {
        EmptyStateMessage()
        return
    }

    LazyRow(
        contentPadding = PaddingValues(MaterialTheme.padding.small),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.padding.extraSmall),
    ) {
        items(titles) { item ->
            val manga by getManga(item)
            SourceFilterChip(
                label = manga.title,
                cover = manga.toMangaCover(),
                enabled = manga.favorite,
                onClick = { onClick(manga) },
                onLongClick = { onLongClick(manga) },
            )
        }
    }
}

/**
 * Error icon with message; falls back to a generic message when [text] is null
 */
@Composable
fun ErrorIconMessage(
    text: String?,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.padding.medium, vertical = MaterialTheme.padding.small)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(imageVector = Icons.Outlined.Error, contentDescription = null)
        Spacer(Modifier.height(4.dp))
        // A null text falls back to the localized unknown-error string. An empty non-null string
        // is shown as it is.
        val message = text ?: stringResource(MR.strings.unknown_error)
        Text(text = message, textAlign = TextAlign.Center)
    }
}

/**
 * Small centered loading indicator
 */
@Composable
fun NoResultsMessage() {
    // Centers a small 16 dp spinner with a 2 dp stroke in a full-width box that has medium
    // vertical padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = MaterialTheme.padding.medium),
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(16.dp)
                .align(Alignment.Center),
            strokeWidth = 2.dp,
        )
    }
}

/**
 * Clickable title and subtitle header followed by [content]
 */
@Composable
fun TitleSubtitleItem(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier) {
        // clickable comes after the padding, so the start and end padding lie outside the tap
        // area. Both the row and the arrow button call the same onClick. content is drawn below
        // the row and is not part of either click target.
        Row(
            modifier = Modifier
                .padding(start = MaterialTheme.padding.medium, end = MaterialTheme.padding.extraSmall)
                .fillMaxWidth()
                .clickable(onClick = onClick),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    text = subtitle,
                )
            }
            IconButton(onClick = onClick) {
                Icon(imageVector = Icons.AutoMirrored.Outlined.ArrowForward, contentDescription = null)
            }
        }
        content()
    }
}

/**
 * Toolbar for browse screen; shows a progress bar while 1 <= [current] < [total]
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BrowseTopBar(
    title: String,
    current: Int,
    total: Int,
    navigateUp: () -> Unit,
    onChangeSearchQuery: (String) -> Unit,
    onSearch: (String) -> Unit,
    scrollBehavior: TopAppBarScrollBehavior,
) {
    Column(
        modifier = Modifier.background(MaterialTheme.colorScheme.surface),
    ) {
        // The Box lets the progress bar overlap the bottom edge of the toolbar instead of adding
        // height. Note that the toolbar's search query is fed from title.
        Box {
            SearchToolbar(
                searchQuery = title,
                onChangeSearchQuery = onChangeSearchQuery,
                navigateUp = navigateUp,
                onSearch = onSearch,
                onClickCloseSearch = navigateUp,
                scrollBehavior = scrollBehavior,
            )

            // The range 1..<total is half-open. With current 3 and total 10 the bar is filled to
            // 0.3. With current 0, or current equal to total, it is hidden. With total 1 or less
            // the range is empty, so the bar never shows and the division never sees zero.
            if (current in 1..<total) {
                LinearProgressIndicator(
                    progress = { current.toFloat() / total },
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth(),
                )
            }
        }
        // The divider sits below the toolbar and bar, inside the same surface-coloured column.
        HorizontalDivider()
    }
}

/**
 * Badge shown on titles already in the library
 */
@Composable
fun ProgressBarState(enabled: Boolean) {
    // When disabled nothing is emitted, so the item's badge slot stays empty.
    if (enabled) {
        IconBadge(
            imageVector = libraryBadgeIcon(),
        )
    }
}

/**
 * Fixed-width manga item used in horizontal lists
 */
@Composable
fun SourceFilterChip(
    label: String,
    cover: MangaCover,
    enabled: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // The fixed 96 dp width keeps every card in a horizontal row the same size. Titles may wrap to
    // three lines. enabled plays the favorite role here, giving 0.34 cover alpha plus the badge.
    Box(modifier = Modifier.width(96.dp)) {
        MangaComfortableGridItem(
            coverData = cover,
            title = label,
            onClick = onClick,
            onLongClick = onLongClick,
            titleMaxLines = 3,
            coverAlpha = if (enabled) 0.34f else 1.0f,
            badge = { ProgressBarState(enabled = enabled) },
        )
    }
}

@Composable
fun ConfirmDialog(
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    manga: Manga,
) {
    // The confirm button calls onConfirm first and then onDismissRequest. The action therefore
    // runs before the dialog is asked to close, and callers need not close it from onConfirm. The
    // title slot is empty, and the text is the manga title.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = {
                    onConfirm()
                    onDismissRequest()
                },
            ) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = {},
        text = { Text(text = manga.title) },
    )
}

/**
 * Shimmer placeholder box
 */
@Composable
fun ShimmerBox(
    brush: Brush,
    modifier: Modifier,
    shape: CornerBasedShape = RoundedCornerShape(4.dp),
) = Box(modifier = modifier.clip(shape).background(brush))

/**
 * Animated gradient moving horizontally, used by the loading skeletons
 */
@Composable
fun shimmerBrush(): Brush {
    // Both colours are surfaceVariant at different alphas. The highlight at 0.28 is more
    // transparent than the 0.58 base, so the moving band lets more of the background show through.
    val baseColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.58f)
    val highlightColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.28f)
    val transition = rememberInfiniteTransition(label = "browse_source_skeleton")
    // translateX runs linearly from 0 to 1000 in 1200 ms. infiniteRepeatable restarts by default,
    // so after each pass it jumps back to 0 rather than reversing.
    val translateX by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200, easing = LinearEasing),
        ),
        label = "browse_source_skeleton_x",
    )
    // The gradient runs diagonally from (translateX − 300, 0) to (translateX, 300). At translateX
    // 500, for example, it spans (200, 0) to (500, 300), with the highlight at the midpoint (350,
    // 150). Outside the endpoints the default clamp mode repeats the end colour, which is
    // baseColor on both sides.
    return Brush.linearGradient(
        colors = listOf(baseColor, highlightColor, baseColor),
        start = Offset(translateX - 300f, 0f),
        end = Offset(translateX, 300f),
    )
}
