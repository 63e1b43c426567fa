/*
 * Runs a confirm action by reading the current value out of state, passing it to onSelect, then
 * calling onDone. Kinds 0 and 1 expect state to hold a Boolean and every other kind a String. The
 * cast throws ClassCastException when the stored type does not match the kind.
 * PreferenceDialogLambda builds kinds 0 and 1 for its confirm buttons.
 */
package app.ui.content;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogCallback implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final Function0 onDone;
    public final MutableState state;

    public DialogCallback(Function1 onSelect, Function0 onDone, MutableState state, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.onDone = onDone;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The value is read when the callback runs, not when it is built, so onSelect gets
                // the latest state.
                boolean booleanValue = ((Boolean) this.state.getValue()).booleanValue();
                this.onSelect.invoke(Boolean.valueOf(booleanValue));
                // onDone runs only after onSelect has returned, so anything onDone does follows
                // the selection.
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 1:
                boolean booleanValue2 = ((Boolean) this.state.getValue()).booleanValue();
                this.onSelect.invoke(Boolean.valueOf(booleanValue2));
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 2:
                String obj = (String) this.state.getValue();
                this.onSelect.invoke(obj);
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 3:
                String obj2 = (String) this.state.getValue();
                this.onSelect.invoke(obj2);
                this.onDone.invoke();
                return Unit.INSTANCE;
            default:
                // default covers kind 4 and any value outside 0 to 3.
                String value = (String) this.state.getValue();
                this.onSelect.invoke(value);
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
