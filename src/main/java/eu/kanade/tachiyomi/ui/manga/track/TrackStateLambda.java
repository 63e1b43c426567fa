/*
 * One-argument callback that applies a UI event through one of two screen-model actions, using a
 * stored navigator and an extra value. Selector 0 treats the argument as a TrackItem and updates a
 * track; any other selector unboxes a Boolean and toggles a pending request.
 */
package eu.kanade.tachiyomi.ui.manga.track;

import androidx.compose.runtime.MutableState;

import cafe.adriel.voyager.core.model.StateScreenModel;
import cafe.adriel.voyager.navigator.Navigator;

import kotlin.jvm.functions.Function1;

public final class TrackStateLambda implements Function1 {
    public final int selector;
    public final StateScreenModel model;
    public final Navigator navigator;
    public final Object value;

    /**
     * The meaning of value depends on the selector: a BoardState for 0, and a MutableState for any
     * other value.
     */
    public TrackStateLambda(StateScreenModel stateScreenModel, Navigator navigator, Object value, int selector) {
        this.selector = selector;
        this.model = stateScreenModel;
        this.navigator = navigator;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                BoardState boardState = (BoardState) this.value;
                TrackItem trackItem = (TrackItem) obj;
                return BoardState.updateTrack((ChapterSyncHelper) this.model, this.navigator, boardState, trackItem);
            default:
                // A null argument throws NullPointerException during unboxing.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return PendingRequestActions.onToggle((PendingRequest) this.model, this.navigator, (MutableState) this.value, booleanValue);
        }
    }
}
