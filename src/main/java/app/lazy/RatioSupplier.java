/*
 * Supplies the quotient numerator / denominator as a boxed Float on each call.
 */
package app.lazy;

import kotlin.jvm.functions.Function0;

public final class RatioSupplier implements Function0 {
    public final int numerator;
    public final int denominator;

    public RatioSupplier(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override
    public final Object invoke() {
        // The numerator is cast to float before dividing, so 3 and 4 give 0.75f rather than
        // integer 0. A denominator of 0 yields Infinity or NaN instead of throwing.
        float result = (float) this.numerator / this.denominator;
        return result;
    }
}
