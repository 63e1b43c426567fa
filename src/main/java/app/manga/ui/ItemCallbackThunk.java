/*
 * Turns a one-argument callback into a no-argument action bound to a single TrackItem that is
 * fixed at construction.
 */
package app.manga.ui;

import eu.kanade.tachiyomi.ui.manga.track.TrackItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Every mode hands the track item to the callback.
public final class ItemCallbackThunk implements Function0 {

    public final Function1 callback;

    /**
     * Final and captured once, so every invoke passes this same item. A null item is handed to the
     * callback without any check here.
     */
    public final TrackItem target;

    /**
     * Cases 0 to 9 and the default run identical code, so the value chosen has no effect on
     * behaviour.
     */
    public final int mode;

    public ItemCallbackThunk(Function1 callback, TrackItem target, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The callback's result is dropped and Unit.INSTANCE is returned; a null callback
                // throws NullPointerException here.
                this.callback.invoke(this.target);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.target);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.target);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.target);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(this.target);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(this.target);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(this.target);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(this.target);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(this.target);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(this.target);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.target);
                return Unit.INSTANCE;
        }
    }
}
