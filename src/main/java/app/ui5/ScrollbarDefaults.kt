/*
 * Defines scrollbar sizes, a rounded thumb shape and fade animation specs, plus two composables
 * that draw content with a thumb overlaid on its right edge. Both measure the content first inside
 * a SubcomposeLayout, which fixes the layout size. They size the thumb as the visible share of the
 * track, and they offset it by the first visible position scaled to the free track space. The grid
 * version first turns item counts into row counts, using a column count derived from the columns,
 * the spacing and the horizontal padding.
 */
@file:JvmName("ScrollbarDefaults")

package app.ui5

import android.view.ViewConfiguration
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/*
 * 滑块滚动条默认配置。
 */

/** 默认滚动条宽度 */
val thickness: Dp = 12.dp

/** 悬停时的滚动条宽度 */
val hoverThickness: Dp = 48.dp

/** 默认滑块形状（圆角矩形） */
val thumbShape: RoundedCornerShape = RoundedCornerShape(thickness / 2)

/** 淡出动画 */
val fadeOutSpec = tween<Float>(
    durationMillis = ViewConfiguration.getScrollBarFadeDuration(),
    delayMillis = 2000
)

/** 淡入动画 */
val fadeInSpec = tween<Float>(
    durationMillis = ViewConfiguration.getScrollBarFadeDuration()
)

/** 在列表内容上叠加一个随滚动位置移动的滑块 */
@Composable
@JvmName("ListScrollbar")
fun LazyListScrollbar(
    listState: LazyListState,
    modifier: Modifier = Modifier,
    enabled: () -> Boolean = { true },
    color: Color = MaterialTheme.colorScheme.primary,
    thumbThickness: Dp,
    thumbPadding: Dp,
    content: @Composable () -> Unit
) {
    // The thumb is composed in its own slot only when it is shown, so no thumb node exists
    // otherwise.
    SubcomposeLayout(modifier) { constraints ->
        val contentPlaceable = subcompose("content", content).first().measure(constraints)
        val layoutInfo = listState.layoutInfo
        val totalItems = layoutInfo.totalItemsCount
        val visibleItems = layoutInfo.visibleItemsInfo.size
        // The track is the content height minus thumbPadding at the top and at the bottom.
        val trackHeight = contentPlaceable.height - (thumbPadding * 2).roundToPx()
        // The thumb shows only if some items are off screen and the track has room. This also
        // keeps the later division by totalItems - visibleItems away from zero.
        val showThumb = enabled() && totalItems > visibleItems && trackHeight > 0
        // The height is the track scaled by the visible share, with a floor of 1 px: a 1000 px
        // track with 10 of 50 items visible gives 200 px.
        val thumbHeight = if (showThumb) maxOf(trackHeight * visibleItems / totalItems, 1) else 0
        // The thumb width is thumbThickness rounded to pixels and never below zero, and its height
        // is fixed at thumbHeight.
        val thumbPlaceable = if (showThumb) {
            subcompose("thumb") { Box(Modifier.background(color, thumbShape)) }
                .first()
                .measure(Constraints.fixed(thumbThickness.roundToPx().coerceAtLeast(0), thumbHeight))
        } else {
            null
        }
        // The offset maps the first visible index over the free track, multiplying before dividing
        // to keep integer precision. With 800 px free and 40 scrollable positions, index 20 gives
        // 400 px. The clamp keeps the thumb inside the track when the index exceeds totalItems -
        // visibleItems.
        val thumbOffset = if (showThumb) {
            ((trackHeight - thumbHeight) * listState.firstVisibleItemIndex / (totalItems - visibleItems))
                .coerceAtMost(trackHeight - thumbHeight)
        } else {
            0
        }
        layout(contentPlaceable.width, contentPlaceable.height) {
            contentPlaceable.place(0, 0)
            // The thumb sits flush right, shifted down by the top padding plus the offset.
            thumbPlaceable?.place(
                contentPlaceable.width - thumbPlaceable.width,
                thumbPadding.roundToPx() + thumbOffset
            )
        }
    }
}

/** 在网格内容上叠加一个按行换算位置的滑块 */
@Composable
@JvmName("ScrollbarWithState")
fun LazyGridScrollbar(
    state: LazyGridState,
    columns: GridCells,
    horizontalArrangement: Arrangement.Horizontal,
    contentPadding: PaddingValues,
    modifier: Modifier,
    enabled: () -> Boolean,
    color: Color,
    content: @Composable () -> Unit
) {
    // 按列定义、间距与水平内边距计算每列宽度，用于换算行数
    val columnSizes = remember<Density.(Constraints) -> List<Int>>(columns, horizontalArrangement, contentPadding) {
        { constraints ->
            val horizontalPadding = contentPadding.calculateLeftPadding(LayoutDirection.Ltr) +
                contentPadding.calculateRightPadding(LayoutDirection.Ltr)
            // The GridCells receiver gets the width left after the left and right padding (not
            // below zero) and the spacing in pixels. The length of the returned list is the column
            // count.
            with(columns) {
                calculateCrossAxisCellSizes(
                    (constraints.maxWidth - horizontalPadding.roundToPx()).coerceAtLeast(0),
                    horizontalArrangement.spacing.roundToPx()
                )
            }
        }
    }

    SubcomposeLayout(modifier) { constraints ->
        val contentPlaceable = subcompose("content", content).first().measure(constraints)
        // At least one column is assumed, so the ceiling divisions below never divide by zero.
        val columnCount = maxOf(this.columnSizes(constraints).size, 1)
        val layoutInfo = state.layoutInfo
        // These are ceiling divisions: 23 items in 4 columns give 6 rows. Visible items are
        // rounded up the same way, so a partly filled row counts as a whole row.
        val totalRows = (layoutInfo.totalItemsCount + columnCount - 1) / columnCount
        val visibleRows = (layoutInfo.visibleItemsInfo.size + columnCount - 1) / columnCount
        // Unlike the list version, the track spans the full content height with no padding, and
        // the thumb width is the fixed thickness.
        val trackHeight = contentPlaceable.height
        val showThumb = enabled() && totalRows > visibleRows && trackHeight > 0
        val thumbHeight = if (showThumb) maxOf(trackHeight * visibleRows / totalRows, 1) else 0
        val thumbPlaceable = if (showThumb) {
            subcompose("thumb") { Box(Modifier.background(color, thumbShape)) }
                .first()
                .measure(Constraints.fixed(thickness.roundToPx(), thumbHeight))
        } else {
            null
        }
        // The first visible index becomes a row by integer division, so index 9 in 4 columns is
        // row 2. That row is then scaled over the free track as in the list version.
        val thumbOffset = if (showThumb) {
            ((trackHeight - thumbHeight) * (state.firstVisibleItemIndex / columnCount) / (totalRows - visibleRows))
                .coerceAtMost(trackHeight - thumbHeight)
        } else {
            0
        }
        layout(contentPlaceable.width, contentPlaceable.height) {
            contentPlaceable.place(0, 0)
            // The thumb is placed flush right, and only the offset moves it down.
            thumbPlaceable?.place(contentPlaceable.width - thumbPlaceable.width, thumbOffset)
        }
    }
}
