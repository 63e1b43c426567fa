/*
 * Binds a long to a one-argument callback; when invoked it boxes the long, passes it on and
 * returns Unit.
 */
package app.manga.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LongCallbackThunk implements Function0 {

    public final Function1 callback;

    public final long value;

    public final int mode;

    /**
     * Takes mode first, then value, then callback, and all three modes run the same steps.
     */
    public LongCallbackThunk(int mode, long value, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // Boxed again on each invoke; for example value 42 arrives as Long 42, and
                // Long.valueOf may reuse a cached instance for small values.
                Long boxed = Long.valueOf(this.value);
                this.callback.invoke(boxed);
                return Unit.INSTANCE;
            }
            case 1: {
                Long boxed = Long.valueOf(this.value);
                this.callback.invoke(boxed);
                return Unit.INSTANCE;
            }
            default: {
                Long boxed = Long.valueOf(this.value);
                this.callback.invoke(boxed);
                return Unit.INSTANCE;
            }
        }
    }
}
