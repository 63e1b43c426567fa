package app.comment;

import a0.c3_2;

import kotlin.jvm.functions.Function0;

/**
 * Lazy check over a list scroll state, where kind 0 and any other kind produce different results.
 */
public final class LoadCheck implements Function0 {

    public final int kind;
    public final c3_2 source;

    public LoadCheck(c3_2 listScrollState, int i) {
        this.kind = i;
        this.source = listScrollState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns the raw value of the scroll state's inner source, boxed by the caller's
                // Function0 contract.
                return this.source.a.h();
            default:
                c3_2 listScrollState = this.source;
                // True when that value is zero or less, or when d() is false; both must hold for
                // the result to be false.
                return Boolean.valueOf(!(listScrollState.a.h() > 0) || !listScrollState.d());
        }
    }
}
