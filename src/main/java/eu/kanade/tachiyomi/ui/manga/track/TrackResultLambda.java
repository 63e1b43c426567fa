/*
 * One-argument callback that routes a UI result into one of three screen actions. The selector
 * decides how the argument is read: selector 0 unboxes a Long date, while the other selectors
 * treat it as a TrackItem. model and navigator are plain Objects and are cast per branch, so a
 * mismatched pairing fails only at invoke time.
 */
package eu.kanade.tachiyomi.ui.manga.track;

import android.content.Context;

import cafe.adriel.voyager.navigator.Navigator;

import kotlin.jvm.functions.Function1;

public final class TrackResultLambda implements Function1 {
    public final int selector;
    public final Object model;
    public final Object navigator;

    /**
     * General constructor: the caller must pass objects whose types match the chosen selector.
     */
    public TrackResultLambda(int selector, Object model, Object navigator) {
        this.selector = selector;
        this.model = model;
        this.navigator = navigator;
    }

    /**
     * Convenience form that fixes selector 1 for a navigator and board-state pair.
     */
    public TrackResultLambda(Navigator navigator, BoardState boardState) {
        this.selector = 1;
        this.navigator = navigator;
        this.model = boardState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // A null argument throws NullPointerException here during unboxing.
                long selectedDate = ((Long) obj).longValue();
                return AccountSettingsViewModel.onSelect((CommunityRepositoryToken) this.model, (Navigator) this.navigator, selectedDate);
            case 1:
                BoardState boardState = (BoardState) this.model;
                TrackItem trackItem = (TrackItem) obj;
                return BoardState.removeTrack((Navigator) this.navigator, boardState, trackItem);
            // Any selector other than 0 or 1 reads navigator as an Android Context rather than a
            // Navigator.
            default:
                TrackItem trackItem2 = (TrackItem) obj;
                return BoardState.showStatus((BoardState) this.model, (Context) this.navigator, trackItem2);
        }
    }
}
