/*
 * Bundles five reader activity actions as no-argument lambdas, chosen by kind. Kinds 0 and 1 show
 * or hide the reader menu. Kind 2 reports whether the display has a cutout. Kind 3 builds an
 * insets controller over the activity window and root view. Any other kind flips the auto-toggle
 * setting that matches the current orientation and shows a toast with the new state. Each invoke
 * reads the activity it was built with, so its window and binding must already exist.
 */
package app.reader.activity;

import android.os.Build;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.notify.AutoIconProvider;
import eu.kanade.tachiyomi.ui.reader.ReaderActivity;
import eu.kanade.tachiyomi.util.system.LocaleUtils;
import insets.InsetsController;
import readerconfig.ReaderOrientation;
import readerconfig.ReaderOrientationCompanion;
import readerconfig.ReaderOrientationPortrait;
import readerconfig.SessionManager;
import strings.StringIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReaderActionZero0 implements Function0 {
    public final int kind;
    public final ReaderActivity activity;

    public ReaderActionZero0(ReaderActivity readerActivity, int i) {
        this.kind = i;
        this.activity = readerActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean hasCutout;
        ReaderActivity readerActivity = this.activity;
        switch (this.kind) {
            case 0:
                ReaderActivityCompanion companion = ReaderActivity.Companion;
                readerActivity.setMenuVisibility(true);
                return Unit.INSTANCE;
            case 1:
                ReaderActivityCompanion companion2 = ReaderActivity.Companion;
                readerActivity.setMenuVisibility(false);
                return Unit.INSTANCE;
            case 2:
                ReaderActivityCompanion companion3 = ReaderActivity.Companion;
                // DisplayCutout exists only from API level 28, so older devices always report no
                // cutout.
                if (Build.VERSION.SDK_INT >= 28) {
                    WindowInsets rootWindowInsets = readerActivity.getWindow().getDecorView().getRootWindowInsets();
                    // Root insets are null until the decor view is attached, which also yields
                    // false.
                    hasCutout = (rootWindowInsets != null ? rootWindowInsets.getDisplayCutout() : null) != null;
                } else {
                    hasCutout = false;
                }
                // The boolean is boxed, so callers receive a Boolean instead of Unit.
                return hasCutout;
            case 3:
                ReaderActivityCompanion companion4 = ReaderActivity.Companion;
                // The binding root is cast to FrameLayout, so a root of another layout type throws
                // here.
                return new InsetsController(readerActivity.getWindow(), (FrameLayout) readerActivity.getBinding().root);
            default:
                ReaderActivityCompanion companion5 = ReaderActivity.Companion;
                ReaderViewModel readerViewModel = readerActivity.getViewModel();
                ReaderOrientationCompanion readerOrientationCompanion = ReaderOrientation.Companion;
                // The orientation flag from the view model is mapped to a ReaderOrientation to
                // choose which setting to flip.
                int orientationFlag = readerViewModel.getOrientation(true);
                readerOrientationCompanion.getClass();
                ReaderOrientation orientation = ReaderOrientationCompanion.fromFlag(orientationFlag);
                SessionManager sessionManager = readerViewModel.sessionManager;
                // Portrait orientations flip the portrait setting and all others flip the
                // non-portrait one; toggle returns the new value that the toast reports.
                boolean enabled = orientation.kind instanceof ReaderOrientationPortrait ? AutoIconProvider.toggle(sessionManager.portraitToggle()) : AutoIconProvider.toggle(sessionManager.nonPortraitToggle());
                Toast toast = readerActivity.toggleToast;
                // Cancelling the earlier toast stops rapid toggles from queuing one toast after
                // another.
                if (toast != null) {
                    toast.cancel();
                }
                readerActivity.toggleToast = LocaleUtils.toast(readerActivity, enabled ? StringIds.toggledOn : StringIds.toggledOff, 6);
                return Unit.INSTANCE;
        }
    }
}
