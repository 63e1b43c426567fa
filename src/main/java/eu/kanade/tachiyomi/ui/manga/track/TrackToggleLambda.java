/*
 * One-argument callback for track item actions, chosen by the selector. Selectors 0 to 4 cast the
 * stored object to a Navigator and open details, a URL, a category, search or settings for the
 * given TrackItem. Any other selector treats the stored object as a MutableState and writes the
 * Boolean argument into it.
 */
package eu.kanade.tachiyomi.ui.manga.track;

import androidx.compose.runtime.MutableState;

import cafe.adriel.voyager.navigator.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TrackToggleLambda implements Function1 {
    public final int selector;
    /**
     * Despite its name, this holds a MutableState for selector 5 and above, or for negative
     * selectors.
     */
    public final Object navigator;

    public TrackToggleLambda(Object navigator, int selector) {
        this.selector = selector;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                TrackItem trackItem = (TrackItem) obj;
                return BoardState.openDetails((Navigator) this.navigator, trackItem);
            case 1:
                return BoardState.openUrl((Navigator) this.navigator, (TrackItem) obj);
            case 2:
                return BoardState.openCategory((Navigator) this.navigator, (TrackItem) obj);
            case 3:
                return BoardState.openSearch((Navigator) this.navigator, (TrackItem) obj);
            case 4:
                return BoardState.openSettings((Navigator) this.navigator, (TrackItem) obj);
            // Writes the new Boolean into the state and returns Unit, so Compose readers of that
            // state recompose.
            default:
                ((MutableState) this.navigator).setValue((Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
