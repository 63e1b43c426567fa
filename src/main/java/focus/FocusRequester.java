/*
 * Finds focus targets reachable from the modifier nodes registered with a FocusRequester and hands
 * them to a caller-supplied function. FocusRequesterModifierNode adds nodes to pendingNodes on
 * attach and removes them on detach. searchChildren first checks that the requester is usable. It
 * then walks each registered node's descendants with an explicit stack, descending into the
 * delegates of delegating nodes to reach FocusTargetNode instances. requestFocus runs the same
 * search with a fixed visitor. The two shared sentinels, DEFAULT and CANCEL, must never be
 * searched.
 */
package focus;

import vector.MutableNodeVector;

import kotlin.jvm.functions.Function1;

import node.DelegatingModifierNode;
import node.NodeChainUtils;

import modifier.ModifierNode;

public final class FocusRequester {
    /**
     * Requester nodes currently attached to this requester, kept in a vector with room for 16 at
     * the start; searchChildren throws if the vector is empty.
     */
    public final MutableNodeVector pendingNodes = new MutableNodeVector(new FocusRequesterNode[16]);

    /**
     * Shared sentinel; searchChildren throws when it is called on this instance.
     */
    public static final FocusRequester DEFAULT = new FocusRequester();

    /**
     * Second shared sentinel, rejected by searchChildren in the same way as DEFAULT.
     */
    public static final FocusRequester CANCEL = new FocusRequester();

    /**
     * Returns true once function1 or the child search accepts a target under any registered node.
     * A match stops the search for that node only; later nodes are still walked and z stays true.
     * It throws for the sentinels, for an empty registry and for an unattached node.
     */
    public final boolean searchChildren(Function1 function1) {
        if (this == DEFAULT) {
            throw new IllegalStateException("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
        }
        if (this == CANCEL) {
            throw new IllegalStateException("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
        }
        MutableNodeVector nodeVector = this.pendingNodes;
        // An empty registry is reported as an error, not as a false result.
        if (!nodeVector.isNotEmpty()) {
            throw new IllegalStateException("\n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
        }
        int size = nodeVector.size;
        if (size > 0) {
            Object[] content = nodeVector.content;
            int i = 0;
            boolean z = false;
            do {
                FocusRequesterNode focusRequesterNode = (FocusRequesterNode) content[i];
                if (!((ModifierNode) focusRequesterNode).getNode().isAttached()) {
                    throw new IllegalStateException("visitChildren called on an unattached node");
                }
                // Depth-first walk over the children of this requester node.
                MutableNodeVector mutableNodeVector = new MutableNodeVector(new ModifierNode[16]);
                ModifierNode requesterNode = (ModifierNode) focusRequesterNode;
                // The walk starts from the node's direct child when there is one; otherwise the
                // node's children are pushed through NodeChainUtils.addChildren.
                ModifierNode firstChild = requesterNode.getNode().getChild$ui_release();
                if (firstChild == null) {
                    NodeChainUtils.addChildren(mutableNodeVector, requesterNode.getNode());
                } else {
                    mutableNodeVector.add(firstChild);
                }
                search:
                while (mutableNodeVector.isNotEmpty()) {
                    // Taking the last element makes the vector behave as a stack.
                    ModifierNode modifierNode = (ModifierNode) mutableNodeVector.removeAt(mutableNodeVector.size - 1);
                    // When bit 1024 is missing from the aggregate child kind set, this node is not
                    // examined and its children are pushed instead.
                    if ((modifierNode.getAggregateChildKindSet$ui_release() & 1024) == 0) {
                        NodeChainUtils.addChildren(mutableNodeVector, modifierNode);
                        continue;
                    }
                    // Otherwise the child chain is followed to the first node whose own kind set
                    // has bit 1024. After that node is handled, the break skips the rest of the
                    // chain.
                    for (; modifierNode != null; modifierNode = modifierNode.getChild$ui_release()) {
                        if ((modifierNode.getKindSet$ui_release() & 1024) != 0) {
                            MutableNodeVector mutableNodeVector2 = null;
                            while (modifierNode != null) {
                                if (modifierNode instanceof FocusTargetNode) {
                                    FocusTargetNode focusTargetNode = (FocusTargetNode) modifierNode;
                                    // A focused target is judged by function1 directly. An
                                    // unfocused one is passed with function1 to
                                    // FieldTextUpdater.findInChildren. A true result from either
                                    // ends this node's search.
                                    if (focusTargetNode.getFocusState().focused
                                            ? ((Boolean) function1.invoke(focusTargetNode)).booleanValue()
                                            : FieldTextUpdater.findInChildren(focusTargetNode, 7, function1)) {
                                        z = true;
                                        break search;
                                    }
                                } else if (((modifierNode.getKindSet$ui_release() & 1024) != 0) && (modifierNode instanceof DelegatingModifierNode)) {
                                    ModifierNode child = ((DelegatingModifierNode) modifierNode).delegate;
                                    int count = 0;
                                    for (; child != null; child = child.getChild$ui_release()) {
                                        if ((child.getKindSet$ui_release() & 1024) != 0) {
                                            if (++count == 1) {
                                                modifierNode = child;
                                            } else {
                                                // From the second match on, the first match and
                                                // every later one go onto a local stack created on
                                                // demand. Clearing modifierNode keeps the first
                                                // match from being added twice.
                                                if (mutableNodeVector2 == null) {
                                                    mutableNodeVector2 = new MutableNodeVector(new ModifierNode[16]);
                                                }
                                                if (modifierNode != null) {
                                                    mutableNodeVector2.add(modifierNode);
                                                    modifierNode = null;
                                                }
                                                mutableNodeVector2.add(child);
                                            }
                                        }
                                    }
                                    // A count of 0 or of 2 or more falls through, so the next node
                                    // is taken from the local stack.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // The inner while loop ends once this assignment leaves
                                // modifierNode null.
                                modifierNode = NodeChainUtils.pop(mutableNodeVector2);
                            }
                            break;
                        }
                    }
                }
            } while (++i < size);
            return z;
        }
        return false;
    }

    public final void requestFocus() {
        // The boolean result is dropped; the same exceptions as searchChildren apply.
        searchChildren(PersistentMap.REQUEST_FOCUS);
    }
}
