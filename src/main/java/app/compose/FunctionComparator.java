/*
 * Turns a two-argument function into a Comparator. compare casts the stored function to the
 * concrete type chosen by kind, invokes it with both operands and reads the returned Number as an
 * int.
 */
package app.compose;

import app.ui2.ScreenContentLambda;

import gb.SaveProfileEffect;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

import w0.FlowItemContinuation;

public final class FunctionComparator implements Comparator {
    // Selects which comparison function type is wrapped.
    public final int kind;
    public final Function2 function;

    @Override
    public final int compare(Object o1, Object o2) {
        // Kind 2 and the default both expect a SaveProfileEffect. If the stored function is not
        // the type its kind names, compare throws ClassCastException on its first call rather than
        // at construction.
        switch (this.kind) {
            case 0:
                {
                    ContentLambda function = (ContentLambda) this.function;
                    // The function must return a Number, and the sign of that number gives the
                    // ordering. A Long or Double result is narrowed by intValue, which can change
                    // its sign for large values.
                    return ((Number) function.invoke(o1, o2)).intValue();
                }
            case 1:
                {
                    ScreenContentLambda lambda = (ScreenContentLambda) this.function;
                    return ((Number) lambda.invoke(o1, o2)).intValue();
                }
            case 2:
                {
                    SaveProfileEffect lambda = (SaveProfileEffect) this.function;
                    return ((Number) lambda.invoke(o1, o2)).intValue();
                }
            case 3:
                {
                    FlowItemContinuation lambda = (FlowItemContinuation) this.function;
                    return ((Number) lambda.invoke(o1, o2)).intValue();
                }
            default:
                {
                    SaveProfileEffect lambda = (SaveProfileEffect) this.function;
                    return ((Number) lambda.invoke(o1, o2)).intValue();
                }
        }
    }

    /**
     * Nothing here ties the function's concrete type to the kind, so a mismatch only shows up in
     * compare.
     */
    public FunctionComparator(Function2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }
}
