/*
 * A flow collector that calls onReady for each emitted true value, but only while enabled is set
 * and busy and paused are both clear. Every other case does nothing and returns Unit.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

public final class SuccessFlowCollector implements FlowCollector {
    public final boolean enabled;
    public final boolean busy;
    public final boolean paused;
    public final Function0 onReady;

    public SuccessFlowCollector(boolean enabled, boolean busy, boolean paused, Function0 onReady) {
        this.enabled = enabled;
        this.busy = busy;
        this.paused = paused;
        this.onReady = onReady;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Each emitted value must be a Boolean; a null throws NullPointerException and any other
        // type throws ClassCastException before the flags are checked.
        if (((Boolean) value).booleanValue() && enabled && !busy && !paused) {
            onReady.invoke();
        }
        return Unit.INSTANCE;
    }
}
