/*
 * Collects a drop-operator flow and passes each value to the downstream collector through an
 * IndexedFlowCollector. That collector carries the stored transform value and a variant equal to 0
 * for kind 0 or 1 for any other kind. The suspension marker from the source is passed back
 * unchanged, and a finished collection yields Unit.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt__LimitKt$drop$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.Flow;

import state.FlowValue;

public final class TransformedDropFlow implements Flow {
    public final int kind;
    public final FlowKt__LimitKt$drop$$inlined$unsafeFlow$1 source;
    public final FlowValue transform;

    public TransformedDropFlow(FlowKt__LimitKt$drop$$inlined$unsafeFlow$1 flowKt__LimitKt$drop$$inlined$unsafeFlow$1, FlowValue flowValue, int i) {
        this.kind = i;
        this.source = flowKt__LimitKt$drop$$inlined$unsafeFlow$1;
        this.transform = flowValue;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Unit is read once so both branches can return the same instance when the source
        // completes without suspending.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Object collect = this.source.collect(new IndexedFlowCollector(flowCollector, this.transform, 0), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            default:
                Object collect2 = this.source.collect(new IndexedFlowCollector(flowCollector, this.transform, 1), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : unit;
        }
    }
}
