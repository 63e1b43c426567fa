/*
 * Lays out a migration sheet as a full-size Box holding the sheet body inside RefreshContainer,
 * with MigrationActionButton drawn over it at the bottom-end corner. Nearly every parameter is
 * passed unchanged to app.ui2.MigrationSheetBody. RefreshContainer receives only
 * sheetState.isRefreshing, the inverse of expanded, onDismissRequest and topPadding.
 * heightExpandedSheet and onSheetDismissed go only to the button. offsetY is shared: the body
 * receives the state itself, while the button gets a callback that resets it to 0f.
 */
package app.comment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.cover.MangaDetailSuccess
import app.ui2.RefreshContainer
import remote.Manga
import java.time.Instant

// region Migration
@Composable
fun MigrationSheetContent(
    sheetState: MangaDetailSuccess,
    sheetInnerPadding: PaddingValues,
    expanded: Boolean,
    topPadding: Dp,
    onDismissRequest: () -> Unit,
    heightExpandedSheet: MutableState<Boolean>,
    onSheetDismissed: () -> Unit,
    sheetDragState: LazyListState,
    layoutDirection: LayoutDirection,
    onClick: () -> Unit,
    contentSlot: @Composable (() -> Unit)?,
    timestamp: Instant,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
    onSkip: () -> Unit,
    onOpenSettings: () -> Unit,
    onSelect: (Manga) -> Unit,
    onChange: (Manga) -> Unit,
    onRefresh: () -> Unit,
    itemState: MigrationSearchState,
    onConfirm: () -> Unit,
    onDecline: () -> Unit,
    showHeader: Boolean,
    title: String,
    subtitle: String,
    onItemClick: (Manga) -> Unit,
    itemContent: @Composable () -> Unit,
    onItemLongClick: (Manga) -> Unit,
    footer: String,
    onDismissItem: (Manga) -> Unit,
    onRestore: (Manga) -> Unit,
    footerContent: @Composable () -> Unit,
    onBookmark: ((Manga) -> Unit)?,
    onShare: ((Manga) -> Unit)?,
    onLoadMore: (() -> Unit)?,
    offsetY: MutableState<Float>,
) {
    // Box children are drawn in order, so the button, composed after RefreshContainer, sits above
    // the body and can be aligned to a corner of the full-size area.
    Box(modifier = Modifier.fillMaxSize()) {
        // The second argument is the negation of expanded, so an expanded sheet passes false here.
        // Only the top edge receives padding, taken from topPadding.
        RefreshContainer(
            sheetState.isRefreshing,
            !expanded,
            onDismissRequest,
            Modifier.fillMaxSize(),
            PaddingValues(top = topPadding),
        ) {
            // sheetInnerPadding is applied to the body as a modifier here. The button receives the
            // same value separately, so both stay inset alike.
            app.ui2.MigrationSheetBody(
                modifier = Modifier.padding(sheetInnerPadding),
                layoutDirection = layoutDirection,
                sheetState = sheetState,
                topPadding = topPadding,
                sheetDragState = sheetDragState,
                onClick = onClick,
                contentSlot = contentSlot,
                timestamp = timestamp,
                onRetry = onRetry,
                onCancel = onCancel,
                onSkip = onSkip,
                onOpenSettings = onOpenSettings,
                onSelect = onSelect,
                onChange = onChange,
                onRefresh = onRefresh,
                itemState = itemState,
                onConfirm = onConfirm,
                onDecline = onDecline,
                showHeader = showHeader,
                title = title,
                subtitle = subtitle,
                onItemClick = onItemClick,
                itemContent = itemContent,
                onItemLongClick = onItemLongClick,
                footer = footer,
                onDismissItem = onDismissItem,
                onRestore = onRestore,
                footerContent = footerContent,
                onBookmark = onBookmark,
                onShare = onShare,
                onLoadMore = onLoadMore,
                offsetY = offsetY,
            )
        }

        // remember has no keys, so this lambda is created once and keeps the same identity across
        // recompositions. It keeps writing to the offsetY instance captured at first composition.
        val onResetOffset = remember { { offsetY.value = 0f } }
        // Modifier.align comes from the BoxScope, and BottomEnd anchors the button to the corner
        // regardless of body size.
        MigrationActionButton(
            Modifier.align(Alignment.BottomEnd),
            sheetInnerPadding,
            sheetState,
            expanded,
            heightExpandedSheet,
            onResetOffset,
            onSheetDismissed,
            sheetDragState,
        )
    }
}
// endregion
