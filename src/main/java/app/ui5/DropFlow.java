/*
 * Flow that collects an upstream drop flow and relays its values through a SwitchingFlowCollector
 * wrapped around the downstream collector. The wrapper gets code 20 for id 0 and 22 for any other
 * id.
 */
package app.ui5;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.flow.FlowKt__LimitKt$drop$$inlined$unsafeFlow$1;

import app.flow.SwitchingFlowCollector;

public final class DropFlow implements Flow {
    public final int $id;
    /**
     * The upstream is the flow object produced by the kotlinx drop operator.
     */
    public final FlowKt__LimitKt$drop$$inlined$unsafeFlow$1 this$0;

    public DropFlow(FlowKt__LimitKt$drop$$inlined$unsafeFlow$1 upstream, int id) {
        this.$id = id;
        this.this$0 = upstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.$id) {
            case 0:
                SwitchingFlowCollector switchingFlowCollector = new SwitchingFlowCollector(flowCollector, 20);
                // If the upstream suspends, the COROUTINE_SUSPENDED marker must be returned as it
                // is, so the caller's continuation resumes later.
                Object collect = this.this$0.collect(switchingFlowCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    // A completed collection is reported as Unit, whatever the upstream returned.
                    collect = Unit.INSTANCE;
                }
                return collect;
            default:
                SwitchingFlowCollector switchingFlowCollector2 = new SwitchingFlowCollector(flowCollector, 22);
                Object collect2 = this.this$0.collect(switchingFlowCollector2, continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect2 = Unit.INSTANCE;
                }
                return collect2;
        }
    }
}
