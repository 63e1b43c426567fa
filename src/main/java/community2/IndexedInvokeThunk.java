/*
 * Runs one of two deferred actions on a target at a fixed index. Variant 0 calls a two-argument
 * function with the boxed index and a string, and any other variant writes the next TriState into
 * a SnapshotStateList slot.
 */
package community2;

import filter.TriState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class IndexedInvokeThunk implements Function0 {
    public final int variant;
    public final Object target;
    public final int index;
    public final Object value;

    public IndexedInvokeThunk(Object target, int index, Object value, int variant) {
        this.variant = variant;
        this.target = target;
        this.index = index;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // The target must be a Function2 here and the value a String, or the casts throw
            // ClassCastException.
            case 0:
                ((Function2) this.target).invoke(Integer.valueOf(this.index), (String) this.value);
                return Unit.INSTANCE;
            default:
                // The next state comes from the value captured at construction, not from what the
                // list holds now, so running the same instance twice writes the same state twice.
                TriState state = (TriState) this.value;
                int ordinal = state.ordinal();
                // Cycles the state: CHECKED -> INVERSED -> UNCHECKED -> CHECKED
                TriState next;
                if (ordinal == 0) {
                    next = TriState.INVERSED;
                } else if (ordinal == 1) {
                    next = TriState.UNCHECKED;
                } else if (ordinal == 2) {
                    next = TriState.CHECKED;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                ((SnapshotStateList) this.target).set(this.index, next);
                return Unit.INSTANCE;
        }
    }
}
