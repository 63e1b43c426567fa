/*
 * Forwards one upstream flow, whose concrete class depends on the kind, to a downstream collector
 * through a SwitchingFlowCollector. Kind 0 expects a CombinedFlow and uses mode 1. Kind 1 expects
 * a catch-operator flow and uses mode 3. Kind 2 expects a DistinctFlow and uses mode 8. Every
 * other kind expects a dropWhile flow and uses mode 24.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.FlowKt__LimitKt$dropWhile$$inlined$unsafeFlow$1;

import operators.DistinctFlow;

public final class ForwardingFlow implements Flow {
    public final int kind;
    public final Flow source;

    public ForwardingFlow(Flow flow, int i) {
        this.kind = i;
        this.source = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Each case casts the source to the type that case expects. A mismatched kind and source
        // therefore throws ClassCastException at collection time rather than at construction.
        switch (this.kind) {
            case 0:
                SwitchingFlowCollector switchingFlowCollector = new SwitchingFlowCollector(flowCollector, 1);
                Object collect = ((CombinedFlow) this.source).collect(switchingFlowCollector, continuation);
                // The suspension marker is passed through unchanged so the calling coroutine
                // suspends. A completed collection returns Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                SwitchingFlowCollector switchingFlowCollector2 = new SwitchingFlowCollector(flowCollector, 3);
                Object collect2 = ((FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1) this.source).collect(switchingFlowCollector2, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                SwitchingFlowCollector switchingFlowCollector3 = new SwitchingFlowCollector(flowCollector, 8);
                Object collect3 = ((DistinctFlow) this.source).collect(switchingFlowCollector3, continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            default:
                SwitchingFlowCollector switchingFlowCollector4 = new SwitchingFlowCollector(flowCollector, 24);
                Object collect4 = ((FlowKt__LimitKt$dropWhile$$inlined$unsafeFlow$1) this.source).collect(switchingFlowCollector4, continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
        }
    }
}
