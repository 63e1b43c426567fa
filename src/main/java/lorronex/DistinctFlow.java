/*
 * Wraps each downstream collector in a DayItem built with the stored context and a mode of 0 or 1,
 * then collects the upstream flow through it. The return follows coroutine suspension rules:
 * COROUTINE_SUSPENDED is passed back, and any other result becomes Unit.
 */
package lorronex;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DistinctFlow implements Flow {
    public final Flow upstream;
    public final CoroutineContext context;
    /**
     * Zero selects DayItem mode 0; every other value, such as 2 or -1, falls to the default branch
     * and selects mode 1.
     */
    public final int mode;

    public DistinctFlow(Flow upstream, CoroutineContext context, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.context = context;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (mode) {
            case 0:
                // The upstream must be an AbstractFlow at run time, or this cast throws
                // ClassCastException.
                Object collect = ((AbstractFlow) upstream).collect(
                        new DayItem(collector, context, 0), continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }

                return collect;
            default:
                Object collected = ((AbstractFlow) upstream).collect(
                        new DayItem(collector, context, 1), continuation);
                if (collected != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collected = Unit.INSTANCE;
                }

                return collected;
        }
    }
}
