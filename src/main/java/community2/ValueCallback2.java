/*
 * Clears a mutable state and then hands a stored string to a one-argument callback, as a
 * no-argument action. Mode 0 resets the state through the manga list's flag setter, mode 1 through
 * the checked updater, and any other mode sets it to null directly. Because the state is cleared
 * first, the callback already sees the cleared value when it runs.
 */
package community2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueCallback2 implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final MutableState state;
    public final String value;

    /**
     * Argument order is callback, value, state, mode; the value may be any string, including null,
     * and is passed through unchanged.
     */
    public ValueCallback2(Function1 callback, String value, MutableState mutableState, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.value = value;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MangaListKt.setFlag(this.state, false);
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 1:
                MangaComposables.updateChecked(this.state, false);
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            default:
                // Unlike modes 0 and 1, which write false, this writes null, so the state here
                // must be one that allows a null value.
                this.state.setValue(null);
                Function1 callback = this.callback;
                String value = this.value;
                callback.invoke(value);
                return Unit.INSTANCE;
        }
    }
}
