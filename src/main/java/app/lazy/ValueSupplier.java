/*
 * Calls the stored action with the Manga that valueState holds at the moment invoke runs, then
 * returns Unit.INSTANCE. The resourceId selector does not change what happens: both branches do
 * the same read and call.
 */
package app.lazy;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import remote.Manga;

public final class ValueSupplier implements Function0 {
    public final Function1 action;
    public final State valueState;
    public final int resourceId;

    public ValueSupplier(Function1 action, State valueState, int resourceId) {
        this.resourceId = resourceId;
        this.action = action;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        int selector = this.resourceId;
        Manga value;
        Function1 callback;
        switch (selector) {
            case 0:
                // The state is read on each call, not at construction, so the action always sees
                // the latest value. A non-Manga value throws ClassCastException.
                value = (Manga) this.valueState.getValue();
                callback = this.action;
                callback.invoke(value);
                return Unit.INSTANCE;
            default:
                value = (Manga) this.valueState.getValue();
                callback = this.action;
                callback.invoke(value);
                return Unit.INSTANCE;
        }
    }
}
