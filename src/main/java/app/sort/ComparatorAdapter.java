/*
 * Adapts a two-argument function into a java.util.Comparator by calling it with both objects and
 * reading its result as an int. Every kind value takes the same path, so kind does not change the
 * ordering.
 */
package app.sort;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class ComparatorAdapter implements Comparator {
    public final int kind;
    public final Function2 function;

    public ComparatorAdapter(Function2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The function must return a Number, and intValue() truncates it: a Double result
                // of 2.7 becomes 2. A non-Number result throws ClassCastException.
                return ((Number) this.function.invoke(obj, obj2)).intValue();
            case 1:
                return ((Number) this.function.invoke(obj, obj2)).intValue();
            case 2:
                return ((Number) this.function.invoke(obj, obj2)).intValue();
            default:
                return ((Number) this.function.invoke(obj, obj2)).intValue();
        }
    }
}
