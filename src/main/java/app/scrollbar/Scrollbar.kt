package app.scrollbar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/** How the scroll bar's thumb fades after scrolling stops. */
internal object ScrollbarAnimation {
    val fadeOutSpec = tween<Float>(durationMillis = 500, delayMillis = 1000)
}

/**
 * Draws a vertical scroll bar over a lazy list ([ScrollbarDrawer], through [DrawWithContentLambda]): the
 * thumb shows while the list scrolls and fades out after ([SampledCollectCoroutine]). [reverseScrolling]
 * for a list laid out from the bottom; [positionOffset] insets the thumb from the edge, in px.
 */
fun Modifier.drawScrollbar(state: LazyListState, reverseScrolling: Boolean = false, positionOffset: Float = 0f): Modifier = composed {
    val scrolled = remember { MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST) }
    val alpha = remember { Animatable(0f) }
    LaunchedEffect(scrolled, alpha) { SampledCollectCoroutine(scrolled, alpha)(this) }
    val connection = remember {
        object : NestedScrollConnection {
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                if (consumed.y != 0f) scrolled.tryEmit(Unit)
                return Offset.Zero
            }
        }
    }
    val thickness = with(LocalDensity.current) { 4.dp.toPx() }
    val color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
    val draw = DrawWithContentLambda(
        ScrollbarDrawer(state, positionOffset), reverseScrolling,
        LocalLayoutDirection.current == LayoutDirection.Ltr, thickness, color, alpha,
    )
    Modifier.nestedScroll(connection).drawWithContent { draw(this) }
}
