/*
 * Zero-argument callback bound to one MutableState, where mode selects one of about thirty
 * actions. Some modes delegate to open, close, toggle or count helpers in other screens; others
 * write the state directly with null, true, false or the negated Boolean. Direct writes return
 * Unit.INSTANCE, while delegated modes return whatever the helper returns. Several mode numbers
 * share an action, so a creator must pass the exact number its action needs.
 */
package app.navigation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import i1.MutableState;

import app.compose2.FeedQueries;

import app.purchase.PurchaseRecordsScreen;

import app.permission.CameraPermissionScreen;

import announcement.AnnouncementHistoryScreen;

import app.cover.MangaDetailScreen;

public final class ScreenInvoker0
implements Function0 {
    public final int mode;
    public final MutableState state;

    public ScreenInvoker0(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    public final Object invoke() {
        // reading the instance makes sure its class is initialised
        FlowHelpers instance;

        switch(mode){
            case 0:
            return BoardModel.closeDialog(state);

            case 1:
            return BoardModel.openDialog(state);

            case 2:
            return ListsTab.closeDialog(state);

            case 3:
            return ListsTab.openDialog(state);

            case 4:
            return DismissCoverAction.closeDialog(state);

            case 5:
            return DismissCoverAction.openDialog(state);

            case 6:
            instance = FlowHelpers.INSTANCE;
            // Modes 6 and 7 clear the state to null, so readers of this state must accept null.
            state.setValue(null);
            return Unit.INSTANCE;

            case 7:
            instance = FlowHelpers.INSTANCE;
            state.setValue(null);
            return Unit.INSTANCE;

            case 8:
            return FlowHelpers.clearSelection(state);

            case 9:
            return FeedQueries.openSheet(state);

            case 10:
            return FeedQueries.closeSheet(state);

            case 11:
            return FeedQueries.toggleSheet(state);

            case 12:
            return PurchaseRecordsScreen.pageCountOf(state);

            case 13:
            // The toggle modes (13, 20, 21, 22) unbox the current value, so the state must hold a
            // Boolean: null throws NullPointerException and other types throw ClassCastException.
            state.setValue(!(Boolean) state.getValue());
            return Unit.INSTANCE;

            case 14:
            state.setValue(false);
            return Unit.INSTANCE;

            case 15:
            state.setValue(true);
            return Unit.INSTANCE;

            case 16:
            return CameraPermissionScreen.toggleAction(state);

            case 17:
            return AnnouncementHistoryScreen.incrementIntState(state);

            case 18:
            state.setValue(true);
            return Unit.INSTANCE;

            case 19:
            state.setValue(false);
            return Unit.INSTANCE;

            case 20:
            state.setValue(!(Boolean) state.getValue());
            return Unit.INSTANCE;

            case 21:
            state.setValue(!(Boolean) state.getValue());
            return Unit.INSTANCE;

            case 22:
            state.setValue(!(Boolean) state.getValue());
            return Unit.INSTANCE;

            case 23:
            state.setValue(true);
            return Unit.INSTANCE;

            case 24:
            state.setValue(false);
            return Unit.INSTANCE;

            case 25:
            return MangaDetailScreen.expandMenu(state);

            case 26:
            return MangaDetailScreen.collapseMenu(state);

            case 27:
            state.setValue(true);
            return Unit.INSTANCE;

            case 28:
            state.setValue(false);
            return Unit.INSTANCE;

            // Every mode above 28, and any negative mode, lands here and writes true, so an
            // out-of-range mode behaves like the set-true modes 15, 18, 23 and 27.
            default:
            state.setValue(true);

            return Unit.INSTANCE;
        }
    }
}
