/*
 * Wraps one source flow so that its values reach the downstream collector through a
 * SwitchingFlowCollector. The kind set at construction picks both the collector's mode and whether
 * the source is treated as an AbstractFlow. Each call to collect builds a new wrapping collector,
 * so repeated or concurrent collections share no collector state. Only the source and kind fields
 * are shared, and both are final.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The constructor takes the flow first and the kind second, unlike the field order.
 */
public final class CollectingFlow implements Flow {
    public final int kind;
    public final Flow source;

    public CollectingFlow(Flow flow, int i) {
        this.kind = i;
        this.source = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Kinds map to collector modes as follows: 0 to 0, 1 to 6, 2 to 7, 3 to 11, 4 to 14, 5 to
        // 15, 6 to 17 and 7 to 23. Any other kind, such as 8 or -1, uses mode 29.
        switch (this.kind) {
            case 0:
                SwitchingFlowCollector switchingFlowCollector = new SwitchingFlowCollector(flowCollector, 0);
                Object collect = this.source.collect(switchingFlowCollector, continuation);
                // If the source suspended, the suspension marker is handed back so that the caller
                // suspends too. Otherwise collection has finished and Unit is returned.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                SwitchingFlowCollector switchingFlowCollector2 = new SwitchingFlowCollector(flowCollector, 6);
                // Odd kinds 1, 3, 5 and 7 cast the source to AbstractFlow first. Building one of
                // these kinds around a flow of another type fails with ClassCastException only
                // when collect runs, not at construction.
                Object collect2 = ((AbstractFlow) this.source).collect(switchingFlowCollector2, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                SwitchingFlowCollector switchingFlowCollector3 = new SwitchingFlowCollector(flowCollector, 7);
                Object collect3 = this.source.collect(switchingFlowCollector3, continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                SwitchingFlowCollector switchingFlowCollector4 = new SwitchingFlowCollector(flowCollector, 11);
                Object collect4 = ((AbstractFlow) this.source).collect(switchingFlowCollector4, continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            case 4:
                SwitchingFlowCollector switchingFlowCollector5 = new SwitchingFlowCollector(flowCollector, 14);
                Object collect5 = this.source.collect(switchingFlowCollector5, continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            case 5:
                SwitchingFlowCollector switchingFlowCollector6 = new SwitchingFlowCollector(flowCollector, 15);
                Object collect6 = ((AbstractFlow) this.source).collect(switchingFlowCollector6, continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
            case 6:
                SwitchingFlowCollector switchingFlowCollector7 = new SwitchingFlowCollector(flowCollector, 17);
                Object collect7 = this.source.collect(switchingFlowCollector7, continuation);
                return collect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : Unit.INSTANCE;
            case 7:
                SwitchingFlowCollector switchingFlowCollector8 = new SwitchingFlowCollector(flowCollector, 23);
                Object collect8 = ((AbstractFlow) this.source).collect(switchingFlowCollector8, continuation);
                return collect8 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect8 : Unit.INSTANCE;
            default:
                SwitchingFlowCollector switchingFlowCollector9 = new SwitchingFlowCollector(flowCollector, 29);
                Object collect9 = this.source.collect(switchingFlowCollector9, continuation);
                return collect9 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect9 : Unit.INSTANCE;
        }
    }
}
