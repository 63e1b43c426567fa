/*
 * Defers a reload of a board-list model. Variant 0 calls reload directly and returns Unit, while
 * any other variant delegates to CommunityBoardListScreen.refresh and returns its result.
 */
package community2;

import app.community2.CommunityBoardListModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateActionThunk implements Function0 {
    public final int variant;
    public final CommunityBoardListModel model;

    public StateActionThunk(CommunityBoardListModel model, int variant) {
        this.variant = variant;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        CommunityBoardListModel communityBoardListModel = this.model;
        switch (this.variant) {
            case 0:
                // Reading INSTANCE initializes the CommunityBoardListScreen class, if needed,
                // before the model reloads.
                CommunityBoardListScreen communityBoardListScreen = CommunityBoardListScreen.INSTANCE;
                communityBoardListModel.reload();
                return Unit.INSTANCE;
            default:
                return CommunityBoardListScreen.refresh(communityBoardListModel);
        }
    }
}
