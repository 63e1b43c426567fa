/*
 * Reads a Compose State lazily and derives a value from it according to kind; each invoke reads
 * the state again.
 */
package app.comment;

import app.home.MainPageTab;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class StateValueGetter implements Function0 {

    public final int kind;
    public final State valueState;

    public StateValueGetter(State state, int kind) {
        this.kind = kind;
        this.valueState = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 3 all convert the held Number to a boxed Float; for example, an
                // Integer 3 becomes 3.0f.
                return Float.valueOf(((Number) this.valueState.getValue()).floatValue());
            case 1:
                return Float.valueOf(((Number) this.valueState.getValue()).floatValue());
            case 2:
                return Float.valueOf(((Number) this.valueState.getValue()).floatValue());
            case 3:
                return Float.valueOf(((Number) this.valueState.getValue()).floatValue());
            case 4:
                // Kind 4 and the default branch pass the State itself, not its value, to
                // MainPageTab.
                return MainPageTab.hotSection(this.valueState);
            case 5:
                // Returns at most the first three elements; a shorter list comes back whole, and
                // an empty one stays empty.
                return CollectionsKt.take((List) this.valueState.getValue(), 3);
            default:
                return MainPageTab.buildRowGroups(this.valueState);
        }
    }
}
