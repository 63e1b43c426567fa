/*
 * Wraps one of four BrowseComposables calls as a two-argument composable lambda, holding the Manga
 * and two Function0 callbacks to pass along. switchId, fixed at construction, picks the call each
 * time invoke runs.
 */
package app.lazy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import remote.Manga;

public final class ContentLambdaE implements Function2 {
    public final Function0 onStart;
    public final Function0 onStop;
    public final Manga stateHolder;
    public final int switchId;

    /**
     * The caller chooses switchId here; the four-argument constructor always fixes it at 2.
     */
    public ContentLambdaE(Manga stateHolder, Function0 onPlay, Function0 onStop, int unused, int switchId) {
        this.switchId = switchId;
        this.stateHolder = stateHolder;
        this.onStart = onPlay;
        this.onStop = onStop;
    }

    public ContentLambdaE(Function0 onStart, Function0 onStop, Manga stateHolder, int unused) {
        this.switchId = 2;
        this.onStart = onStart;
        this.onStop = onStop;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object composerObj, Object paramIntObj) {
        int switchIdSnapshot = switchId;
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException.
        Composer composer = (Composer) composerObj;
        int paramInt = ((Integer) paramIntObj).intValue();
        // Every branch passes updateChangedFlags(1) as the final flags argument and returns
        // Unit.INSTANCE.
        switch (switchIdSnapshot) {
            case 0:
                BrowseComposables.MangaCardItem(this.stateHolder, this.onStart, this.onStop, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            case 1:
                BrowseComposables.MangaListRow(this.stateHolder, this.onStart, this.onStop, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            case 2:
                int coercedValue = RecomposeScopeImplKt.updateChangedFlags(1);
                Manga snapshotAccessor = this.stateHolder;
                // ConfirmDialog takes the two callbacks first and the Manga third, unlike the
                // other three calls.
                BrowseComposables.ConfirmDialog(this.onStart, this.onStop, snapshotAccessor, composer, coercedValue);
                return Unit.INSTANCE;

            // Any switchId other than 0, 1 or 2 falls through to MangaCardWithSubtitle.
            default:
                BrowseComposables.MangaCardWithSubtitle(this.stateHolder, this.onStart, this.onStop, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
