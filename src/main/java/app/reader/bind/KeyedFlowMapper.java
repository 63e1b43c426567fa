/*
 * Wraps an upstream flow so each collector receives it through a FilteringCollector built from the
 * stored tag and a mode of 0 or 1, chosen by kind. Collection is lazy: nothing reaches the
 * upstream flow until collect is called. The return value follows the suspend convention, passing
 * the suspended marker through and otherwise reporting Unit.
 */
package app.reader.bind;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class KeyedFlowMapper implements Flow {
    public final int kind;
    public final Flow flow;
    public final String tag;

    public KeyedFlowMapper(Flow flow, String tag, int kind) {
        this.kind = kind;
        this.flow = flow;
        this.tag = tag;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Any kind other than 0 uses mode 1.
        switch (this.kind) {
            case 0:
                FilteringCollector filteringCollector = new FilteringCollector(flowCollector, this.tag, 0);
                Object collect = this.flow.collect(filteringCollector, continuation);
                // Returning COROUTINE_SUSPENDED unchanged lets the caller resume later; any other
                // result means collection has finished.
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            default:
                FilteringCollector filteringCollector2 = new FilteringCollector(flowCollector, this.tag, 1);
                Object collect2 = this.flow.collect(filteringCollector2, continuation);
                return collect2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect2;
        }
    }
}
