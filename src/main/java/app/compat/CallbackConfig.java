/*
 * Immutable bundle of three integers (priority, flags and mode) together with a Function1
 * callback; it applies no checks to any of its values.
 */
package app.compat;

import kotlin.jvm.functions.Function1;

public final class CallbackConfig {
    public final int priority;
    public final int flags;
    public final int mode;
    public final Function1 callback;

    public CallbackConfig(int priority, int flags, int mode, Function1 callback) {
        this.priority = priority;
        this.flags = flags;
        this.mode = mode;
        this.callback = callback;
    }
}
