/*
 * Zero-argument action that calls AccountActionLambda's start routine with the captured coroutine
 * scope and Context when mode is 0, and its stop routine for any other mode.
 */
package app.navigation2;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.internal.ContextScope;

public final class ScopeInvoker0
implements Function0 {
    public final int mode;
    public final ContextScope scope;
    public final Context context;

    public ScopeInvoker0(ContextScope scope, Context context, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.context = context;
    }

    public final Object invoke() {
         switch (mode) {
        case 0:
            return AccountActionLambda.startInScope(scope, context);

        default:
            return AccountActionLambda.stopInScope(scope, context);
        }
    }
}
