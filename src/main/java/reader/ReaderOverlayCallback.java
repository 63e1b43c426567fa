/*
 * A no-argument Kotlin callback whose action depends on kind. Kind 0 rebuilds the pager state of
 * the held ReaderMode and scrolls back to the page it was on. Any other kind pushes the navigation
 * settings from the mode's config to the navigation overlay view. Both branches return Unit, as
 * Function0 requires.
 */
package reader;

import app.bridge.ComponentBase;

import app.ui9.ResourceTintHelper;

import settings.ReaderConfig;

import eu.kanade.tachiyomi.ui.reader.ReaderNavigationOverlayView;
import eu.kanade.tachiyomi.util.system.LocaleUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import paging.DayItem;

public final class ReaderOverlayCallback implements Function0 {
    /**
     * Chooses the branch in invoke: 0 is the pager refresh, and every other value is the overlay
     * update.
     */
    public final int kind;
    public final ReaderMode mode;

    public ReaderOverlayCallback(ReaderMode readerMode, int kind) {
        this.kind = kind;
        this.mode = readerMode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Rebuilds the pager state with a fresh context and returns to the current page.
                ReaderMode readerMode = this.mode;
                DayItem dayItem = readerMode.dayItem;
                // Read before setState so the same page can be scrolled back to once the state has
                // been reapplied.
                int currentPosition = dayItem.currentPosition;
                ReaderState readerState = readerMode.state;
                // The state gets a fresh localized context from the activity before it is set on
                // the pager again.
                readerState.context2 = LocaleUtils.localizedContext(readerState.host.activity);
                dayItem.setState(readerState);
                dayItem.pendingRestore = false;
                dayItem.smoothScrollToPosition(currentPosition, 0, false, false);
                return Unit.INSTANCE;
            }
            default: {
                ReaderMode readerMode2 = this.mode;
                ReaderConfig readerConfig = readerMode2.config;
                // Navigation counts as enabled if either volume keys or tap zones are on, and only
                // both off disables it.
                boolean navigationEnabled = readerConfig.volumeKeys || readerConfig.tapZones;
                // The overlay view is reached through the tint helper's checkableIds field, cast
                // to the navigation overlay type.
                ResourceTintHelper tintHelper = readerMode2.activity.getTintHelper();
                ComponentBase overlayState = readerMode2.config.overlayState;
                ((ReaderNavigationOverlayView) tintHelper.checkableIds).setNavigation(overlayState, navigationEnabled);
                return Unit.INSTANCE;
            }
        }
    }
}
