/*
 * Adapts a stored no-argument callback into a Function0 that runs the callback and always returns
 * Unit, discarding whatever the callback returned. The kind value only picks a switch branch.
 * Every branch invokes the same callback, and the branches differ only in whether a null callback
 * is tolerated.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackWrapper implements Function0 {
    /**
     * Selects the branch in invoke. Values outside 0 to 21, negative ones included, reach the
     * default branch, which calls the callback without a null check.
     */
    public final int kind;
    /**
     * May be null only when kind is 11, 15 or 16. For any other kind, invoke dereferences it
     * directly, so a null callback throws NullPointerException.
     */
    public final Function0 callback;

    public CallbackWrapper(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 11:
                // Kinds 11, 15 and 16 copy the field into a local and skip the call when it is
                // null, so invoke still returns Unit with nothing run.
                Function0 function0 = this.callback;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 15:
                Function0 function02 = this.callback;
                if (function02 != null) {
                    function02.invoke();
                }
                return Unit.INSTANCE;
            case 16:
                Function0 function03 = this.callback;
                if (function03 != null) {
                    function03.invoke();
                }
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
