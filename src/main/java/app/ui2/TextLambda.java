/*
 * Draws one image vector in a style picked by kind. Kind 0 hands it to Updater.iconOnly. Kind 1
 * and every other value pass it to c7_2.b, tinted with the s entry of the color scheme read
 * through y2_2.a, and these two branches have identical bodies. Every kind first tests the two low
 * bits of the changed value and calls Q() when skipping.
 */
package app.ui2;

import app.lambdas.c7_2;
import app.lambdas.w2_2;
import app.lambdas.y2_2;

import i1.g3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final int kind;
    public final h2.f_2 owner;

    /**
     * The int picks the branch of invoke, and any value besides 0 and 1 takes the default.
     */
    public TextLambda(h2.f_2 imageVector, int n) {
        this.kind = n;
        this.owner = imageVector;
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
                    // The image vector is the second argument of iconOnly, after a null first
                    // argument.
                    Updater.iconOnly(null, this.owner, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                i1.n_2 composer = (i1.n_2) arg;
                i1.r_2 impl;
                if ((((Integer) arg2).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                    impl.Q();
                } else {
                    g3_2 colorScheme = y2_2.a;
                    long color = ((w2_2) ((i1.r_2) composer).l(colorScheme)).s;
                    // The second argument is null here, where SlotLambda passes the item label,
                    // and 48 is passed as the changed value.
                    c7_2.b(this.owner, null, null, color, composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            default: {
                i1.n_2 composer = (i1.n_2) arg;
                i1.r_2 impl;
                if ((((Integer) arg2).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                    impl.Q();
                } else {
                    g3_2 colorScheme = y2_2.a;
                    long color = ((w2_2) ((i1.r_2) composer).l(colorScheme)).s;
                    c7_2.b(this.owner, null, null, color, composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
