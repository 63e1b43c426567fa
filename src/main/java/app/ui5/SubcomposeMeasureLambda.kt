/*
 * Implements a two-argument function whose kind field chooses the behavior. With kind 0 it acts as
 * a subcompose measure policy, and with kind 1 as the body of a composable item. Each secondary
 * constructor fixes kind and stores its arguments in shared untyped fields, and invoke casts them
 * back to the types its branch needs.
 */
package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import app.lambdas.ScrollerContentLambda
import app.widgets.ClickableItem
import app.widgets.ItemModel

/** Kind 0 measures the "content" and "scroller" slots; kind 1 recomposes an item. */
class SubcomposeMeasureLambda private constructor(
    val kind: Int,
    val content: Any,
    val offset: Long,
    val callback: () -> Unit,
    val source: Any,
    val scrollState: Any,
) : (Any?, Any?) -> Any? {

    /**
     * Builds the kind-1 form: source holds a click callback and scrollState holds a Modifier, and
     * both go to ClickableItem.
     */
    constructor(
        content: ItemModel,
        offset: Long,
        callback: () -> Unit,
        source: () -> Unit,
        scrollState: Modifier,
        flags: Int,
    ) : this(1, content, offset, callback, source, scrollState)

    /**
     * Builds the kind-0 form: content is the q1.m_2 composed into the content slot, and
     * scrollState is forwarded to ScrollerContentLambda.
     */
    constructor(
        content: q1.m_2,
        source: j0.c0_2,
        callback: () -> Unit,
        offset: Long,
        scrollState: (Any?, Any?) -> Any?,
    ) : this(0, content, offset, callback, source, scrollState)

    /**
     * The arguments must match kind: a measure scope and constraints for 0, a Composer for 1. Any
     * other types throw ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = first as SubcomposeMeasureScope
                val constraints = second as Constraints
                val contentPlaceables = scope.subcompose("content", content as q1.m_2)
                    .map { it.measure(constraints) }
                // The content size takes the tallest child's height and the widest child's width,
                // each found on its own. With children of 100x40 and 80x60 this gives 100x60, and
                // with no children it gives 0x0.
                val height = contentPlaceables.maxByOrNull { it.height }?.height ?: 0
                val width = contentPlaceables.maxByOrNull { it.width }?.width ?: 0
                // The scroller keeps the parent's maximum sizes but drops the minimums, so it can
                // measure narrower than the content.
                val scrollerConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                // This needs the measured content height, so the content slot must be subcomposed
                // before this point.
                val scrollerContent = ScrollerContentLambda(
                    source as j0.c0_2,
                    height,
                    callback,
                    offset,
                    scrollState as (Any?, Any?) -> Any?,
                    scope,
                    constraints,
                )
                val scrollerPlaceables = scope.subcompose("scroller", q1.m_2(scrollerContent, true, 1097518070))
                    .map { it.measure(scrollerConstraints) }
                val scrollerWidth = scrollerPlaceables.maxByOrNull { it.width }?.width ?: 0
                // The layout reports the content's size; the scroller's width is used only for
                // placement.
                return scope.layout(
                    width,
                    height,
                    placementBlock = ScrollerPlacement(contentPlaceables, scrollerPlaceables, width, scrollerWidth, 0),
                )
            }
            else -> {
                val composer = first as Composer
                ClickableItem(
                    content as ItemModel,
                    offset,
                    callback,
                    source as () -> Unit,
                    scrollState as Modifier,
                    composer,
                    updateChangedFlags(1),
                )
                // Kind 1 only emits UI and returns Unit.
                return Unit
            }
        }
    }
}
