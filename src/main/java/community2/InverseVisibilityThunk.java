/*
 * Handles a toggle by clearing the captured state through ItemComposables.updateChecked and then
 * reporting the key, with the inverse of the captured boolean, to the callback; both variants do
 * exactly this.
 */
package community2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InverseVisibilityThunk implements Function0 {
    public final int variant;
    public final Function2 callback;
    public final String key;
    public final boolean current;
    public final MutableState state;

    public InverseVisibilityThunk(Function2 callback, String key, boolean current, MutableState state, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.key = key;
        this.current = current;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Clearing runs before the callback, and the flag is negated from its captured value:
            // an instance built with current true makes the callback receive (key, false).
            case 0:
                ItemComposables.updateChecked(this.state, false);
                this.callback.invoke(this.key, Boolean.valueOf(!this.current));
                return Unit.INSTANCE;
            default:
                ItemComposables.updateChecked(this.state, false);
                this.callback.invoke(this.key, Boolean.valueOf(!this.current));
                return Unit.INSTANCE;
        }
    }
}
