/*
 * Combines two no-argument actions into one: invoking it calls first, then second, and returns
 * Unit. Every kind value, listed or not, does exactly the same thing, so kind is stored but never
 * changes behavior.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunBothAction implements Function0 {
    public final int kind;
    /**
     * The order is fixed, with first always running before second. If first throws, second is not
     * called.
     */
    public final Function0 first;
    public final Function0 second;

    /**
     * Neither action is checked, so a null first or second throws when invoke reaches it.
     */
    public RunBothAction(Function0 first, Function0 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {

            // Cases 0 through 17 and the default branch are identical. A new kind value therefore
            // gets the same first-then-second behavior without a case of its own.
            case 0:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;

            case 1:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;

            case 2:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;

            case 3:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;

            case 4:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;

            case 5:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;

            case 6:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;

            case 7:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;

            case 8:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;

            case 9:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;

            case 10:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;

            case 11:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;

            case 12:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;

            case 13:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;

            case 14:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;

            case 15:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;

            case 16:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;

            case 17:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;

            default:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
        }
    }
}
