/*
 * Reads the current values of two MutableState holders as strings and passes them, first then
 * second, to a two-argument callback, then returns Unit. All kind values behave identically.
 */
package app.account;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringPairAction0 implements Function0 {
    public final int kind;
    public final Function2 callback;
    /**
     * Read when invoke runs, not at construction, so the callback sees whatever both states hold
     * when the action fires. A non-String value throws ClassCastException, while null passes
     * through to the callback.
     */
    public final MutableState firstState;
    public final MutableState secondState;

    public StringPairAction0(Function2 callback, MutableState firstState, MutableState secondState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = (String) this.firstState.getValue();
                String str2 = (String) this.secondState.getValue();
                this.callback.invoke(str, str2);
                return Unit.INSTANCE;
            case 1:
                String str3 = (String) this.firstState.getValue();
                String str4 = (String) this.secondState.getValue();
                this.callback.invoke(str3, str4);
                return Unit.INSTANCE;
            default:
                String str5 = (String) this.firstState.getValue();
                String str6 = (String) this.secondState.getValue();
                this.callback.invoke(str5, str6);
                return Unit.INSTANCE;
        }
    }
}
