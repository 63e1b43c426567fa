/*
 * Emits ReplacementRule.apply for a stored list state and callback when called as a two-argument
 * composable lambda, unless the changed value and the composer allow skipping. Both switch
 * branches run the same code, so the stored id does not change what is emitted.
 */
package app.content;

import app.ui.screens.ReplacementRule;

import app.state.LazyListState;

import app.lambda.Composer;
import app.lambda.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds a case id, a callback and a LazyListState, all final and set once by the constructor.
 */
public final class StatefulContentLambda implements Function2 {
    public final int lambdaId;
    public final Function0 content;
    public final LazyListState state;

    public StatefulContentLambda(LazyListState lazyListState, Function0 function0, int i) {
        this.lambdaId = i;
        this.state = lazyListState;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // This is the negated skip test. With 6 & 3 = 2 and a skipping composer, the else
                // branch skips; any other combination calls apply with the state, the callback, a
                // null third argument and flags 0.
                if ((intValue & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ReplacementRule.apply(this.state, this.content, null, composer, 0);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if ((intValue2 & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    ReplacementRule.apply(this.state, this.content, null, composer2, 0);
                    break;
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
        }
        // Both paths end here, so the result is always Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
