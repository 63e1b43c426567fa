/*
 * Composable callback for a list of items plus a click handler, with its behavior set by the
 * constructor. The two-argument constructor gives kind 0, which lays out a card filled by
 * ComposeContentLambda(28, items, onClick). The three-argument constructor gives kind 1, which
 * calls ScreenComponents.ClickableList directly. Both kinds read the Composer from the first
 * argument; only kind 0 reads the second, which must be an Integer.
 */
package app.invite;

import account.ComposeContentLambda;

import app.lambdas.bb_2;
import app.lambdas.ca_2;
import app.lambdas.cb_2;
import app.lambdas.r1_2;
import app.lambdas.w2_2;
import app.lambdas.y2_2;

import i1.Composer;
import i1.ComposerImpl;
import i1.g3_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u1.Modifier;

public final class ListLambda implements Function2 {
    public final int kind;
    public final List items;
    public final Function0 onClick;

    public ListLambda(List items, Function0 onClick) {
        this.kind = 0;
        this.items = items;
        this.onClick = onClick;
    }

    /**
     * The int argument exists only to pick this constructor and is dropped.
     */
    public ListLambda(List items, Function0 onClick, int changed) {
        this.kind = 1;
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl composerImpl;
                    // Drawing is skipped only when the flags' low two bits equal 2 and D() agrees.
                    // Flags of 2 or 6 reach D(), while flags of 0, 1 or 3 always draw.
                    if ((((Integer) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).D()) {
                        composerImpl.Q();
                    } else {
                        Modifier modifier = androidx.compose.foundation.layout.a_2.p(
                                androidx.compose.foundation.layout.d_2.d(u1.n_2.e, 1.0F), 12, 0.0F, 2);
                        g3_2 shapesLocal = cb_2.a;
                        ComposerImpl current = (ComposerImpl) composer;
                        ca_2.f(modifier, ((bb_2) current.l(shapesLocal)).d, r1_2.a(((w2_2) current.l(y2_2.a)).p, composer, 0),
                                null, null, q1.n_2.c(-1330319906, composer, new ComposeContentLambda(28, this.items, onClick)),
                                composer, 196614, 24);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int changedFlags = i1.e_2.M(1);
                    ScreenComponents.ClickableList(this.items, onClick, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
