/*
 * Delegatable node contract that receives a FocusState through applyFocusState.
 */
package focus;

import node.Delegatable;

public interface FocusModifierNode extends Delegatable {
    void applyFocusState(FocusState focusState);
}
