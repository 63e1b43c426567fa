/*
 * Captures a community thread, a flag, a string and a set of callbacks so that a later
 * two-argument call can redraw one detail item. invoke casts its first argument to a Compose
 * Composer, builds a changed mask and passes every captured value to
 * ItemComposables.drawDetailItem in constructor order. The fields are final, so repeated calls
 * always draw from the same captured values.
 */
package community2;

import app.dto.CommunityThreadDto;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfigFunction2 implements Function2 {
    /**
     * Selects the switch branch in invoke; branch 0 and every other value make the same
     * drawDetailItem call.
     */
    public final int variant;
    public final CommunityThreadDto thread;
    public final boolean flag;
    public final String text;
    public final Function0 action;
    public final Function1 firstHandler;
    public final Function1 secondHandler;
    public final Function1 thirdHandler;
    public final Function1 fourthHandler;
    public final Function2 firstPairHandler;
    public final Function2 secondPairHandler;
    public final Function2 thirdPairHandler;
    public final Function1 fifthHandler;

    /**
     * No argument is checked, so a null callback or thread is handed to drawDetailItem as it
     * stands.
     */
    public ConfigFunction2(CommunityThreadDto thread, boolean flag, String text, Function0 action, Function1 firstHandler, Function1 secondHandler, Function1 thirdHandler, Function1 fourthHandler, Function2 firstPairHandler, Function2 secondPairHandler, Function2 thirdPairHandler, Function1 fifthHandler, int i, int variant) {
        this.variant = variant;
        this.thread = thread;
        this.flag = flag;
        this.text = text;
        this.action = action;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.fourthHandler = fourthHandler;
        this.firstPairHandler = firstPairHandler;
        this.secondPairHandler = secondPairHandler;
        this.thirdPairHandler = thirdPairHandler;
        this.fifthHandler = fifthHandler;
    }

    /**
     * The second argument must be an Integer: each branch unboxes it, and any other type throws
     * ClassCastException before anything is drawn.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0: {
                ((Integer) changedArg).intValue();
                // The mask comes from updateChangedFlags(1), not from the caller's value, so the
                // item receives the same changed flags on every call.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                CommunityThreadDto thread = this.thread;
                boolean flag = this.flag;
                String text = this.text;
                Function0 action = this.action;
                Function1 firstHandler = this.firstHandler;
                Function1 secondHandler = this.secondHandler;
                Function1 thirdHandler = this.thirdHandler;
                Function1 fourthHandler = this.fourthHandler;
                Function2 secondPairHandler = this.secondPairHandler;
                Function1 fifthHandler = this.fifthHandler;
                // Argument order matches the constructor: thread, flag, text, action, the four
                // single-argument handlers, the three pair handlers and fifthHandler, then
                // composer, the derived mask and 0.
                ItemComposables.drawDetailItem(thread, flag, text, action, firstHandler, secondHandler, thirdHandler, fourthHandler, this.firstPairHandler, secondPairHandler, this.thirdPairHandler, fifthHandler, composer, changed, 0);
                return Unit.INSTANCE;
            }
            // Any variant other than 0 comes here, and the steps match branch 0 line for line.
            default: {
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                CommunityThreadDto thread = this.thread;
                boolean flag = this.flag;
                String text = this.text;
                Function0 action = this.action;
                Function1 firstHandler = this.firstHandler;
                Function1 secondHandler = this.secondHandler;
                Function1 thirdHandler = this.thirdHandler;
                Function1 fourthHandler = this.fourthHandler;
                Function2 secondPairHandler = this.secondPairHandler;
                Function1 fifthHandler = this.fifthHandler;
                ItemComposables.drawDetailItem(thread, flag, text, action, firstHandler, secondHandler, thirdHandler, fourthHandler, this.firstPairHandler, secondPairHandler, this.thirdPairHandler, fifthHandler, composer, changed, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
