/*
 * Defers passing one captured string to a single-argument callback, so the pair can stand in where
 * a no-argument function is needed. Each of the seven switch branches makes that same call and
 * returns Unit.
 */
package community2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackThunk implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final String value;

    /**
     * The variant comes first in this constructor, then the string, then the callback, so callers
     * must keep that order.
     */
    public StringCallbackThunk(int variant, String value, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
        }
    }
}
