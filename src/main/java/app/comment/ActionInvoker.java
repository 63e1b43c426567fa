/*
 * Wraps a one-argument callback and an item holder as a no-argument function that passes the
 * holder's manga to the callback and returns Unit.
 */
package app.comment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import remote.ItemHolder;

public final class ActionInvoker implements Function0 {

    public final int kind;
    public final Function1 callback;
    public final ItemHolder holder;

    public ActionInvoker(Function1 callback, ItemHolder itemHolder, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.holder = itemHolder;
    }

    @Override
    public final Object invoke() {
        // The 0 branch and every other kind make the same call, so kind does not change what the
        // callback receives.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.holder.manga);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.holder.manga);
                return Unit.INSTANCE;
        }
    }
}
