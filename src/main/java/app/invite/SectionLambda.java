/*
 * Composable callback pairing an InviteInfo with a click handler, its behavior picked by
 * constructor. The two-argument constructor sets kind 0, which lays out a card whose content is
 * ComposeContentLambda(27, info, onClick). The three-argument constructor sets kind 1, which calls
 * ScreenComponents.SheetContent. The Composer always comes from the first argument; kind 0 also
 * reads changed flags from the second, which must be an Integer.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u1.Modifier;

public final class SectionLambda implements Function2 {
    public final int kind;
    public final InviteInfo info;
    public final Function0 onClick;

    public SectionLambda(InviteInfo info, Function0 onClick) {
        this.kind = 0;
        this.info = info;
        this.onClick = onClick;
    }

    /**
     * The int only selects this overload and is not stored.
     */
    public SectionLambda(InviteInfo info, Function0 onClick, int changed) {
        this.kind = 1;
        this.info = info;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl composerImpl;
                    // Skips only when the low two bits equal 2 and D() returns true; for instance,
                    // flags of 10 give 10 & 3 = 2 and reach D().
                    if ((((Integer) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).D()) {
                        composerImpl.Q();
                    } else {
                        Modifier modifier = androidx.compose.foundation.layout.a_2.n(
                                androidx.compose.foundation.layout.d_2.d(u1.n_2.e, 1.0F), 12);
                        g3_2 shapesLocal = cb_2.a;
                        ComposerImpl current = (ComposerImpl) composer;
                        ca_2.f(modifier, ((bb_2) current.l(shapesLocal)).d, r1_2.a(((w2_2) current.l(y2_2.a)).p, composer, 0),
                                null, null, q1.n_2.c(-939098282, composer, new ComposeContentLambda(27, this.info, onClick)),
                                composer, 196614, 24);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int changedFlags = i1.e_2.M(1);
                    ScreenComponents.SheetContent(this.info, onClick, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
