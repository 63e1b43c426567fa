/*
 * Defers a one-argument callback into a no-argument action and reads the event from the shared
 * holder only when invoked, not when the thunk is built.
 */
package app.book.ui;

import app.ui.library.EventHolder;

import events.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Every mode hands the holder's event to the callback.
public final class CallbackThunk implements Function0 {

    /**
     * Read again on every invoke, so the callback gets whatever event the holder has at that
     * moment, including one set after construction.
     */
    public final EventHolder holder;

    public final Function1 callback;

    /**
     * Callers choose it, but cases 0 to 7 and every other value run the same steps, so it never
     * changes the outcome.
     */
    public final int mode;

    /**
     * Argument order is callback, holder, mode. Neither reference is checked here, so a null one
     * fails with NullPointerException only when invoke runs.
     */
    public CallbackThunk(Function1 callback, EventHolder holder, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                Event event = this.holder.event;
                // The callback's return value is dropped, and invoke returns Unit.INSTANCE
                // whatever the callback yields.
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 1: {
                Event event = this.holder.event;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 2: {
                Event event = this.holder.event;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 3: {
                Event event = this.holder.event;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 4: {
                Event event = this.holder.event;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 5: {
                Event event = this.holder.event;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 6: {
                Event event = this.holder.event;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 7: {
                Event event = this.holder.event;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            default: {
                Event event = this.holder.event;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
        }
    }
}
