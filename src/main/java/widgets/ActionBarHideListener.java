/*
 * Animation-end callback for an action bar host, with behavior chosen by mode. Mode 0 finishes a
 * hide: it resets translations, hides the container, ends its transition state, runs any deferred
 * action-mode destroy callback once, and asks the overlay layout to reapply insets. Any other mode
 * only clears the current animation and requests a relayout of the container.
 */
package widgets;

import android.view.View;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarOverlayLayout;

import actions.ActionModeCallback;
import app.account2.StringResources;

import java.util.WeakHashMap;

import viewcompat.ViewCompat;
import viewcompat.ViewHelper;

public final class ActionBarHideListener extends StringResources {

    public final int mode;
    public final DefaultSource host;

    public ActionBarHideListener(DefaultSource view, int mode) {
        super();
        this.mode = mode;
        this.host = view;
    }

    @Override
    public final void onAnimationEnd() {
        DefaultSource actionBar = this.host;

        switch(this.mode) {
            case 0:
                View view;
                // Translation is reset only when content animations are on and a content view
                // exists. The container's translation reset is gated the same way.
                if(actionBar.contentAnimations && (view = actionBar.contentView) != null) {
                    view.setTranslationY(0.0F);
                    actionBar.containerView.setTranslationY(0.0F);
                }
                // 8 is View.GONE, so the hidden container takes no layout space.
                actionBar.containerView.setVisibility(8);
                ActionBarContainer container = actionBar.containerView;
                container.mIsTransitioning = false;
                container.setDescendantFocusability(262144);
                // Clears the reference to the finished animation.
                actionBar.currentShowAnim = null;
                // The deferred callback and its action mode are cleared right after the call, so a
                // later animation end cannot run them a second time.
                ActionModeCallback callback = actionBar.deferredModeDestroyCallback;
                if(callback != null) {
                    callback.onDestroyActionMode(actionBar.deferredDestroyActionMode);
                    actionBar.deferredDestroyActionMode = null;
                    actionBar.deferredModeDestroyCallback = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = actionBar.overlayLayout;
                // Insets are reapplied only when an overlay layout is attached.
                if(actionBarOverlayLayout != null) {
                    WeakHashMap weakHashMap = ViewCompat.animatorMap;
                    ViewHelper.requestApplyInsets(actionBarOverlayLayout);
                }
                return;
            default:
                // Clears the finished animation before asking the container to lay out again.
                actionBar.currentShowAnim = null;
                actionBar.containerView.requestLayout();
                return;
        }
    }
}
