/*
 * Captures the toggle states, the callbacks and two counts for the reader footer, and passes all
 * of them to ReaderControls.drawReaderFooter when invoked with an n_2 composer and a non-null
 * Integer, returning Unit.
 */
package app.reader.ui;

import i1.e_2;
import i1.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleInvoker implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean selected;
    public final Function0 onLongClick;
    public final boolean expanded;
    public final int count;
    public final int limit;
    public final Function1 onChange;

    public ToggleInvoker(boolean enabled, Function0 onClick, boolean selected, Function0 onLongClick, boolean expanded, int count, int limit, Function1 onChange, int extra) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.selected = selected;
        this.onLongClick = onLongClick;
        this.expanded = expanded;
        this.count = count;
        this.limit = limit;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The Integer argument is only type-checked; its value is never read.
        n_2 composer = (n_2) first;
        ((Integer) second).getClass();
        // The flags argument is always e_2.M(1), computed on each call from a constant and not
        // from any captured value.
        int changed = e_2.M(1);
        int limitValue = this.limit;
        Function1 onChangeFn = this.onChange;
        ReaderControls.drawReaderFooter(enabled, this.onClick, selected, onLongClick, expanded, count, limitValue, onChangeFn, composer, changed);
        return Unit.INSTANCE;
    }
}
