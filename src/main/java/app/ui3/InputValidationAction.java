/*
 * Runs one of three submit actions on the text MutableState, chosen by kind, and then writes the
 * countdown MutableState. Kind 0 submits the text with no check and stores Boolean.FALSE. Kind 1
 * submits only a text of exactly 11 characters. Kind 2 (any other value) submits only a text
 * containing "@". Both of the checked kinds then set countdown to 60.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class InputValidationAction implements Function0 {
    public final int kind;
    public final MutableState countdown;
    public final MutableState text;
    public final Function1 onSubmit;

    public InputValidationAction(Function1 onSubmit, MutableState mutableState, MutableState mutableState2, int kind) {
        this.kind = kind;
        this.onSubmit = onSubmit;
        this.text = mutableState;
        this.countdown = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = (String) this.text.getValue();
                this.onSubmit.invoke(str);
                // countdown is written only after onSubmit returns, so an exception from onSubmit
                // leaves it unchanged.
                this.countdown.setValue(Boolean.FALSE);
                break;
            case 1:
                MutableState mutableState = this.text;
                // The length is checked on the current value, so a 10- or 12-character text does
                // nothing at all: neither onSubmit nor countdown is touched.
                if (((String) mutableState.getValue()).length() == 11) {
                    String str2 = (String) mutableState.getValue();
                    this.onSubmit.invoke(str2);
                    this.countdown.setValue(60);
                }
                break;
            default:
                MutableState mutableState2 = this.text;
                // The "@" search is case-sensitive, and a text without it leaves both states as
                // they were.
                if (StringsKt.contains((String) mutableState2.getValue(), "@", false)) {
                    String str3 = (String) mutableState2.getValue();
                    this.onSubmit.invoke(str3);
                    this.countdown.setValue(60);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
