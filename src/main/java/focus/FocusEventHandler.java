/*
 * Delegatable node contract that receives a ScrollStatus through onFocusEvent.
 */
package focus;

import node.Delegatable;

public interface FocusEventHandler extends Delegatable {
    void onFocusEvent(ScrollStatus scrollStatus);
}
