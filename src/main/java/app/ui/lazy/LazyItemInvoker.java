/*
 * Three-argument callback for lazy list items: it casts its arguments to LazyItemScope, n_2 and
 * Integer and forwards them, with its BoardLoadLambda, to one of three static item content
 * functions.
 */
package app.ui.lazy;

import androidx.compose.foundation.lazy.LazyItemScope;

import i1.n_2;

import kotlin.jvm.functions.Function3;

public final class LazyItemInvoker implements Function3 {
    public final BoardLoadLambda owner;
    /**
     * 0 and 1 select the first and second item content; any other value selects the third.
     */
    public final int index;

    public LazyItemInvoker(BoardLoadLambda boardLoadLambda, int i) {
        this.index = i;
        this.owner = boardLoadLambda;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object flags) {
        int i = this.index;
        LazyItemScope LazyItem = (LazyItemScope) scope;
        n_2 innerComposer = (n_2) composer;
        // Unboxing throws NullPointerException if flags is null and ClassCastException if it is
        // not an Integer.
        int intValue = (Integer) flags;
        BoardLoadLambda boardLoadLambda = this.owner;
        switch (i) {
            case 0:
                return BoardLoadLambda.firstItemContent(boardLoadLambda, LazyItem, innerComposer, intValue);
            case 1:
                return BoardLoadLambda.secondItemContent(boardLoadLambda, LazyItem, innerComposer, intValue);
            default:
                return BoardLoadLambda.thirdItemContent(boardLoadLambda, LazyItem, innerComposer, intValue);
        }
    }
}
