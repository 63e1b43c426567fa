/*
 * A no-argument callback bound to one held state and one action number, both fixed at
 * construction, that changes that state once per call. Most actions write a constant to the state:
 * false for 0, 5, 7, 10, 19, 22, 23 and 25 to 27, true for 4, 6, 15, 16, 18, 20 and 21, and null
 * for 11, 12 and 17. Actions 3, 8, 9, 24 and 28 flip the current Boolean, and 13 and 14 go through
 * CommentListKt.setFlag. Actions 1 and 2 hand the state to StateActions, and every other value
 * hands it to StateHandlers.handleState.
 */
package app.ui2;

import app.profile.StateActions;

import i1.e1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.comment.CommentListKt;

import app.navigation2.StateHandlers;

// Runs the state update selected by action on the held state.
public final class ToggleStateAction implements Function0 {
    /**
     * Chooses the update; values above 28 and negatives run StateHandlers.handleState rather than
     * raising an error.
     */
    public final int action;
    /**
     * The only state this class touches; it is never replaced after construction.
     */
    public final e1_2 state;

    public ToggleStateAction(e1_2 mutableState, int action) {
        this.action = action;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                // This write is the same as in the other nine false-setting actions; only the
                // action number differs.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                // Cases 1 and 2 and the default return the handler's own result rather than Unit.
                return StateActions.primaryAction(this.state);
            case 2:
                return StateActions.secondaryAction(this.state);
            case 3:
                e1_2 mutableState = this.state;
                // Flipping reads the current value as a Boolean. A null there, as left by actions
                // 11, 12 or 17 on the same state, makes the unboxing throw NullPointerException,
                // and a non-Boolean value throws ClassCastException. For example, true becomes
                // false, and the next call sets true again.
                boolean newValue = !((Boolean) mutableState.getValue()).booleanValue();
                mutableState.setValue(Boolean.valueOf(newValue));
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                e1_2 mutableState2 = this.state;
                boolean newValue2 = !((Boolean) mutableState2.getValue()).booleanValue();
                mutableState2.setValue(Boolean.valueOf(newValue2));
                return Unit.INSTANCE;
            case 9:
                e1_2 mutableState3 = this.state;
                boolean newValue3 = !((Boolean) mutableState3.getValue()).booleanValue();
                mutableState3.setValue(Boolean.valueOf(newValue3));
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                // Stores null rather than a Boolean, so a later flip on this same state would
                // throw.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 13:
                // Delegates with true; action 14 passes false.
                CommentListKt.setFlag(this.state, true);
                return Unit.INSTANCE;
            case 14:
                CommentListKt.setFlag(this.state, false);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                e1_2 mutableState4 = this.state;
                boolean newValue4 = !((Boolean) mutableState4.getValue()).booleanValue();
                mutableState4.setValue(Boolean.valueOf(newValue4));
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                e1_2 mutableState5 = this.state;
                boolean newValue5 = !((Boolean) mutableState5.getValue()).booleanValue();
                mutableState5.setValue(Boolean.valueOf(newValue5));
                return Unit.INSTANCE;
            default:
                return StateHandlers.handleState(this.state);
        }
    }
}
