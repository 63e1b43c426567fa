/*
 * Runs one of three follow-up steps on the reader navigation overlay, typically after an
 * animation, chosen by kind. Kind 0 hides the view and drops its animator reference. Kind 1 makes
 * the view visible. Any other kind only clears the animator.
 */
package app.reader.activity;

import eu.kanade.tachiyomi.ui.reader.ReaderNavigationOverlayView;

public final class OverlayRunnable implements Runnable {
    public final int kind;
    public final ReaderNavigationOverlayView view;

    public OverlayRunnable(ReaderNavigationOverlayView readerNavigationOverlayView, int i) {
        this.kind = i;
        this.view = readerNavigationOverlayView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReaderNavigationOverlayView readerNavigationOverlayView = this.view;
        switch (this.kind) {
            case 0:
                int flags = ReaderNavigationOverlayView.STATE_FLAGS;
                // 8 is View.GONE, so the hidden overlay also takes no layout space.
                readerNavigationOverlayView.setVisibility(8);
                readerNavigationOverlayView.animator = null;
                return;
            case 1:
                int flags2 = ReaderNavigationOverlayView.STATE_FLAGS;
                // 0 is View.VISIBLE.
                readerNavigationOverlayView.setVisibility(0);
                return;
            default:
                // Clearing the animator leaves visibility as it was.
                readerNavigationOverlayView.animator = null;
                return;
        }
    }
}
