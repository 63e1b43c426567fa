/*
 * Defers a call on a thread screen model and two mutable states: variant 0 runs
 * CommunityThreadDetailScreen.submitReplyWrapper, and any other variant runs resetReplyStates.
 * Each gets the same three captured values, and its result is returned.
 */
package community2;

import app.community2.ThreadScreenModel;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class EntryPairSupplier implements Function0 {
    public final int variant;
    public final ThreadScreenModel model;
    public final MutableState firstState;
    public final MutableState secondState;

    public EntryPairSupplier(ThreadScreenModel model, MutableState firstState, MutableState secondState, int variant) {
        this.variant = variant;
        this.model = model;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    /**
     * The states are captured references, so the helper sees their values at the time of the call,
     * not at construction.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CommunityThreadDetailScreen.submitReplyWrapper(this.model, this.firstState, this.secondState);
            default:
                return CommunityThreadDetailScreen.resetReplyStates(this.model, this.firstState, this.secondState);
        }
    }
}
