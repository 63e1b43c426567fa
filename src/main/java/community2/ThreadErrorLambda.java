/*
 * Acts on a pair of mutable states when invoked with no arguments. Mode 0 sets the reply panel
 * state on the detail screen, mode 1 advances an offset on the check-in screen, and any other mode
 * clears the second state when the first is false. In the default mode both states must hold
 * Booleans.
 */
package community2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import welfare.CheckInScreen;

public final class ThreadErrorLambda implements Function0 {
    public final int mode;
    public final MutableState state;
    public final MutableState target;

    public ThreadErrorLambda(MutableState mutableState, MutableState mutableState2, int mode) {
        this.mode = mode;
        this.state = mutableState;
        this.target = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return CommunityThreadDetailScreen.setReplyPanelState(this.state, this.target);
            case 1:
                return CheckInScreen.advanceOffsetPublic(this.state, this.target);
            default:
                // A null first value would throw when unboxed; when the value is true, the second
                // state is left as it is.
                if (!((Boolean) this.state.getValue()).booleanValue()) {
                    this.target.setValue(false);
                }
                return Unit.INSTANCE;
        }
    }
}
