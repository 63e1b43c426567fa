/*
 * Renders a dialog of possible duplicate manga as fixed-width cards and estimates item heights by
 * measuring text. showDuplicatesDialog fetches SourceManager from Injekt once and composes one
 * MangaItemCard per entry. Each card resolves its source through a lambda, dismisses the dialog
 * before opening a manga on tap, and calls migrate on long press. IconTextRow draws the author,
 * description and status lines. measureItemHeight sums pixel heights of the same text parts the
 * card shows, plus two empty-text lines and padding. The result is converted to dp.
 */
package app.comment

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.badge.Badge
import app.badge.BadgeGroup
import app.cover.CoverImage
import app.ui2.AppBarComponents
import app.dialog.DialogHorizontalPadding
import app.i18n.AppStrings
import app.i18n.compose.stringResource
import app.icons.alert.AlertIcons
import app.icons.close.CloseIcons
import app.icons.common.CommonIcons
import app.icons.progress.ProgressIcons
import app.icons.state.StateIcons
import app.layout.LocalItemHeight
import app.modifier.subdued
import app.source.MangaSource
import app.source.manager.SourceManager
import app.source.missing.MissingSource
import app.ui2.SpacingDefaults
import coil3.request.ImageRequest
import coil3.request.crossfade
import remote.Manga
import remote.MangaWithCount
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

// region migration Module UI Components

val coverWidth: Dp = 150.dp
/**
 * Besides padding, this value sets the icon size in IconTextRow.
 */
val contentPadding: Dp = 16.dp

/**
 * Dialog listing possible duplicates of a manga.
 */
@Composable
fun showDuplicatesDialog(
    duplicates: List<MangaWithCount>,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    onOpenManga: (Manga) -> Unit,
    onMigrate: (Manga) -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember keeps the Injekt lookup from running on every recomposition.
    val sourceManager = remember { Injekt.get<SourceManager>() }
    // Used as the column's minimum height, so an empty duplicates list still yields an area at
    // least one item tall.
    val itemHeight = LocalItemHeight.current
    val horizontalPadding = PaddingValues(horizontal = DialogHorizontalPadding)
    // The caller's modifier is also passed to AppBarComponents below, so it applies at both
    // levels, with horizontal padding added only here.
    val contentModifier = modifier.padding(horizontalPadding)

    AppBarComponents(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
    ) {
        Column(contentModifier.heightIn(min = itemHeight)) {

            // Every duplicate is composed at once inside a plain Column, with no lazy loading. An
            // empty list composes no cards.
            duplicates.forEach { duplicate ->
                MangaItemCard(
                    duplicate = duplicate,
                    getSource = { sourceManager.getOrStub(duplicate.manga.source) },
                    onDismissRequest = onDismissRequest,
                    onLongClick = { onMigrate(duplicate.manga) },
                    onClick = { onOpenManga(duplicate.manga) },
                )
            }
        }
    }
}

// region Shared Item Card Composables & Helpers

@Composable
fun MangaItemCard(
    duplicate: MangaWithCount,
    getSource: () -> MangaSource,
    onDismissRequest: () -> Unit,
    onLongClick: () -> Unit,
    onClick: () -> Unit,
) {
    // Invoked on every recomposition of the card, not cached.
    val source = getSource()
    val manga = duplicate.manga
    // clip precedes background so the surface colour follows the rounded shape. clickable precedes
    // padding so the whole card, padding included, responds to touch.
    Column(
        modifier = Modifier
            .width(coverWidth)
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colorScheme.surface)
            .combinedClickable(
                onLongClick = { onLongClick() },
                onClick = {
                    onDismissRequest()
                    onClick()
                },
            )
            .padding(SpacingDefaults.smallPadding),
    ) {
        Box {
            val ctx = LocalContext.current
            // The request is rebuilt on each recomposition, with a crossfade when the image
            // arrives.
            val req = ImageRequest.Builder(ctx)
                .data(manga)
                .crossfade(true)
                .build()
            CoverImage.Book.Content(req, Modifier.fillMaxWidth())

            // Aligned inside the Box, the chapter-count badge overlays the cover's top-left
            // corner.
            BadgeGroup(modifier = Modifier.padding(4.dp).align(Alignment.TopStart)) {
                Badge(text = duplicate.chapterCount.toString())
            }
        }

        Spacer(modifier = Modifier.height(SpacingDefaults.extraSmallPadding))

        Text(
            text = manga.title,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleSmall,
        )

        // Read into a local so the null check smart-casts it to String for the call below.
        val author = manga.author
        if (!author.isNullOrBlank()) {
            IconTextRow(author, CommonIcons.author, maxLines = 2)
        }

        val description = manga.description
        // Description is hidden when it equals the author; for example, author "X" and description
        // "X" give one row. measureItemHeight applies the same rule, so change both together.
        if (!description.isNullOrBlank() && author != description) {
            IconTextRow(description, CommonIcons.artist, maxLines = 2)
        }

        val status = manga.status
        // Codes 1 to 6 get their own labels; any other value, including 0 or negatives, falls to
        // statusUnknown.
        val statusText = when (status) {
            1L -> stringResource(AppStrings.statusOngoing)
            2L -> stringResource(AppStrings.statusCompleted)
            3L -> stringResource(AppStrings.statusLicensed)
            4L -> stringResource(AppStrings.statusPublishingFinished)
            5L -> stringResource(AppStrings.statusCancelled)
            6L -> stringResource(AppStrings.statusOnHiatus)
            else -> stringResource(AppStrings.statusUnknown)
        }
        // This icon when must list the same codes as the label when above, or text and icon will
        // disagree.
        IconTextRow(
            statusText,
            when (status) {
                1L -> ProgressIcons.statusOngoing
                2L -> StateIcons.statusCompleted
                3L -> CommonIcons.statusLicensed
                4L -> AlertIcons.statusPublishingFinished
                5L -> CloseIcons.statusCancelled
                6L -> CommonIcons.statusOnHiatus
                else -> StateIcons.statusUnknown
            },
        )

        // The weighted spacer takes the column's leftover height, pushing the source row to the
        // bottom.
        Spacer(modifier = Modifier.weight(1f))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Sources that are not available get a warning marker
            if (source is MissingSource) {
                // Shown only for MissingSource, placed before the source name.
                Icon(
                    imageVector = AlertIcons.warning,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.error,
                )
            }
            Text(
                text = source.name,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Icons are contentPadding wide. maxLines defaults to 1, which the status row uses, while author
 * and description pass 2.
 */
@Composable
fun IconTextRow(text: String, icon: ImageVector, maxLines: Int = 1) {
    Row(
        modifier = Modifier
            .subdued()
            .padding(top = SpacingDefaults.extraSmallPadding),
        horizontalArrangement = Arrangement.spacedBy(SpacingDefaults.extraSmallPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(contentPadding))
        Text(
            text = text,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

// endregion

/**
 * Precisely measures the required height for a manga list item.
 */
fun measureItemHeight(
    manga: Manga,
    density: Density,
    textStyles: Typography,
    textMeasurer: TextMeasurer,
    internalPad: Int,
    verticalPad: Int,
    externalPad: Float,
    textConstraintWidth: Constraints,
    itemConstraintWidth: Constraints,
): Dp {
    // The title is limited by textConstraintWidth, but author and description use
    // itemConstraintWidth. All three are capped at two lines, as on the card.
    val titleHeight = measureTextLines(textMeasurer, manga.title, textStyles.titleSmall, 2, textConstraintWidth)
    val author = manga.author
    val authorHeight = if (!author.isNullOrBlank()) {
        measureTextLines(textMeasurer, author, textStyles.bodySmall, 2, itemConstraintWidth)
    } else 0
    val description = manga.description
    val descHeight = if (!description.isNullOrBlank() && author != description) {
        measureTextLines(textMeasurer, description, textStyles.bodySmall, 2, itemConstraintWidth)
    } else 0
    // An empty string still lays out one line, so these two values are one line's height in
    // bodySmall and labelSmall.
    val upcomingHeight = measureTextLines(textMeasurer, "", textStyles.bodySmall, 2, itemConstraintWidth)
    val statsBitsHeight = measureTextLines(textMeasurer, "", textStyles.labelSmall, 1, textConstraintWidth)

    // The result is a Float because externalPad is one. For example, internalPad 8, verticalPad 4,
    // externalPad 2.5, with heights 40, 20, 0, 16 and 14, give 16 + 92.5 + 20 = 128.5 px.
    val totalPx = (internalPad * 2) +
            (titleHeight + externalPad + authorHeight + descHeight + upcomingHeight + statsBitsHeight) +
            (verticalPad * 5)

    // Divides by the density's scale; 128.5 px at density 2 gives 64.25 dp.
    return with(density) { totalPx.toDp() }
}

// Measures the pixel height of a text laid out with the given style and line limit
fun measureTextLines(
    measurer: TextMeasurer,
    text: String,
    style: TextStyle,
    maxLines: Int,
    constraintWidth: Constraints,
): Int {
    // Returns the laid-out height in pixels, limited by the width constraints and by maxLines.
    return measurer.measure(
        text = AnnotatedString(text),
        style = style,
        softWrap = true,
        maxLines = maxLines,
        constraints = constraintWidth,
    ).size.height
}
// endregion
