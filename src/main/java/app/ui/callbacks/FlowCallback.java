/*
 * One-argument callback bound to a HistoryScreenModel and ScreenState that forwards either a
 * Boolean toggle or a selected Manga to DismissCoverAction or DefaultCoverAction, picked by mode.
 */
package app.ui.callbacks;

import kotlin.jvm.functions.Function1;

import remote.Manga;

public final class FlowCallback implements Function1 {
    public final int mode;
    public final HistoryScreenModel presenter;
    public final ScreenState state;

    public FlowCallback(HistoryScreenModel historyScreenModel, ScreenState screenState, int i) {
        this.mode = i;
        this.presenter = historyScreenModel;
        this.state = screenState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Modes 0 and 2 unbox a Boolean, so a null argument throws NullPointerException; mode 1
        // and any other mode cast to Manga, and an argument of the wrong type throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                return DismissCoverAction.onToggle(this.presenter, this.state, ((Boolean) obj).booleanValue());
            case 1:
                return DismissCoverAction.onMangaSelected(this.presenter, this.state, (Manga) obj);
            case 2:
                return DefaultCoverAction.onToggle(this.presenter, this.state, ((Boolean) obj).booleanValue());
            default:
                return DefaultCoverAction.onMangaSelected(this.presenter, this.state, (Manga) obj);
        }
    }
}
