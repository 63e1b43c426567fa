/*
 * Binds a thread screen model and one mutable state to one of four detail-screen actions, chosen
 * by mode and run on each invocation. Modes 0, 1 and 2 pick setting hidden status, marking a reply
 * pending, or setting visible status; every other mode runs the close wrapper. Each branch passes
 * the same two captured values in the same order.
 */
package community2;

import androidx.compose.runtime.MutableState;

import app.community2.ThreadScreenModel;

import kotlin.jvm.functions.Function0;

public final class FlowAction implements Function0 {
    public final int mode;
    public final MutableState state;
    public final ThreadScreenModel source;

    public FlowAction(ThreadScreenModel threadScreenModel, MutableState mutableState, int mode) {
        this.mode = mode;
        this.source = threadScreenModel;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return CommunityThreadDetailScreen.setHiddenStatus(this.source, this.state);
            case 1:
                return CommunityThreadDetailScreen.setReplyPendingWrapper(this.source, this.state);
            case 2:
                return CommunityThreadDetailScreen.setVisibleStatus(this.source, this.state);
            // Any mode outside 0 to 2 lands here, so an unexpected mode launches the close action.
            default:
                return CommunityThreadDetailScreen.launchCloseWrapper(this.source, this.state);
        }
    }
}
