/*
 * Wraps a no-argument callback that, when invoked, hands its stored screen state and key to one of
 * two SourceFunctions actions.
 */
package app.filter;

import kotlin.jvm.functions.Function0;

// Deferred action over a screen state and key; kind picks which action runs.
public final class DeferredCall implements Function0 {
    public final int kind;
    public final ScreenState source;
    public final SourceKey factory;

    public DeferredCall(ScreenState source, SourceKey factory, int kind) {
        this.kind = kind;
        this.source = source;
        this.factory = factory;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 runs primaryAction; any other value runs secondaryAction.
        switch (kind) {
            case 0:
                return SourceFunctions.primaryAction(source, factory);
            default:
                return SourceFunctions.secondaryAction(source, factory);
        }
    }
}
