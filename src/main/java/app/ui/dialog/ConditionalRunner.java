/*
 * Runs an action behind a boolean gate, at most once per invoke, and returns Unit either way.
 */
package app.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalRunner implements Function0 {
    public final int kind;
    public final boolean enabled;
    public final Function0 action;

    /**
     * kind is stored without a check; any int other than 6 selects the run-when-false behavior.
     */
    public ConditionalRunner(boolean enabled, Function0 action, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every kind except 6, including values outside 0 through 6, runs the action only when
        // enabled is false; kind 6 is the single inverse case.
        switch (kind) {
            case 0:
                if (!enabled) {
                    // Example: with kind 2, enabled false runs the action once and enabled true
                    // does nothing.
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (!enabled) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (!enabled) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                if (!enabled) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                if (!enabled) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                if (!enabled) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 6:
                // this variant runs the action only when the flag is set
                if (enabled) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (!enabled) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
