/*
 * Adapts one platform back-invocation callback to four kinds of target, chosen by the kind number
 * given at construction: kind 0 invokes a FieldTextUpdater, kind 1 asks an AppScaffold to handle
 * back, kind 2 runs a Runnable, and any other kind calls a Function0. The target is cast on each
 * back event, so its type must match its kind.
 */
package app.compat;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

import widgets.AppScaffold;

public final class ActionBackCallback implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public ActionBackCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onBackInvoked() {
        switch (kind) {
            case 0: {
                ((FieldTextUpdater) target).invoke();
                return;
            }
            case 1: {
                AppScaffold scaffold = (AppScaffold) target;
                scaffold.handleBack();
                return;
            }
            case 2: {
                ((Runnable) target).run();
                return;
            }
            default: {
                Function0 callback = (Function0) target;
                // Only this branch checks for null; in kinds 0 to 2 a null target throws
                // NullPointerException when back is invoked.
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            }
        }
    }
}
