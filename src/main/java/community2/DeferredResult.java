/*
 * Captures a thread screen model, a boolean and one mutable state, and forwards them to a
 * detail-screen action when invoked. Mode 0 calls the flag toggle and any other mode calls the
 * boost wrapper; the boolean is fixed at construction and so is not re-read at call time.
 */
package community2;

import androidx.compose.runtime.MutableState;

import app.community2.ThreadScreenModel;

import kotlin.jvm.functions.Function0;

public final class DeferredResult implements Function0 {
    public final int mode;
    public final ThreadScreenModel source;
    public final boolean flag;
    public final MutableState state;

    public DeferredResult(ThreadScreenModel threadScreenModel, boolean flag, MutableState mutableState, int mode) {
        this.mode = mode;
        this.source = threadScreenModel;
        this.flag = flag;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Both branches return whatever the screen function returns, and that value becomes the
        // result of this `Function0`.
        switch (this.mode) {
            case 0:
                return CommunityThreadDetailScreen.toggleFlagAction(source, flag, state);
            default:
                return CommunityThreadDetailScreen.boostWrapper(source, flag, state);
        }
    }
}
