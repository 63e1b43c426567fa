/*
 * Concrete subclass of ScrollAnimatorBase that adds no behavior. It passes its eight arguments to
 * the base class unchanged: items state, coroutine scope, interaction state, speed, padding,
 * scroller holder, layout direction and callback.
 */
package scrolling;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.ContextScope;
import runtime.MutableState;
import unit.LayoutDirection;

public final class ReorderController extends ScrollAnimatorBase {

    public ReorderController(ReorderItemsState state,
                             ContextScope scope,
                             MutableState interaction,
                             float speed,
                             AbsolutePixelPadding padding,
                             ScrollerHolder holder,
                             LayoutDirection direction,
                             Function2 callback) {
        super(state, scope, interaction, speed, padding, holder, direction, callback);
    }
}
