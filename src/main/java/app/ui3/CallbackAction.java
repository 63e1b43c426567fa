/*
 * Delays a call of callback with the stored ChapterSwipeAction until invoke runs, then returns
 * Unit. For mode 0 and for every other mode value, the callback receives that same action exactly
 * once per invoke.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import swipe.ChapterSwipeAction;

public final class CallbackAction implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final ChapterSwipeAction action;

    public CallbackAction(Function1 callback, ChapterSwipeAction chapterSwipeAction, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.action = chapterSwipeAction;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.callback.invoke(this.action);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.action);
                return Unit.INSTANCE;
        }
    }
}
