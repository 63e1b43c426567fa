package app.ui2;

import app.community.ui.ComposableSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui5.ModalDialogs;

/**
 * A restart or content lambda around ModalDialogs.ModalDialog that holds the same five values in
 * both modes; the constructor chosen fixes mode. Mode 0, from the five-argument constructor, runs
 * as content. When the low two bits of the incoming int equal 2 and composer's D() returns true,
 * it only calls Q(). Otherwise it wraps icon in a ComposableSlot with variant 2 through q1.n_2.c
 * and calls the dialog with mask 24576. Mode 1 ignores the incoming int and forwards the raw icon.
 * Field names differ from their contents: colors holds the modifier and icon holds the composable
 * lambda.
 */
public final class ComposableSwitchLambda implements Function2 {
    public final int mode;
    public final boolean enabled;
    public final boolean checked;
    public final Function0 onClick;
    public final u1.q_2 colors;
    public final q1.m_2 icon;

    public ComposableSwitchLambda(boolean enabled, boolean checked, Function0 function0, u1.q_2 modifier, q1.m_2 composableLambda) {
        this.mode = 0;
        this.enabled = enabled;
        this.checked = checked;
        this.onClick = function0;
        this.colors = modifier;
        this.icon = composableLambda;
    }

    // The trailing int only selects this overload; its value is not used.
    public ComposableSwitchLambda(boolean enabled, boolean checked, Function0 function0, u1.q_2 modifier, q1.m_2 composableLambda, int variant) {
        this.mode = 1;
        this.enabled = enabled;
        this.checked = checked;
        this.onClick = function0;
        this.colors = modifier;
        this.icon = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                i1.n_2 composer = (i1.n_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && ((i1.r_2) composer).D()) {
                    ((i1.r_2) composer).Q();
                } else {
                    q1.m_2 wrappedIcon = q1.n_2.c(1591921359, composer, new ComposableSlot(this.icon, 2));
                    Function0 function0 = this.onClick;
                    u1.q_2 modifier = this.colors;
                    ModalDialogs.ModalDialog(this.enabled, this.checked, function0, modifier, wrappedIcon, composer, 24576);
                }
                return Unit.INSTANCE;
            default:
                i1.n_2 composer2 = (i1.n_2) obj;
                ((Integer) obj2).intValue();
                // 24577 is the mode 0 mask 24576 with its low bit set, passed through i1.e_2.M.
                int changedFlags = i1.e_2.M(24577);
                q1.m_2 composableLambda = this.icon;
                ModalDialogs.ModalDialog(this.enabled, this.checked, this.onClick, this.colors, composableLambda, composer2, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
