/*
 * Mirrors a NodeSetter's value as observable state. The constructor seeds state from source.get(),
 * then launches a collector over source.asFlow() in the given scope. Reads through getValue and d
 * come from that state. Writes through setValue, and through the function returned by a, go to the
 * source and never touch state directly.
 */
package app.browse.state;

import i1.e1_2;
import i1.e_2;
import i1.f1_2;
import i1.m1_2;

import injection.NodeSetter;
import injection.PreferenceStoreCompanion;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;

public final class FlowStateHolder implements e1_2 {
    public final NodeSetter source;
    public final m1_2 state;

    public FlowStateHolder(NodeSetter source, CoroutineScope scope) {
        this.source = source;
        // Reading the source synchronously means state already holds the current value before the
        // launched collector gets to run.
        this.state = e_2.z(source.get(), f1_2.e);

        // Keeps the state in step with every value the source flow emits
        Flow flow = source.asFlow();
        ComposedModifierFactory collector = new ComposedModifierFactory(this, null);
        // The collection lives as long as scope does; nothing in this class cancels it.
        FlowKt.launchIn(new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(flow, collector), scope);
    }

    @Override
    public final Function1 a() {
        // Wraps the source's set as a one-argument function; the strings are the bound method's
        // name and its JVM descriptor.
        return new ReceiverDispatchFunction(1, this.source, PreferenceStoreCompanion.class, "set", "set(Ljava/lang/Object;)V", 0, 0);
    }

    @Override
    public final Object d() {
        return this.state.getValue();
    }

    @Override
    public final Object getValue() {
        return this.state.getValue();
    }

    @Override
    public final void setValue(Object value) {
        // Goes to the source instead of assigning state, so state changes only by way of the
        // source.
        this.source.set(value);
    }
}
