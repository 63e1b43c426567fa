/*
 * Provides the reader screen's Compose helpers and the small utilities around them. The swipe
 * panel keeps a SwipeDisabled state: the drag offset and the actions chosen for the current layout
 * direction decide the background color, the overlay icon and the haptic tick. The pager indicator
 * draws a row of inactive dots and slides one active dot over them by the adapter's current page.
 * The remaining functions cover other jobs: running store migrations and then their clean-ups,
 * collecting a StateFlow only while the lifecycle is started, a cached vector icon, opening a file
 * descriptor, an optional rotation, and finding vertically scrollable semantics nodes.
 */
package app.ui.reader

import android.content.Context
import android.os.ParcelFileDescriptor
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.roundToIntRect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.saket.swipe.DraggableElement
import swipe.SwipeActionMeta
import swipe.SwipeActionSides
import swipe.SwipeDisabled
import pager.PagerState
import pager.PagerStateAdapter
import store.DataUpdater
import store.StoreMigration
import scroll.ScrollCandidate
import model.UniFile
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import java.io.FileNotFoundException

/**
 * Cache slot for an icon; nothing in this file reads or writes it.
 */
private var _fallbackIcon: ImageVector? = null
/**
 * Cache filled by createChromeReaderModeIcon the first time it is called, so later calls return
 * the same ImageVector instead of building the path again.
 */
private var _chromeReaderModeIcon: ImageVector? = null

/**
 * Draws the action background and icon behind the swiped content, placed from the current drag
 * offset (countRegionIndex) so that the icon follows the content's moving edge.
 */
@Composable
fun drawPageOverlay(
    bayCount: SwipeActionMeta,
    countRegionIndex: Float,
    summary: Color,
    title: Modifier,
    bounds: @Composable () -> Unit,
) {
    Row(
        modifier = title
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(width = placeable.width, height = placeable.height) {
                    // Keeps the icon next to the edge of the content being swiped
                    val x = if (bayCount.isOnRightSide) {
                        // Right-side actions show when the content is dragged left, so the offset
                        // is negative. With maxWidth 400 and offset -120, x is 280, where the
                        // content's right edge now sits.
                        constraints.maxWidth + countRegionIndex
                    } else {
                        // Left-side actions show when the offset is positive. With offset 120 and
                        // a placeable 400 wide, x is -280, so the placeable's right edge lands at
                        // 120, on the content's left edge.
                        countRegionIndex - placeable.width
                    }
                    placeable.placeRelative(x = x.roundToInt(), y = 0)
                }
            }
            .background(summary),
        horizontalArrangement = if (bayCount.isOnRightSide) Arrangement.Start else Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        bounds()
    }
}

/**
 * Draws pageCount inactive indicators in a row and one active indicator in a Box above them. Only
 * the offset of the active one moves, so a page change does not rebuild the row.
 */
@Composable
fun pagerWithIndicators(
    pagerContent: PagerStateAdapter,
    pageCount: Int,
    modifier: Modifier,
    indicatorColor: (Int) -> Int,
    bayCount: Color,
    countRegionIndex: Color,
    summary: Dp,
    title: Dp,
    bounds: Dp,
    classCountFirstLetter: Shape,
) {
    // Pixel sizes are rounded the same way as the dp sizes the Row uses, so the offset steps line
    // up with the drawn dots.
    val indicatorWidthPx = LocalDensity.current.run { summary.roundToPx() }
    val spacingPx = LocalDensity.current.run { bounds.roundToPx() }

    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(bounds),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val indicatorModifier = Modifier
                .size(width = summary, height = title)
                .background(color = countRegionIndex, shape = classCountFirstLetter)
            // All indicators share one modifier, so each is the same size, color and shape.
            repeat(pageCount) {
                Box(indicatorModifier)
            }
        }
        // Active indicator, moved over the inactive ones
        Box(
            Modifier
                .offset {
                    // indicatorColor maps the pager page to an indicator slot, and the result is
                    // clamped into the row. With 8dp dots and 8dp spacing at density 2, slot 3
                    // gives (16 + 16) * 3 = 96px.
                    val position = indicatorColor(pagerContent.currentPage)
                        .coerceIn(0, (pageCount - 1).coerceAtLeast(0))
                    IntOffset(x = (spacingPx + indicatorWidthPx) * position, y = 0)
                }
                .size(width = summary, height = title)
                .then(
                    if (pageCount > 0) {
                        Modifier.background(color = bayCount, shape = classCountFirstLetter)
                    } else {
                        Modifier
                    }
                )
        )
    }
}

/**
 * Fills in defaults and wraps the PagerState in an adapter before delegating to
 * pagerWithIndicators. The inactive color defaults to the active color at disabled alpha, and the
 * height and spacing default to the width.
 */
@Composable
fun pagerSection(
    pagerState: PagerState,
    modifier: Modifier,
    pageCount: Int = pagerState.pageCount,
    content: (Int) -> Int = { it },
    bayCount: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    countRegionIndex: Color = bayCount.copy(ContentAlpha.disabled),
    summary: Dp = 8.dp,
    title: Dp = summary,
    bounds: Dp = summary,
    classCountFirstLetter: Shape = CircleShape,
) {
    // The adapter is created again only when a different PagerState is passed in.
    val stateAdapter = remember(pagerState) { PagerStateAdapter(pagerState) }
    pagerWithIndicators(
        pagerContent = stateAdapter,
        pageCount = pageCount,
        modifier = modifier,
        indicatorColor = content,
        bayCount = bayCount,
        countRegionIndex = countRegionIndex,
        summary = summary,
        title = title,
        bounds = bounds,
        classCountFirstLetter = classCountFirstLetter
    )
}

/**
 * Wraps content in a horizontally draggable box and shows the matching swipe action behind it.
 * bayCountLength holds the start actions, bayCountMaxColumn the end actions, and bayLastEndLine is
 * the drag distance that counts as crossing the threshold.
 */
@Composable
fun swipeDismissPanel(
    modifier: Modifier,
    state: SwipeDisabled = remember { SwipeDisabled() },
    bayCountLength: List<SwipeActionMeta>,
    bayCountMaxColumn: List<SwipeActionMeta>,
    bayLastEndLine: Dp,
    swapBaysRow: Color,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = modifier) {
        // The threshold is written on every recomposition, so a density change takes effect at
        // once.
        state.swipeThreshold = with(LocalDensity.current) { bayLastEndLine.toPx() }
        // Start and end actions trade sides in right-to-left layouts
        val classCount = LocalLayoutDirection.current == LayoutDirection.Rtl
        val bayCount = if (classCount) bayCountMaxColumn else bayCountLength
        val summary = if (classCount) bayCountLength else bayCountMaxColumn
        // The action sides are rebuilt only when either list or the layout direction changes.
        state.actions = remember(bayCountMaxColumn, bayCountLength, classCount) {
            SwipeActionSides(bayCount, summary)
        }

        // Precedence: a committed swipe shows its own color; below the threshold the neutral
        // swapBaysRow shows; past the threshold the visible action's color shows; transparent is
        // the fallback.
        val backgroundColor = when {
            state.swipedAction != null -> state.swipedAction!!.action.background
            !state.hasCrossedSwipeThreshold() -> swapBaysRow
            state.visibleAction != null -> state.visibleAction!!.action.background
            else -> Color.Transparent
        }
        // No animation before the first layout pass
        val animatedBackgroundColor = if (state.layoutWidth == 0) {
            backgroundColor
        } else {
            animateColorAsState(backgroundColor).value
        }

        val scope = rememberCoroutineScope()
        Box(
            modifier = Modifier
                .onSizeChanged { state.layoutWidth = it.width }
                .absoluteOffset { IntOffset(x = state.offset.value.roundToInt(), y = 0) }
                .drawWithContent {
                    // Content is drawn first so the ripple is painted over it.
                    drawContent()
                    state.drawRipple(this)
                }
                .then(
                    DraggableElement(
                        state.draggableState,
                        !state.isResettingOnRelease,
                        { true },
                        { },
                        { scope.launch { state.handleOnDragStopped() } },
                    )
                )
        ) {
            content()
        }

        (state.swipedAction ?: state.visibleAction)?.let { action ->
            drawPageOverlay(
                bayCount = action,
                countRegionIndex = state.offset.value,
                summary = animatedBackgroundColor,
                title = Modifier.matchParentSize(),
                bounds = { action.action.icon() },
            )
        }

        // Only the call site for haptic feedback is captured here. The effect then runs once for
        // each new visibleAction while past the threshold and before a swipe is committed.
        val hapticFeedback = LocalHapticFeedback.current
        if (state.hasCrossedSwipeThreshold() && state.swipedAction == null) {
            LaunchedEffect(state.visibleAction) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            }
        }
    }
}

/**
 * Runs the migrations through one store update and then runs the clean-ups of only those
 * migrations that changed data. Each migration sees the result of the ones before it.
 */
suspend fun <T> invokeAllCollectingErrors(
    actions: List<StoreMigration<T>>,
    registry: DataUpdater<T>,
) {
    val title = ArrayList<suspend () -> Unit>()
    // Clean-ups are only queued inside the update, and they run after updateData returns. If the
    // update throws, none of them runs.
    registry.updateData { startingData ->
        actions.fold(startingData) { data, migration ->
            if (migration.shouldMigrate(data)) {
                title.add { migration.cleanUp() }
                migration.migrate(data)
            } else {
                data
            }
        }
    }

    // Every clean-up runs; the first failure is thrown with the later ones suppressed
    var failure: Throwable? = null
    // Clean-ups run in migration order. For example, if the second and third both throw, the
    // second's exception is thrown and the third's is attached to it as suppressed.
    for (className in title) {
        try {
            className()
        } catch (exception: Throwable) {
            if (failure == null) {
                failure = exception
            } else {
                failure.addSuppressed(exception)
            }
        }
    }
    failure?.let { throw it }
}

@Composable
fun <T> collectFlowWhenStarted(
    summary: StateFlow<T>,
): State<T> {
    // Turns a StateFlow into Compose State that is updated only while the lifecycle is at least
    // STARTED.
    val lifecycleOwner = LocalLifecycleOwner.current
    val minActiveState = Lifecycle.State.STARTED
    val context: CoroutineContext = EmptyCoroutineContext
    // Seeding with the flow's current value means the first composition reads real data, not a
    // placeholder.
    val initialValue = summary.value
    val lifecycle = lifecycleOwner.lifecycle
    // The producer restarts when the flow, lifecycle, minimum state or context changes.
    return produceState(initialValue, summary, lifecycle, minActiveState, context) {
        // Collection is cancelled when the lifecycle drops below STARTED and begins again when it
        // returns, so updates made in between arrive as the latest value.
        lifecycle.repeatOnLifecycle(minActiveState) {
            if (context == EmptyCoroutineContext) {
                summary.collect { value = it }
            } else {
                withContext(context) {
                    summary.collect { value = it }
                }
            }
        }
    }
}

/**
 * Builds the icon once and caches it in _chromeReaderModeIcon.
 */
fun createChromeReaderModeIcon(): ImageVector {
    if (_chromeReaderModeIcon != null) return _chromeReaderModeIcon!!
    _chromeReaderModeIcon = ImageVector.Builder(
        name = "AutoMirrored.Outlined.ChromeReaderMode",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = true
    ).apply {
        // One filled path: an outer rounded frame, two inner panels split at x 11 to 13, and three
        // short bars in the right panel.
        path(fill = SolidColor(Color.Black)) {
            moveTo(21f, 4f)
            lineTo(3f, 4f)
            curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
            verticalLineToRelative(13f)
            curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
            horizontalLineToRelative(18f)
            curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
            lineTo(23f, 6f)
            curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
            close()
            moveTo(3f, 19f)
            lineTo(3f, 6f)
            horizontalLineToRelative(8f)
            verticalLineToRelative(13f)
            lineTo(3f, 19f)
            close()
            moveTo(21f, 19f)
            horizontalLineToRelative(-8f)
            lineTo(13f, 6f)
            horizontalLineToRelative(8f)
            verticalLineToRelative(13f)
            close()
            moveTo(14f, 9.5f)
            horizontalLineToRelative(6f)
            lineTo(20f, 11f)
            horizontalLineToRelative(-6f)
            close()
            moveTo(14f, 12f)
            horizontalLineToRelative(6f)
            verticalLineToRelative(1.5f)
            horizontalLineToRelative(-6f)
            close()
            moveTo(14f, 14.5f)
            horizontalLineToRelative(6f)
            lineTo(20f, 16f)
            horizontalLineToRelative(-6f)
            close()
        }
    }.build()
    return _chromeReaderModeIcon!!
}

/**
 * Opens the file's uri through the ContentResolver. The resolver can throw FileNotFoundException
 * itself.
 */
@Throws(FileNotFoundException::class)
fun UniFile.openFileDescriptorOrThrow(
    context: Context,
    mode: String,
): ParcelFileDescriptor {
    // A null descriptor becomes an IllegalStateException whose message names filePath, or the uri
    // when filePath is null.
    return context.contentResolver.openFileDescriptor(uri, mode) ?: error("Failed to open file descriptor: ${filePath ?: uri}")
}

/**
 * At exactly 0 degrees the receiver is returned unchanged, so no graphics layer is added.
 */
fun Modifier.withRotation(degrees: Float): Modifier {
    return if (degrees == 0f) {
        this
    } else {
        this.graphicsLayer(rotationZ = degrees)
    }
}

/**
 * Walks the semantics tree below root depth-first and reports every visible, enabled, non-empty
 * node that can scroll vertically, then recurses into it with depth one higher. Nodes that do not
 * scroll pass their children on at the same depth.
 */
fun collectScrollableNodes(
    root: SemanticsNode,
    depth: Int,
    nodeConsumer: (ScrollCandidate) -> Unit,
) {
    // Used as a stack: removing the last element visits the most recently added children first.
    var timeout = mutableListOf<SemanticsNode>()
    var searchAllLocalVariableTable = root.getChildren(false, false)

    // Each pass of the outer loop pushes the children of the last node that was not a scroll
    // target, then keeps draining the stack.
    outer@ while (true) {
        timeout.addAll(searchAllLocalVariableTable)
        while (timeout.isNotEmpty()) {
            val className = timeout.removeAt(timeout.size - 1)

            // Hidden and disabled nodes are skipped together with their descendants
            if (!className.isVisible || SemanticsProperties.Disabled in className.unmergedConfig) {
                continue
            }

            val bounds = className.findCoordinatorToGetBounds()
                ?: error("Expected semantics node to have a coordinator.")
            val sectionPairs = bounds.boundsInRoot().roundToIntRect()

            // Zero-width or zero-height nodes are dropped with their subtrees, since their
            // children are never queued.
            if (sectionPairs.width > 0 && sectionPairs.height > 0) {
                val scrollTarget = className.unmergedConfig.getOrNull(SemanticsActions.ScrollBy)
                val scrollRange = className.unmergedConfig.getOrNull(SemanticsProperties.VerticalScrollAxisRange)

                // A node counts only if it has a ScrollBy action and a vertical range with a
                // positive maximum. For example, a list at depth 0 is reported at depth 1, and a
                // nested list inside it at depth 2.
                if (scrollTarget != null && scrollRange != null && scrollRange.maxValue() > 0f) {
                    nodeConsumer(ScrollCandidate(className, depth + 1, sectionPairs, bounds))
                    collectScrollableNodes(className, depth + 1, nodeConsumer)
                    // Its subtree was already walked by the recursive call, so its children are
                    // not pushed here.
                    continue
                }
                searchAllLocalVariableTable = className.getChildren(false, false)
                continue@outer
            }
        }
        // Reached only when the stack has been fully drained.
        return
    }
}
