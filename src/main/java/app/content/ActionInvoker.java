/*
 * Wraps a one-argument callback and a ProxyRequest into a no-argument function. When invoked, kind
 * 0 passes the whole request to the callback, and any other kind passes only the request's name.
 */
package app.content;

import proxy.ProxyRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final ProxyRequest item;

    public ActionInvoker(Function1 callback, ProxyRequest item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public Object invoke() {
        // Both branches return Unit, so callers get no result either way. The callback must accept
        // whichever type its kind supplies.
        switch (kind) {
            case 0:
                callback.invoke(item);
                return Unit.INSTANCE;
            default:
                callback.invoke(item.name);
                return Unit.INSTANCE;
        }
    }
}
