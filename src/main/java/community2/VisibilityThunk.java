/*
 * Clears a captured state and then reports a key with a fixed status string to a two-argument
 * callback. Variants 0 to 2 clear through MangaListKt.setFlag, and the other variants clear
 * through ItemComposables.updateChecked. Within each group the status is hidden, pending or
 * visible, in that order.
 */
package community2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VisibilityThunk implements Function0 {
    public final int variant;
    public final Function2 callback;
    public final String key;
    public final MutableState state;

    public VisibilityThunk(Function2 callback, String key, MutableState state, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.key = key;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // For example, variant 1 sets the state false through setFlag and then calls the
            // callback with (key, "pending").
            case 0:
                MangaListKt.setFlag(this.state, false);
                this.callback.invoke(this.key, "hidden");
                return Unit.INSTANCE;
            case 1:
                MangaListKt.setFlag(this.state, false);
                this.callback.invoke(this.key, "pending");
                return Unit.INSTANCE;
            case 2:
                MangaListKt.setFlag(this.state, false);
                this.callback.invoke(this.key, "visible");
                return Unit.INSTANCE;
            // Any value not listed, including negatives and numbers above 5, falls to the default
            // branch and reports visible.
            case 3:
                ItemComposables.updateChecked(this.state, false);
                this.callback.invoke(this.key, "hidden");
                return Unit.INSTANCE;
            case 4:
                ItemComposables.updateChecked(this.state, false);
                this.callback.invoke(this.key, "pending");
                return Unit.INSTANCE;
            default:
                ItemComposables.updateChecked(this.state, false);
                this.callback.invoke(this.key, "visible");
                return Unit.INSTANCE;
        }
    }
}
