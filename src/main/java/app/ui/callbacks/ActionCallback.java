/*
 * No-argument callback that clears the dialog on a HistoryScreenModel and returns Unit.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    public final int mode;
    public final HistoryScreenModel presenter;

    public ActionCallback(HistoryScreenModel historyScreenModel, int i) {
        this.mode = i;
        this.presenter = historyScreenModel;
    }

    @Override
    public final Object invoke() {
        HistoryScreenModel historyScreenModel = this.presenter;
        // Both branches end the same way, calling setDialog with null and returning Unit, so every
        // mode, 0 or any other, closes the current dialog.
        switch (this.mode) {
            case 0:
                DismissCoverAction dismissAction = DismissCoverAction.INSTANCE;
                historyScreenModel.setDialog(null);
                return Unit.INSTANCE;
            default:
                historyScreenModel.setDialog(null);
                return Unit.INSTANCE;
        }
    }
}
