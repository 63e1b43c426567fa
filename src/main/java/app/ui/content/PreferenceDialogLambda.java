package app.ui.content;

import dialog.DialogBodyKt;
import app.lambdas.ca_2;
import i1.e1_2;
import i1.m_2;
import i1.n_2;
import i1.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PreferenceDialogLambda implements Function2 {
    public final int kind;
    public final Function1 onValueChange;
    public final e1_2 state;
    public final Function0 onConfirm;

    /**
     * The argument order alone picks the kind: state second gives kind 1, state third gives kind
     * 0. Swapping them at a call site changes which button content is drawn.
     */
    public PreferenceDialogLambda(Function1 function1, e1_2 state, Function0 function0) {
        this.kind = 1;
        this.onValueChange = function1;
        this.state = state;
        this.onConfirm = function0;
    }

    public PreferenceDialogLambda(Function1 function1, Function0 function0, e1_2 state) {
        this.kind = 0;
        this.onValueChange = function1;
        this.onConfirm = function0;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        n_2 composer = (n_2) obj;
        int changed = (Integer) obj2;
        switch (kind) {
            case 0:
                r_2 composerImpl;
                // Both branches draw the button unless the low two bits of changed equal 2 and D()
                // returns true.
                if ((changed & 3) == 2 && (composerImpl = (r_2) composer).D()) {
                    composerImpl.Q();
                } else {
                    r_2 composerImpl2 = (r_2) composer;
                    Function1 valueChange = this.onValueChange;
                    // Kind 0 keys the cached callback on the two functions only, not on state. A
                    // new state object passed with the same functions keeps the old callback,
                    // which still reads the old state.
                    boolean invalid = composerImpl2.g(valueChange);
                    Function0 confirm = this.onConfirm;
                    boolean invalid2 = invalid | composerImpl2.g(confirm);
                    Object onClick = composerImpl2.M();
                    // Remember the click callback until one of its inputs changes
                    if (invalid2 || onClick == m_2.a) {
                        onClick = new DialogCallback(valueChange, confirm, this.state, 0);
                        composerImpl2.h0(onClick);
                    }
                    ca_2.r((Function0) onClick, null, false, null, null, null, DialogTitleKt.ConfirmButtonContent, composerImpl2, 805306368, 510);
                }
                return Unit.INSTANCE;
            default:
                r_2 composerImpl3;
                if ((changed & 3) == 2 && (composerImpl3 = (r_2) composer).D()) {
                    composerImpl3.Q();
                } else {
                    r_2 composerImpl4 = (r_2) composer;
                    Function1 valueChange2 = this.onValueChange;
                    boolean invalid3 = composerImpl4.g(valueChange2);
                    e1_2 state2 = this.state;
                    // Here state is also a key, so a different state object rebuilds the callback.
                    boolean invalid4 = invalid3 | composerImpl4.g(state2);
                    Function0 confirm2 = this.onConfirm;
                    boolean invalid5 = invalid4 | composerImpl4.g(confirm2);
                    Object onClick2 = composerImpl4.M();
                    if (invalid5 || onClick2 == m_2.a) {
                        onClick2 = new DialogCallback(valueChange2, confirm2, state2, 1);
                        composerImpl4.h0(onClick2);
                    }
                    ca_2.r((Function0) onClick2, null, false, null, null, null, DialogBodyKt.ConfirmButtonContent, composerImpl4, 805306368, 510);
                }
                return Unit.INSTANCE;
        }
    }
}
