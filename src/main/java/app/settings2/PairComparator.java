/*
 * Orders two kotlin Pair elements by handing both to a stored two-argument Kotlin function and
 * turning its numeric result into the comparator's int. The kind field picks a switch branch, but
 * both branches cast and call in the same way.
 */
package app.settings2;

import java.util.Comparator;

import kotlin.Pair;

public final class PairComparator implements Comparator {

    public final kotlin.jvm.functions.Function2 function;
    public final int kind;

    public PairComparator(kotlin.jvm.functions.Function2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final int compare(Object a, Object b) {
        int result;
        switch (kind) {
            case 0:
                Pair keyA;
                Pair keyB;
                keyA = (Pair) a;
                keyB = (Pair) b;
                // A non-Pair argument fails the cast, and a non-Number result fails here, each
                // with ClassCastException. intValue truncates a fractional result, e.g. 2.7 gives
                // 2.
                result = ((Number) function.invoke(keyA, keyB)).intValue();
                break;
            default:
                Pair elementA;
                Pair elementB;
                elementA = (Pair) a;
                elementB = (Pair) b;
                result = ((Number) function.invoke(elementA, elementB)).intValue();
                break;
        }
        return result;
    }
}
