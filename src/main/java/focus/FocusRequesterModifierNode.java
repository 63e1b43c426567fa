/*
 * Modifier node that registers itself with its FocusRequester while attached and unregisters on
 * detach; focusRequester must be set before onAttach runs.
 */
package focus;

import modifier.ModifierNode;

public final class FocusRequesterModifierNode extends ModifierNode implements FocusRequesterNode {
    public FocusRequester focusRequester;

    @Override
    public final void onAttach() {
        this.focusRequester.pendingNodes.add(this);
    }

    @Override
    public final void onDetach() {
        this.focusRequester.pendingNodes.remove(this);
    }
}
