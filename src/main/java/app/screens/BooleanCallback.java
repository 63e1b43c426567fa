/*
 * Runs two stored callbacks in order when invoked: onResult gets a Boolean fixed by kind, then
 * onDone runs with no argument, and Unit is returned.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallback implements Function0 {
    public final int kind;
    public final Function1 onResult;
    public final Function0 onDone;

    public BooleanCallback(Function1 onResult, Function0 onDone, int kind) {
        this.kind = kind;
        this.onResult = onResult;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // Kind 0 passes TRUE, and every other kind, negative values included, passes FALSE;
        // onResult always runs before onDone.
        switch (kind) {
            case 0:
                {
                    Boolean value = Boolean.TRUE;
                    onResult.invoke(value);
                    onDone.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    Boolean value = Boolean.FALSE;
                    onResult.invoke(value);
                    onDone.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
