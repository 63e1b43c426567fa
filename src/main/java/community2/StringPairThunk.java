/*
 * Defers a two-string call: invoking it passes first and second, in that order, to the captured
 * callback and returns Unit.
 */
package community2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringPairThunk implements Function0 {
    public final int variant;
    public final Function2 callback;
    public final String first;
    public final String second;

    public StringPairThunk(Function2 callback, String first, String second, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Both variant branches are identical, and a null string is passed on as captured,
                // with no checks.
                this.callback.invoke(this.first, this.second);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.first, this.second);
                return Unit.INSTANCE;
        }
    }
}
