/*
 * Two-argument callback that passes two Manga lists, together with the stored model and state, to
 * the lists-changed handler of DismissCoverAction for mode 0 or of DefaultCoverAction otherwise.
 */
package app.ui.callbacks;

import java.util.List;

import kotlin.jvm.functions.Function2;

import remote.Manga;

public final class ListMergeCallback implements Function2 {
    public final int mode;
    public final HistoryScreenModel presenter;
    public final ScreenState state;

    public ListMergeCallback(HistoryScreenModel historyScreenModel, ScreenState screenState, int i) {
        this.mode = i;
        this.presenter = historyScreenModel;
        this.state = screenState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        // The element type is not checked by these casts: an argument that is not a List fails
        // here, but a list holding other objects fails only when the handler reads an element as a
        // Manga.
        List<Manga> list = (List) obj;
        List<Manga> list2 = (List) obj2;
        switch (i) {
            case 0:
                return DismissCoverAction.onListsChanged(this.presenter, this.state, list, list2);
            default:
                return DefaultCoverAction.onListsChanged(this.presenter, this.state, list, list2);
        }
    }
}
