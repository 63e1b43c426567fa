/*
 * Marker type with no members for the nodes that FocusRequester registers and searches.
 */
package focus;

import node.Delegatable;

public interface FocusRequesterNode extends Delegatable {
}
