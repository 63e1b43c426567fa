/*
 * Defers one call to a two-argument callback, passing the stored text and a Boolean. The mode
 * decides the Boolean and whether blank text is passed at all. The two constructors set the same
 * fields and differ only in parameter order.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class StringCallback implements Function0 {

    public final Function2 callback;
    public final String text;
    public final int mode;

    public StringCallback(String query, Function2 callback, int mode) {
        this.mode = mode;
        this.text = query;
        this.callback = callback;
    }

    public StringCallback(Function2 callback, String text, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        switch (mode) {
            case 1: {
                String str = text;
                // Mode 1 skips the call when text is empty or only whitespace. E.g. "  " invokes
                // nothing, while "a" invokes the callback with true.
                boolean isBlank = StringsKt.isBlank(str);
                if (!isBlank) {
                    Boolean bool = true;
                    callback.invoke(str, bool);
                }
                result = Unit.INSTANCE;
            }
            break;
            case 0: {
                Boolean bool = false;
                callback.invoke(text, bool);
                result = Unit.INSTANCE;
            }
            break;
            case 2: {
                String str = text;
                // Mode 2 checks for null before isBlank, so both null and blank text skip the
                // call.
                if (str != null && !StringsKt.isBlank(str)) {
                    Boolean bool = true;
                    callback.invoke(str, bool);
                }
                result = Unit.INSTANCE;
            }
            break;
            // Any mode other than 0, 1 and 2 passes the text with true without checking it, so
            // null or blank text is passed too.
            default: {
                Boolean bool = true;
                callback.invoke(text, bool);
                result = Unit.INSTANCE;
            }
        }
        return result;
    }
}
