/*
 * Modifier node that passes every applyFocusState call to its handler's callback; handler must be
 * set before the first call.
 */
package focus;

import modifier.ModifierNode;

public final class FocusStateNode extends ModifierNode implements FocusModifierNode {
    public FocusStateCallback handler;

    @Override
    public final void applyFocusState(FocusState focusState) {
        this.handler.callback.invoke(focusState);
    }
}
