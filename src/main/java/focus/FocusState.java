/*
 * Focus flag with a getter and a setter, plus enter and exit callback setters whose defaults do
 * nothing.
 */
package focus;

import app.calendar.ModelBuyAutoReference;

public interface FocusState {
    boolean isFocused();

    void setFocused(boolean focused);

    default void setEnterCallback(ModelBuyAutoReference modelBuyAutoReference) {}

    default void setExitCallback(ModelBuyAutoReference modelBuyAutoReference) {}
}
