/*
 * Runs a callback and clears focus through a FocusManager, in an order fixed by which constructor
 * was used. Passing the callback first gives mode 0; passing the manager first gives mode 1.
 */
package app.manga.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.focus.FocusManager;

public final class DisposeThunk implements Function0 {

    public final Function0 onDispose;

    public final FocusManager disposable;

    public final int mode;

    public DisposeThunk(Function0 onDispose, FocusManager disposable) {
        this.mode = 0;
        this.onDispose = onDispose;
        this.disposable = disposable;
    }

    public DisposeThunk(FocusManager disposable, Function0 onDispose) {
        this.mode = 1;
        this.disposable = disposable;
        this.onDispose = onDispose;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            // Both branches pass false as the force argument of clearFocus. Only the order of the
            // two steps differs: here the callback runs first, and in the default branch focus is
            // cleared first.
            case 0:
                this.onDispose.invoke();
                this.disposable.clearFocus(false);
                return Unit.INSTANCE;
            default:
                this.disposable.clearFocus(false);
                this.onDispose.invoke();
                return Unit.INSTANCE;
        }
    }
}
