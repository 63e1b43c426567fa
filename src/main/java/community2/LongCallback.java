/*
 * Binds a nullable boxed Long to a one-argument callback so the callback can later run with no
 * arguments. Each invocation passes the stored `Long` unchanged, including null, and returns
 * `Unit`. All thirteen branches, from case 0 to the default, make the same call, so the mode does
 * not change behaviour.
 */
package community2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LongCallback implements Function0 {
    public final int mode;
    public final Function1 callback;
    /**
     * Kept boxed rather than primitive, so a null id reaches the callback as null and the callback
     * must accept it.
     */
    public final Long value;

    /**
     * Argument order is callback, value, mode.
     */
    public LongCallback(Function1 callback, Long value, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                callback.invoke(value);
                return Unit.INSTANCE;
            case 1:
                callback.invoke(value);
                return Unit.INSTANCE;
            case 2:
                callback.invoke(value);
                return Unit.INSTANCE;
            case 3:
                callback.invoke(value);
                return Unit.INSTANCE;
            case 4:
                callback.invoke(value);
                return Unit.INSTANCE;
            case 5:
                callback.invoke(value);
                return Unit.INSTANCE;
            case 6:
                callback.invoke(value);
                return Unit.INSTANCE;
            case 7:
                callback.invoke(value);
                return Unit.INSTANCE;
            case 8:
                callback.invoke(value);
                return Unit.INSTANCE;
            case 9:
                callback.invoke(value);
                return Unit.INSTANCE;
            case 10:
                callback.invoke(value);
                return Unit.INSTANCE;
            case 11:
                callback.invoke(value);
                return Unit.INSTANCE;
            default:
                callback.invoke(value);
                return Unit.INSTANCE;
        }
    }
}
