/*
 * Turns a two-argument callback into a no-argument action. The callback receives the stored target
 * item together with a filter singleton that depends on the index.
 */
package app.lazylist2;

import filter.FilterOne;
import filter.FilterTwo;

import items.TargetItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IndexedTargetAction
  implements Function0 {
    public final int index;
    public final Function2 target;
    public final TargetItem callback;

    public IndexedTargetAction(Function2 target, TargetItem callback, int index) {
        this.index = index;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Index 0 sends FilterOne.INSTANCE. Any other index, for example 1, falls out of the
        // switch and sends FilterTwo.INSTANCE with the same item.
        switch (this.index) {
            case 0: {
                FilterOne filter = FilterOne.INSTANCE;
                this.target.invoke((Object)this.callback, (Object)filter);
                return Unit.INSTANCE;
            }
        }
        FilterTwo filter = FilterTwo.INSTANCE;
        this.target.invoke((Object)this.callback, (Object)filter);
        return Unit.INSTANCE;
    }
}
