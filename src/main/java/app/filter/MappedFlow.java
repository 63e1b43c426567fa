/*
 * Wraps an upstream flow so that each collect call builds a fresh CollectorAdapter around the
 * downstream collector and the screen state. Nothing runs until collect is called.
 */
package app.filter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the upstream flow through a {@link CollectorAdapter} of the given kind.
 */
public final class MappedFlow implements Flow {
    public final int kind;
    public final Flow upstream;
    public final ScreenState scope;

    public MappedFlow(Flow flow, ScreenState scope, int kind) {
        this.kind = kind;
        this.upstream = flow;
        this.scope = scope;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Kind 0 builds an adapter of kind 0; any other kind builds one of kind 1.
        switch (kind) {
            case 0: {
                CollectorAdapter adapter = new CollectorAdapter(collector, scope, 0);
                Object result = upstream.collect(adapter, continuation);
                // If the upstream suspended, its marker is passed back so that the caller suspends
                // too. Otherwise collection has finished and Unit is returned.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : result;
            }
            default: {
                CollectorAdapter adapter = new CollectorAdapter(collector, scope, 1);
                Object result = upstream.collect(adapter, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED
                        ? Unit.INSTANCE
                        : result;
            }
        }
    }
}
