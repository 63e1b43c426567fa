/*
 * Captures a label, a Modifier and two sets of bits so that invoke can call
 * FeedbackStates.LoadingState again for kind 0, from the label-first constructor. For kind 1, from
 * the modifier-first constructor, it calls FeedbackStates.EmptyState. Both branches pass
 * changedBits with bit 0 set through e_2.M, keep defaultBits as is, and use changedValue only for
 * its type check.
 */
package app.community.ui;

import i1.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u1.Modifier;

// Restart lambda that recomposes the loading or empty state with the captured arguments
public final class StateMessageRestartLambda implements Function2 {
    public final String label;
    public final Modifier target;
    public final int changedBits;
    public final int defaultBits;
    public final int kind;

    public StateMessageRestartLambda(String label, Modifier target, int changedBits, int defaultBits) {
        this.kind = 0;
        this.label = label;
        this.target = target;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Only the argument order differs from the kind 0 constructor, so swapping label and target at
     * a call site selects the empty state instead of loading.
     */
    public StateMessageRestartLambda(Modifier target, String label, int changedBits, int defaultBits) {
        this.kind = 1;
        this.target = target;
        this.label = label;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // For example, changedBits 2 becomes 3 before e_2.M.
                int changed = i1.e_2.M(changedBits | 1);
                int defaults = defaultBits;
                FeedbackStates.LoadingState(changed, defaults, composer, label, target);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 renders the empty state.
            default: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int changed = i1.e_2.M(changedBits | 1);
                int defaults = defaultBits;
                FeedbackStates.EmptyState(changed, defaults, composer, label, target);
                return Unit.INSTANCE;
            }
        }
    }
}
