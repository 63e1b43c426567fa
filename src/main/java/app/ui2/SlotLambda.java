/*
 * Renders parts of a NotificationItem in three kinds that share one owner. Kind 0 passes the
 * item's onClick and enabled flag to ca_2.n, with a new SlotLambda of kind 2 as content. Kind 2
 * draws the icon with the label beside it. Kind 1 draws only the label through ue_2.b. Every kind
 * first tests the two low bits of the changed value and calls Q() when skipping.
 */
package app.ui2;

import app.lambdas.c7_2;
import app.lambdas.ca_2;
import app.lambdas.l3_2;
import app.lambdas.ue_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SlotLambda implements Function2 {
    /**
     * Any value other than 0 or 1 reaches the default icon branch, which is the branch kind 0
     * requests by passing 2.
     */
    public final int kind;
    public final NotificationItem owner;

    public SlotLambda(NotificationItem notificationItem, int n) {
        this.kind = n;
        this.owner = notificationItem;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        switch (kind) {
            case 0: {
                i1.n_2 composer = (i1.n_2) arg;
                i1.r_2 impl;
                // Skip when nothing changed and the composer may skip this group.
                if ((((Integer) arg2).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                    impl.Q();
                } else {
                    NotificationItem owner = this.owner;
                    Function0 onClick = owner.onClick;
                    // The nested content lambda wraps the same owner, so the icon branch reads the
                    // same item as this button branch.
                    q1.m_2 content = q1.n_2.c(1699333798, composer, new SlotLambda(owner, 2));
                    ca_2.n(onClick, null, owner.enabled, null, content, composer, 196608, 26);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                i1.n_2 composer = (i1.n_2) arg;
                i1.r_2 impl;
                if ((((Integer) arg2).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                    impl.Q();
                } else {
                    // Only the label is passed, and every other argument is null, zero or false,
                    // with 131070 as the last int.
                    ue_2.b(this.owner.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                i1.n_2 composer = (i1.n_2) arg;
                i1.r_2 impl;
                if ((((Integer) arg2).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                    impl.Q();
                } else {
                    NotificationItem owner = this.owner;
                    h2.f_2 icon = owner.icon;
                    b2.w_2 tint = owner.tint;
                    long color;
                    if (tint == null) {
                        // No tint given: fall back to the current content color.
                        i1.r_2 groupComposer = (i1.r_2) composer;
                        // The two tint branches open and close groups under different keys. Only
                        // the null branch reads the color from l3_2.a between X and q.
                        groupComposer.X(972211469);
                        color = ((b2.w_2) groupComposer.l(l3_2.a)).a;
                        groupComposer.q(false);
                    } else {
                        i1.r_2 groupComposer = (i1.r_2) composer;
                        groupComposer.X(972210446);
                        groupComposer.q(false);
                        // A given tint supplies its a field directly as the color.
                        color = tint.a;
                    }
                    // The label travels in the second argument of c7_2.b, where TextLambda passes
                    // null.
                    c7_2.b(icon, owner.label, null, color, composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
