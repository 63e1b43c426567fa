/*
 * Two-argument callback that binds a BoardLoadLambda, a string and an int. On invoke it forwards
 * them, with the received n_2 and Integer, to one of two static text content functions on
 * BoardLoadLambda.
 */
package app.ui.lazy;

import i1.n_2;

import kotlin.jvm.functions.Function2;

public final class LazyItemCollector implements Function2 {
    public final BoardLoadLambda owner;
    public final String text;
    public final int value;
    /**
     * 0 picks firstTextContent; any other value picks secondTextContent.
     */
    public final int index;

    public LazyItemCollector(BoardLoadLambda boardLoadLambda, String str, int value, int index) {
        this.index = index;
        this.owner = boardLoadLambda;
        this.text = str;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        int i = this.index;
        BoardLoadLambda boardLoadLambda = this.owner;
        String str = this.text;
        int value = this.value;
        switch (i) {
            case 0:
                // flags is passed on still boxed, so no unboxing happens here.
                return BoardLoadLambda.firstTextContent(boardLoadLambda, str, value, (n_2) composer, (Integer) flags);
            default:
                return BoardLoadLambda.secondTextContent(boardLoadLambda, str, value, (n_2) composer, (Integer) flags);
        }
    }
}
