/*
 * Turns a one-argument callback plus an extension source item into a no-argument action. Each
 * invoke reads the item's source id and passes that Long to the callback, then returns Unit.
 */
package app.lazylist2;

import app.extension.ExtensionSourceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IdCallbackAction
  implements Function0 {
    public final int index;
    public final Function1 target;
    public final ExtensionSourceItem callback;

    public IdCallbackAction(Function1 target, ExtensionSourceItem callback, int index) {
        this.index = index;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Index 0 and every other index take the same path, so the index never changes what is
        // passed or returned.
        switch (this.index) {
            case 0: {
                Long id = this.callback.getSource().getId();
                this.target.invoke((Object)id);
                return Unit.INSTANCE;
            }
        }
        Long id = this.callback.getSource().getId();
        this.target.invoke((Object)id);
        return Unit.INSTANCE;
    }
}
