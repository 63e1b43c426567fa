/*
 * Two composable bodies share this class, picked by kind. Kind 0, from the (Function0, Modifier,
 * String) constructor, wraps the text in a ComposeContentLambda2 and passes it with onClick and
 * modifier to e1.u2_2.e. Kind 1, from the (String, Modifier, Function0, int) constructor, calls
 * ScreenDefaults.TextDialog. The int argument of the kind 1 constructor is not stored.
 */
package app.ui3;

import account.ComposeContentLambda2;
import i1.Composer;
import i1.ComposerImpl;
import u1.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextDialogAction implements Function2 {
    public final int kind;
    public final String text;
    public final Modifier modifier;
    public final Function0 onClick;

    public TextDialogAction(String text, Modifier modifier, Function0 onClick, int i) {
        this.kind = 1;
        this.text = text;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    public TextDialogAction(Function0 function0, Modifier modifier2, String str) {
        this.kind = 0;
        this.onClick = function0;
        this.modifier = modifier2;
        this.text = str;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                // Only kind 0 reads changed: low two bits equal to 2, together with D() returning
                // true, skip the group.
                if ((((Integer) changed).intValue() & 3) == 2 && ((ComposerImpl) composer2).D()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    q1.m_2 lambda = q1.n_2.c(-2045905798, composer2, new ComposeContentLambda2(this.text, 25));
                    e1.u2_2.e(this.onClick, lambda, this.modifier, false, null, null, null, null, (Composer) composer, 48);
                }
                return Unit.INSTANCE;
            default:
                // Kind 1 ignores changed and always passes i1.e_2.M(49) as the mask, together with
                // text, modifier and onClick.
                int flags = i1.e_2.M(49);
                Modifier modifier2 = this.modifier;
                Function0 function0 = this.onClick;
                ScreenDefaults.TextDialog(this.text, modifier2, function0, (Composer) composer, flags);
                return Unit.INSTANCE;
        }
    }
}
