/*
 * Binds an int and a one-argument callback so the callback can run later with no arguments. On
 * each invocation the int is boxed and passed to the callback, and `Unit` is returned; every mode
 * branch, including the default, performs that same call. The mode is stored but does not change
 * the outcome, so any int is accepted.
 */
package community2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallback implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final int value;

    /**
     * Parameter order is value, mode, callback, while the fields are assigned in a different
     * order; callers must pass the int value first.
     */
    public IntCallback(int value, int mode, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
        this.value = value;
    }

    /**
     * The callback receives a boxed Integer, so a callback expecting another type fails only when
     * it is invoked, not at construction.
     */
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                callback.invoke(Integer.valueOf(value));
                return Unit.INSTANCE;
            case 1:
                callback.invoke(Integer.valueOf(value));
                return Unit.INSTANCE;
            case 2:
                callback.invoke(Integer.valueOf(value));
                return Unit.INSTANCE;
            case 3:
                callback.invoke(Integer.valueOf(value));
                return Unit.INSTANCE;
            case 4:
                callback.invoke(Integer.valueOf(value));
                return Unit.INSTANCE;
            case 5:
                callback.invoke(Integer.valueOf(value));
                return Unit.INSTANCE;
            case 6:
                callback.invoke(Integer.valueOf(value));
                return Unit.INSTANCE;
            case 7:
                callback.invoke(Integer.valueOf(value));
                return Unit.INSTANCE;
            default:
                callback.invoke(Integer.valueOf(value));
                return Unit.INSTANCE;
        }
    }
}
