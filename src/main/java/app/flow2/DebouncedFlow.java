/*
 * Wraps an upstream Flow so that collecting it makes the upstream emit into a DebounceCollector,
 * which is built from the downstream collector and windowMillis.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DebouncedFlow implements Flow {
    public final Flow upstream;
    public final long windowMillis;

    public DebouncedFlow(Flow flow, long windowMillis) {
        this.upstream = flow;
        this.windowMillis = windowMillis;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object coroutineSingletons = this.upstream.collect(new DebounceCollector(flowCollector, this.windowMillis), continuation);
        // COROUTINE_SUSPENDED must be passed back unchanged so the caller suspends and is resumed
        // later. Any other result means collection has already finished, and that is reported as
        // Unit.
        if (coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return coroutineSingletons;
    }
}
