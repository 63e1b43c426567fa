/*
 * Composable callback with two behaviors chosen by constructor. The two-function constructor sets
 * kind 0, which lays out a card whose content is CardContentLambda over both callbacks. The
 * three-argument constructor sets kind 1, which draws ScreenComponents.ActionLabel. The first
 * argument must be a Composer, and for kind 0 the second must be an Integer of changed flags.
 */
package app.invite;

import app.ui2.CardContentLambda;

import app.lambdas.bb_2;
import app.lambdas.ca_2;
import app.lambdas.cb_2;
import app.lambdas.r1_2;
import app.lambdas.w2_2;
import app.lambdas.y2_2;

import i1.Composer;
import i1.ComposerImpl;
import i1.g3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import u1.Modifier;

public final class CardLambda implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final Function1 onAction;

    public CardLambda(Function0 onClick, Function1 onAction) {
        this.kind = 0;
        this.onClick = onClick;
        this.onAction = onAction;
    }

    /**
     * The trailing int only selects this constructor and is not stored.
     */
    public CardLambda(Function1 onAction, Function0 onClick, int changed) {
        this.kind = 1;
        this.onAction = onAction;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl composerImpl;
                    // The low two bits of the flags are tested first, so D() is consulted only
                    // when they equal 2. For example, 6 & 3 = 2 reaches that test, while 3 or 7 go
                    // straight to drawing.
                    if ((((Integer) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).D()) {
                        composerImpl.Q();
                    } else {
                        Modifier modifier = androidx.compose.foundation.layout.a_2.n(
                                androidx.compose.foundation.layout.d_2.d(u1.n_2.e, 1.0F), 12);
                        g3_2 shapesLocal = cb_2.a;
                        ComposerImpl current = (ComposerImpl) composer;
                        ca_2.f(modifier, ((bb_2) current.l(shapesLocal)).d, r1_2.a(((w2_2) current.l(y2_2.a)).p, composer, 0),
                                null, null, q1.n_2.c(-699690011, composer, new CardContentLambda(onClick, this.onAction)),
                                composer, 196614, 24);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int changedFlags = i1.e_2.M(1);
                    Function1 action = this.onAction;
                    // This call passes onClick before onAction, the reverse of the order in the
                    // constructor that built this kind.
                    ScreenComponents.ActionLabel(changedFlags, composer, onClick, action);
                    return Unit.INSTANCE;
                }
        }
    }
}
