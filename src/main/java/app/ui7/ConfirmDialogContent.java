/*
 * A two-argument callback that receives a composer and an int flag set, then either calls Q() and
 * stops or shows a dialog through NodeSetter.showDialog. The dialog is shown when the two stored
 * ThemeMode values are the same constant. Its action is a MultiActionRunner that is kept on the
 * composer and rebuilt only when the callback, the mode's ordinal or the context is reported as
 * changed.
 */
package app.ui7;

import android.content.Context;

import app.theme.ThemeMode;

import community2.MultiActionRunner;

import i1.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogContent implements Function2 {
    public final ThemeMode first;
    public final ThemeMode second;
    public final Function1 onConfirm;
    public final Context context;

    public ConfirmDialogContent(ThemeMode first, ThemeMode second, Function1 onConfirm, Context context) {
        this.first = first;
        this.second = second;
        this.onConfirm = onConfirm;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        i1.n_2 composer = (i1.n_2) o;
        // The body is skipped only when the low two bits of the flag equal 2 and D() returns true;
        // for example, a flag of 6 (binary 110) has low bits 2, while 5 has low bits 1 and never
        // skips.
        if (((((Number) o1).intValue() & 3) == 2 && ((r_2) composer).D())) {
            ((r_2) composer).Q();
        } else {
            ThemeMode currentMode = first;
            ThemeMode mode = second;
            boolean show = currentMode == mode;
            boolean changedAll = ((r_2) composer).g(onConfirm);
            changedAll = changedAll | ((r_2) composer).e(mode.ordinal());
            changedAll = changedAll | ((r_2) composer).i(context);
            Object value = ((r_2) composer).M();
            Object composerConstant = i1.m_2.a;
            // The value read by M() is reused unless a change was reported or it equals i1.m_2.a;
            // a new runner is stored with h0 so that later calls read it back.
            if (changedAll || value == composerConstant) {
                value = new MultiActionRunner(onConfirm, mode, context, 5);
                ((r_2) composer).h0(value);
            }
            NodeSetter.showDialog(show, (Function0) value, (r_2) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
