/*
 * Forwards a thread screen model and three mutable states to a detail-screen action when invoked.
 * Mode 0 resets the reply when idle and any other mode builds the linked item. The three states
 * are passed in their constructor order, so that order must match what both target functions
 * expect.
 */
package community2;

import androidx.compose.runtime.MutableState;

import app.community2.ThreadScreenModel;

import kotlin.jvm.functions.Function0;

public final class PairedAction implements Function0 {
    public final int mode;
    public final ThreadScreenModel source;
    public final MutableState first;
    public final MutableState second;
    public final MutableState third;

    public PairedAction(ThreadScreenModel threadScreenModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int mode) {
        this.mode = mode;
        this.source = threadScreenModel;
        this.first = mutableState;
        this.second = mutableState2;
        this.third = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return CommunityThreadDetailScreen.resetReplyOnIdleWrapper(source, first, second, third);
            default:
                return CommunityThreadDetailScreen.buildLinkedWrapper(source, first, second, third);
        }
    }
}
