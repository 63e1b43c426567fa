/*
 * Merges several flows into one by running kotlinx's combineInternal over the shared flows array.
 * The kind chooses which array factory builds the per-flow value array and which CombineTransform
 * variant turns that array into the emitted value. Each CombineTransform gets 3 as its first
 * argument and the kind as its second. The downstream collector receives whatever the transform
 * emits.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

import shared.FlowFactory;

public final class CombinedFlow implements Flow {
    public final int kind;
    public final Flow[] flows;

    public CombinedFlow(Flow[] flowArr, int i) {
        this.kind = i;
        this.flows = flowArr;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // combine waits until every flow in the array has emitted at least once. After that, each
        // new value from any flow reruns the transform on the refreshed array.
        switch (this.kind) {
            case 0:
                Flow[] flowArr = this.flows;
                Object combineInternal = CombineKt.combineInternal(flowCollector, flowArr, new ArrayFactory(flowArr, 0), new CombineTransform(3, 0, null), continuation);
                return combineInternal == CoroutineSingletons.COROUTINE_SUSPENDED ? combineInternal : Unit.INSTANCE;
            case 1:
                Flow[] flowArr2 = this.flows;
                Object combineInternal2 = CombineKt.combineInternal(flowCollector, flowArr2, new ArrayFactory(flowArr2, 1), new CombineTransform(3, 1, null), continuation);
                return combineInternal2 == CoroutineSingletons.COROUTINE_SUSPENDED ? combineInternal2 : Unit.INSTANCE;
            case 2:
                Flow[] flowArr3 = this.flows;
                // Kind 2 is the only case that uses FlowFactory with argument 7 instead of an
                // ArrayFactory.
                Object combineInternal3 = CombineKt.combineInternal(flowCollector, flowArr3, new FlowFactory(flowArr3, 7), new CombineTransform(3, 2, null), continuation);
                return combineInternal3 == CoroutineSingletons.COROUTINE_SUSPENDED ? combineInternal3 : Unit.INSTANCE;
            case 3:
                Flow[] flowArr4 = this.flows;
                Object combineInternal4 = CombineKt.combineInternal(flowCollector, flowArr4, new ArrayFactory(flowArr4, 3), new CombineTransform(3, 3, null), continuation);
                return combineInternal4 == CoroutineSingletons.COROUTINE_SUSPENDED ? combineInternal4 : Unit.INSTANCE;
            // Kind 4, and any value other than 0 to 3, uses ArrayFactory kind 4, an Object array,
            // with transform variant 4.
            default:
                Flow[] flowArr5 = this.flows;
                Object combineInternal5 = CombineKt.combineInternal(flowCollector, flowArr5, new ArrayFactory(flowArr5, 4), new CombineTransform(3, 4, null), continuation);
                return combineInternal5 == CoroutineSingletons.COROUTINE_SUSPENDED ? combineInternal5 : Unit.INSTANCE;
        }
    }
}
