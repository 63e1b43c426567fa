/*
 * Defers a refresh request on a reply-inbox screen model: invoking it calls requestRefresh on the
 * captured model and returns Unit, in both variants.
 */
package community2;

import app.community2.CommunityReplyInboxScreenModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReleaseThunk implements Function0 {
    public final int variant;
    public final CommunityReplyInboxScreenModel model;

    public ReleaseThunk(CommunityReplyInboxScreenModel model, int variant) {
        this.variant = variant;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // The model is read once before the switch and is shared by both branches.
        CommunityReplyInboxScreenModel communityReplyInboxScreenModel = this.model;
        switch (this.variant) {
            case 0: {
                // Reading INSTANCE makes the JVM initialize CommunityReplyInboxScreen, if that has
                // not happened yet, before requestRefresh runs.
                CommunityReplyInboxScreen communityReplyInboxScreen = CommunityReplyInboxScreen.INSTANCE;
                communityReplyInboxScreenModel.requestRefresh();
                return Unit.INSTANCE;
            }
            default: {
                CommunityReplyInboxScreen communityReplyInboxScreen = CommunityReplyInboxScreen.INSTANCE;
                communityReplyInboxScreenModel.requestRefresh();
                return Unit.INSTANCE;
            }
        }
    }
}
