/*
 * Mutable FocusState holding a focused flag, enter and exit callbacks, and FocusRequester
 * references for entry, exit and each direction. Only the flag and the two callbacks are set
 * through interface methods. The requester fields are plain public fields that callers assign
 * directly.
 */
package focus;

import app.calendar.ModelBuyAutoReference;

public final class FocusStateImpl implements FocusState {
    public boolean focused;
    public FocusRequester enterRequester;
    public FocusRequester exitRequester;

    /**
     * Declared as Object, though setEnterCallback only ever stores a ModelBuyAutoReference here.
     */
    public Object enterCallback;

    public Object exitCallback;

    public FocusRequester leftRequester;
    public FocusRequester rightRequester;
    public FocusRequester downRequester;
    public FocusRequester upRequester;
    public FocusRequester nextRequester;
    public FocusRequester previousRequester;

    @Override
    public final boolean isFocused() {
        return this.focused;
    }

    @Override
    public final void setFocused(boolean focused) {
        this.focused = focused;
    }

    @Override
    public final void setEnterCallback(ModelBuyAutoReference modelBuyAutoReference) {
        this.enterCallback = modelBuyAutoReference;
    }

    @Override
    public final void setExitCallback(ModelBuyAutoReference modelBuyAutoReference) {
        this.exitCallback = modelBuyAutoReference;
    }
}
