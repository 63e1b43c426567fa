/*
 * Accessibility delegate that reports its host with the androidx SlidingPaneLayout class name and
 * keeps dimmed panes away from accessibility services. To build node info, it lets the wrapped
 * delegate fill a copy and moves selected properties from that copy onto the real node. It then
 * rebuilds the child list from the layout's children that are not dimmed and are visible. Event
 * requests from dimmed children are refused before the wrapped delegate sees them.
 */
package slidingpane;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.NodeInfoWrapper;

import viewcompat.AccessibilityDelegateBase;

/**
 * Accessibility delegate for the sliding pane layout that keeps dimmed children hidden from
 * accessibility services.
 */
public final class SlidingPaneAccessibilityDelegate extends AccessibilityDelegateBase {
    public final PersistentMap slidingPaneLayout;
    // For the reusability of it for optimization
    public final Rect bounds = new Rect();

    public SlidingPaneAccessibilityDelegate(PersistentMap slidingPaneLayout) {
        this.slidingPaneLayout = slidingPaneLayout;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);

        event.setClassName("androidx.slidingpanelayout.widget.SlidingPaneLayout");
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(
            View child, NodeInfoWrapper info) {
        // The wrapped delegate writes into a copy of the real node, so only the properties copied
        // below reach info; anything else it sets, such as its own child list, is dropped.
        AccessibilityNodeInfo superNode = AccessibilityNodeInfo.obtain(info.nodeInfo);

        originalDelegate.onInitializeAccessibilityNodeInfo(child, superNode);

        Rect rect = bounds;

        superNode.getBoundsInScreen(rect);
        AccessibilityNodeInfo accessibilityNodeInfo = info.nodeInfo;
        accessibilityNodeInfo.setBoundsInScreen(rect);
        accessibilityNodeInfo.setVisibleToUser(superNode.isVisibleToUser());
        accessibilityNodeInfo.setPackageName(superNode.getPackageName());
        info.setClassName(superNode.getClassName());
        CharSequence contentDescription = superNode.getContentDescription();
        accessibilityNodeInfo.setContentDescription(contentDescription);
        accessibilityNodeInfo.setEnabled(superNode.isEnabled());
        accessibilityNodeInfo.setClickable(superNode.isClickable());
        accessibilityNodeInfo.setFocusable(superNode.isFocusable());
        accessibilityNodeInfo.setFocused(superNode.isFocused());
        accessibilityNodeInfo.setAccessibilityFocused(superNode.isAccessibilityFocused());
        accessibilityNodeInfo.setSelected(superNode.isSelected());
        accessibilityNodeInfo.setLongClickable(superNode.isLongClickable());
        info.addAction(superNode.getActions());
        accessibilityNodeInfo.setMovementGranularities(superNode.getMovementGranularities());
        info.setClassName("androidx.slidingpanelayout.widget.SlidingPaneLayout");
        info.sourceVirtualId = -1;
        accessibilityNodeInfo.setSource(child);

        ViewParent parentForAccessibility = child.getParentForAccessibility();

        // The parent is set only when the accessibility parent is a View; otherwise the node's
        // parent is left untouched.
        if (parentForAccessibility instanceof View) {
            info.parentVirtualId = -1;
            accessibilityNodeInfo.setParent((View) parentForAccessibility);
        }

        PersistentMap layer = slidingPaneLayout;
        int count = layer.getChildCount();

        // Example: with three children where the second is dimmed and the third is GONE, only the
        // first is added. Each added child is forced to importance 1
        // (IMPORTANT_FOR_ACCESSIBILITY_YES) so that services do not skip it.
        for (int i = 0; i < count; i++) {
            View childAt = layer.getChildAt(i);

            if (!layer.isDimmed(childAt)) {
                if (childAt.getVisibility() == View.VISIBLE) {
                    childAt.setImportantForAccessibility(1);
                    accessibilityNodeInfo.addChild(childAt);
                }
            }
        }
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(
            ViewGroup host, View child, AccessibilityEvent event) {
        // Order matters here: for a dimmed child the wrapped delegate is never called and false
        // blocks the event; otherwise the delegate's answer is returned.
        return !slidingPaneLayout.isDimmed(child) && originalDelegate.onRequestSendAccessibilityEvent(host, child, event);
    }
}
