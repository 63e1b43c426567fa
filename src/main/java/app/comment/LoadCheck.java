/*
 * Reads a ScrollState lazily. Kind 0 returns the current scroll value, and other kinds report
 * whether the scroll is at the top or cannot go further.
 */
package app.comment;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function0;

public final class LoadCheck implements Function0 {

    public final int kind;
    public final ScrollState source;

    public LoadCheck(ScrollState listScrollState, int kind) {
        this.kind = kind;
        this.source = listScrollState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.source.getValue();
            default:
                ScrollState listScrollState = this.source;
                // For example, value 0 gives true, value 120 while it can still scroll forward
                // gives false, and value 120 at the end gives true.
                return Boolean.valueOf(!(listScrollState.getValue() > 0) || !listScrollState.getCanScrollForward());
        }
    }
}
