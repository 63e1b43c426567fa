/*
 * Wraps an onStart flow. collect wraps the downstream collector in a CombinedFlows built with the
 * model and a branch number, then collects the source into that wrapper, so each source value
 * reaches the caller through CombinedFlows. The index only decides whether CombinedFlows receives
 * 0 or 1.
 */
package app.cover;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1;

public final class StartingFlow implements Flow {
    public final MangaScreenModel2 model;
    /**
     * 0 passes 0 to CombinedFlows; any other index passes 1.
     */
    public final int index;
    public final FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1 source;

    public StartingFlow(FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1 startFlow, MangaScreenModel2 mangaScreenModel2, int i) {
        this.index = i;
        this.source = startFlow;
        this.model = mangaScreenModel2;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Unit secondUnit;
        Unit firstUnit;
        switch (this.index) {
            case 0:
                CombinedFlows combinedFlows = new CombinedFlows(flowCollector, this.model, 0);
                // Each call to collect starts a new collection of the source with its own
                // CombinedFlows wrapper.
                Object firstResult = this.source.collect(combinedFlows, continuation);
                firstUnit = Unit.INSTANCE;
                // The suspension marker is returned as is so the caller's coroutine suspends; a
                // finished collection yields Unit.
                if (firstResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    firstResult = firstUnit;
                }
                return firstResult;
            default:
                CombinedFlows otherCombinedFlows = new CombinedFlows(flowCollector, this.model, 1);
                Object secondResult = this.source.collect(otherCombinedFlows, continuation);
                secondUnit = Unit.INSTANCE;
                if (secondResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    secondResult = secondUnit;
                }
                return secondResult;
        }
    }
}
