/*
 * Binds a target item to a one-argument callback so the pair can run as a no-argument action that
 * returns Unit.
 */
package app.lazylist2;

import items.TargetItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemAction
  implements Function0 {
    public final int index;
    public final Function1 callback;
    public final TargetItem target;

    public ItemAction(Function1 callback, TargetItem target, int index) {
        this.index = index;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Indices 0 and 1 and every other value make the identical call with the stored item, so
        // the index has no effect on the result.
        switch (this.index) {
            case 0: {
                this.callback.invoke(this.target);
                return Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke(this.target);
                return Unit.INSTANCE;
            }
        }
        this.callback.invoke(this.target);
        return Unit.INSTANCE;
    }
}
