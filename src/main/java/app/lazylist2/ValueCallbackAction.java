/*
 * Binds a day item to a one-argument callback so the pair can run as a no-argument action. invoke
 * passes the stored item to the callback and returns Unit. The eight explicit cases, 7 down to 0,
 * and the fallback after the switch all make the same call.
 */
package app.lazylist2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueCallbackAction
  implements Function0 {
    /**
     * Any int is accepted, including negative values; no value changes what invoke does.
     */
    public final int index;
    public final Function1 value;
    /**
     * The item handed to the callback on every invoke, whichever index is set.
     */
    public final day.DayItem callback;

    public ValueCallbackAction(Function1 value, day.DayItem callback, int index) {
        this.index = index;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // For example, index 3 is matched by its own case and index 42 reaches the fallback, yet
        // both end in the same single callback call with this item.
        switch (this.index) {
            case 7: {
                Function1 callback = this.value;
                day.DayItem callback2 = this.callback;
                callback.invoke((Object)callback2);
                return Unit.INSTANCE;
            }
            case 6: {
                Function1 callback = this.value;
                day.DayItem callback2 = this.callback;
                callback.invoke((Object)callback2);
                return Unit.INSTANCE;
            }
            case 5: {
                Function1 callback = this.value;
                day.DayItem callback2 = this.callback;
                callback.invoke((Object)callback2);
                return Unit.INSTANCE;
            }
            case 4: {
                Function1 callback = this.value;
                day.DayItem callback2 = this.callback;
                callback.invoke((Object)callback2);
                return Unit.INSTANCE;
            }
            case 3: {
                Function1 callback = this.value;
                day.DayItem callback2 = this.callback;
                callback.invoke((Object)callback2);
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 callback = this.value;
                day.DayItem callback2 = this.callback;
                callback.invoke((Object)callback2);
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 callback = this.value;
                day.DayItem callback2 = this.callback;
                callback.invoke((Object)callback2);
                return Unit.INSTANCE;
            }
            case 0: {
                Function1 callback = this.value;
                day.DayItem callback2 = this.callback;
                callback.invoke((Object)callback2);
                return Unit.INSTANCE;
            }
        }
        Function1 callback = this.value;
        day.DayItem callback2 = this.callback;
        callback.invoke((Object)callback2);
        return Unit.INSTANCE;
    }
}
