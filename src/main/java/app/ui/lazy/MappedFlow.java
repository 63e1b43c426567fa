/*
 * Adapts a source flow through an ItemMapper. collect wraps the downstream collector in a
 * MappingCollector, passing the mapper and a branch number, and collects the source into that
 * wrapper, so each source value passes through MappingCollector before reaching downstream. The
 * index only decides which number from 0 to 2 MappingCollector receives.
 */
package app.ui.lazy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
    public final Flow source;
    public final ItemMapper mapper;
    /**
     * 0 and 1 pass 0 and 1; any other value, such as 5 or -1, passes 2.
     */
    public final int index;

    public MappedFlow(Flow flow, ItemMapper itemMapper, int i) {
        this.index = i;
        this.source = flow;
        this.mapper = itemMapper;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Unit thirdUnit;
        Unit secondUnit;
        Unit firstUnit;
        switch (this.index) {
            case 0:
                MappingCollector mappingCollector = new MappingCollector(flowCollector, this.mapper, 0);
                // A new wrapper is built on each collect call, so two collections never share a
                // MappingCollector, though they do share the mapper.
                Object firstResult = this.source.collect(mappingCollector, continuation);
                firstUnit = Unit.INSTANCE;
                // When the source suspends, the marker goes back unchanged; otherwise completion
                // is reported as Unit.
                if (firstResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    firstResult = firstUnit;
                }
                return firstResult;
            case 1:
                MappingCollector secondCollector = new MappingCollector(flowCollector, this.mapper, 1);
                Object secondResult = this.source.collect(secondCollector, continuation);
                secondUnit = Unit.INSTANCE;
                if (secondResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    secondResult = secondUnit;
                }
                return secondResult;
            default:
                MappingCollector thirdCollector = new MappingCollector(flowCollector, this.mapper, 2);
                Object thirdResult = this.source.collect(thirdCollector, continuation);
                thirdUnit = Unit.INSTANCE;
                if (thirdResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    thirdResult = thirdUnit;
                }
                return thirdResult;
        }
    }
}
