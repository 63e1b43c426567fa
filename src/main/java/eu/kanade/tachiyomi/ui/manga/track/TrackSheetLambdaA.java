/*
 * Two-argument composable function that captures a navigator, an AboutScreen, a MangaDetailState
 * and a MutableState, then forwards them with the composer to MangaDetailState.Content. It has no
 * branching; every call renders the same content with the captured values.
 */
package eu.kanade.tachiyomi.ui.manga.track;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import cafe.adriel.voyager.navigator.Navigator;

import kotlin.jvm.functions.Function2;

public final class TrackSheetLambdaA implements Function2 {
    public final Navigator navigator;
    public final AboutScreen screenModel;
    public final MangaDetailState state;
    public final MutableState callback;

    public TrackSheetLambdaA(AboutScreen aboutScreen, MangaDetailState mangaDetailState, Navigator navigator, MutableState mutableState) {
        this.navigator = navigator;
        this.screenModel = aboutScreen;
        this.state = mangaDetailState;
        this.callback = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Throws on unboxing if the changed argument is null or not an Integer.
        int changed = ((Integer) changedArg).intValue();
        return MangaDetailState.Content(this.navigator, this.screenModel, this.state, this.callback, composer, changed);
    }
}
