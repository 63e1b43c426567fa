/*
 * Zero-argument action over a Context and an l_2, whose behaviour is fixed by which constructor
 * was used.
 */
package app.navigation2;

import android.content.Context;

import app.lazylist.ListActions;

import app.compose.lambdas.l_2;

import kotlin.jvm.functions.Function0;

public final class ContextInvoker0
implements Function0 {
    public final int mode;
    public final Context context;
    public final l_2 callbacks;

    /**
     * Context-first sets mode 1, which opens ListActions; the swapped order below sets mode 0,
     * which launches BoardModel's picker. Reordering the arguments at a call site therefore
     * changes the action.
     */
    public ContextInvoker0(Context context, l_2 callbacks) {
        this.mode = 1;
        this.context = context;
        this.callbacks = callbacks;
    }

    public ContextInvoker0(l_2 callbacks, Context context) {
        this.mode = 0;
        this.callbacks = callbacks;
        this.context = context;
    }

    public final Object invoke() {
        switch(mode){
            case 0:
            l_2 callbacks = this.callbacks;
            return BoardModel.launchPicker(context, callbacks);

            default:
            return ListActions.open(context, this.callbacks);
        }
    }
}
