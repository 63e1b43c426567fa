/*
 * Casts lazy item arguments the same way as LazyItemInvoker but also carries an f3_2 value fixed
 * at construction. That value goes to one of three state item content functions on
 * BoardLoadLambda, together with the item scope, the n_2 and the unboxed flags.
 */
package app.ui.lazy;

import androidx.compose.foundation.lazy.LazyItemScope;

import i1.f3_2;
import i1.n_2;

import kotlin.jvm.functions.Function3;

public final class LazySourceInvoker implements Function3 {
    public final BoardLoadLambda owner;
    /**
     * 0 and 1 choose the first and second state item content; any other value chooses the third.
     */
    public final int index;
    /**
     * Captured once and handed unchanged to every invocation.
     */
    public final f3_2 state;

    public LazySourceInvoker(BoardLoadLambda boardLoadLambda, f3_2 state, int i) {
        this.index = i;
        this.owner = boardLoadLambda;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object flags) {
        int i = this.index;
        LazyItemScope LazyItem = (LazyItemScope) scope;
        n_2 innerComposer = (n_2) composer;
        int intValue = (Integer) flags;
        BoardLoadLambda boardLoadLambda = this.owner;
        f3_2 state = this.state;
        switch (i) {
            case 0:
                return BoardLoadLambda.firstStateItemContent(boardLoadLambda, state, LazyItem, innerComposer, intValue);
            case 1:
                return BoardLoadLambda.secondStateItemContent(boardLoadLambda, state, LazyItem, innerComposer, intValue);
            default:
                return BoardLoadLambda.thirdStateItemContent(boardLoadLambda, state, LazyItem, innerComposer, intValue);
        }
    }
}
