/*
 * One-argument mapper that either turns a Screen into a key via FeedbackState.screenKey (selector
 * 0) or maps a TrackItem via BoardState.toTrackItem (any other selector).
 */
package eu.kanade.tachiyomi.ui.manga.track;

import cafe.adriel.voyager.core.screen.Screen;

import kotlin.jvm.functions.Function1;

public final class TrackScreenFunction implements Function1 {
    public final int selector;

    public TrackScreenFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return FeedbackState.screenKey((Screen) obj);
            default:
                return BoardState.toTrackItem((TrackItem) obj);
        }
    }
}
