/*
 * Shows one text from an InviteRule: kind 0 renders the title, and any other kind renders the
 * description, each passed to ue_2.b. Both branches read the Composer from the first argument and
 * the changed flags from the second, which must be a Number.
 */
package app.invite;

import app.lambdas.ue_2;

import i1.Composer;
import i1.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final int kind;
    public final InviteRule rule;

    public TextLambda(InviteRule rule, int kind) {
        this.kind = kind;
        this.rule = rule;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).D()) {
                        composerImpl.Q();
                    } else {
                        // Falls back to a default heading when the rule has no title.
                        String title = this.rule.title;
                        // A null title would throw NullPointerException at length(), so the title
                        // must be non-null; only the empty string triggers the fallback.
                        ue_2.b(title.length() == 0 ? "\u89c4\u5219" : title, null, 0L, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).D()) {
                        composerImpl.Q();
                    } else {
                        // The description is shown as it is, with no fallback for an empty string.
                        ue_2.b(this.rule.description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
