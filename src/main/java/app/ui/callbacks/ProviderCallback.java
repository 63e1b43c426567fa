/*
 * No-argument callback that hands its HistoryScreenModel and ScreenState to onAction, on
 * DismissCoverAction for mode 0 and on DefaultCoverAction for any other mode, and returns what
 * that call returns.
 */
package app.ui.callbacks;

import kotlin.jvm.functions.Function0;

public final class ProviderCallback implements Function0 {
    public final int mode;
    public final HistoryScreenModel presenter;
    public final ScreenState state;

    public ProviderCallback(HistoryScreenModel historyScreenModel, ScreenState screenState, int i) {
        this.mode = i;
        this.presenter = historyScreenModel;
        this.state = screenState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return DismissCoverAction.onAction(this.presenter, this.state);
            default:
                return DefaultCoverAction.onAction(this.presenter, this.state);
        }
    }
}
