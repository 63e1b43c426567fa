/*
 * Runs a stored action and writes a boolean into a MutableState, with kind deciding the order and
 * the value written. Kinds 0, 2, 3, 4, 6 and any unlisted value run the action first and then set
 * the state to false. Kind 1 sets false before running the action, and kind 5 sets true before
 * running it.
 */
package app.screens;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissStateAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public final MutableState state;

    public DismissStateAction(Function0 action, MutableState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {

            // Because the action runs before the write, an exception from the action leaves the
            // state as it was. In kinds 1 and 5 the state is already written by the time the
            // action runs.
            case 0:
                this.action.invoke();
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 1:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;

            case 2:
                this.action.invoke();
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 3:
                this.action.invoke();
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 4:
                this.action.invoke();
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 5:
                this.state.setValue(Boolean.TRUE);
                this.action.invoke();
                return Unit.INSTANCE;

            case 6:
                this.action.invoke();
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            default:
                this.action.invoke();
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
