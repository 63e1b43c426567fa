package app.reader.activity;

import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.config.ScreenFunctionReference;
import eu.kanade.tachiyomi.ui.reader.ReaderActivity;
import filter.PreferenceStore;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Keeps the reader window in step with reader preferences for as long as the activity lives. The
 * constructor subscribes to six preference streams: the reader theme, the display profile string,
 * cutout handling, keep-screen-on, custom brightness, and grayscale merged with inverted colors,
 * plus the fullscreen setting. Each stream is wrapped with onEach and started with launchIn in the
 * activity lifecycle scope, so its handler runs on every emitted value and stops when that scope
 * is cancelled. setScreenBrightness applies a level to the window and records it in the view model
 * state.
 */
public final class ReaderScreenController {
    public final int backgroundColor;
    public final ReaderActivity activity;

    public ReaderScreenController(ReaderActivity activity) {
        this.activity = activity;
        // A fixed dark gray, red 32, green 33, blue 37.
        this.backgroundColor = Color.rgb(32, 33, 37);
        // The activity's session manager must be ready before construction, since every stream is
        // read here.
        final Flow themeFlow = activity.sessionManager.readerTheme().changes();
        CardElevation cardElevation = new CardElevation(activity, (kotlin.coroutines.Continuation) null, this);
        FlowKt.launchIn(new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(themeFlow, cardElevation), LifecycleOwnerKt.getLifecycleScope(activity));
        // The display profile defaults to an empty string when no profile is stored.
        final Flow profileFlow = ((PreferenceStore) activity.preferences.preferenceStore).getString("pref_display_profile_key", "").changes();
        DisplayProfileUpdater displayProfileUpdater = new DisplayProfileUpdater(this, (kotlin.coroutines.Continuation) null);
        FlowKt.launchIn(new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(profileFlow, displayProfileUpdater), LifecycleOwnerKt.getLifecycleScope(activity));
        final Flow cutoutFlow = ((PreferenceStore) activity.sessionManager.preferenceStore).getBoolean("cutout_short", true).changes();
        // The reference forwards each boolean emitted for cutout_short, default true, to
        // setCutoutShort on this controller.
        ScreenFunctionReference screenFunctionReference = new ScreenFunctionReference(2, this, ReaderScreenController.class, "setCutoutShort", "setCutoutShort(Z)V", 4, 2);
        FlowKt.launchIn(new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(cutoutFlow, screenFunctionReference), LifecycleOwnerKt.getLifecycleScope(activity));
        final Flow keepScreenOnFlow = ((PreferenceStore) activity.sessionManager.preferenceStore).getBoolean("pref_keep_screen_on_key", true).changes();
        // Keep-screen-on defaults to true, so the screen stays awake unless the preference is
        // turned off.
        ScreenFunctionReference screenFunctionReference2 = new ScreenFunctionReference(2, this, ReaderScreenController.class, "setKeepScreenOn", "setKeepScreenOn(Z)V", 4, 3);
        FlowKt.launchIn(new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(keepScreenOnFlow, screenFunctionReference2), LifecycleOwnerKt.getLifecycleScope(activity));
        final Flow brightnessFlow = ((PreferenceStore) activity.sessionManager.preferenceStore).getBoolean("pref_custom_brightness_key", false).changes();
        // Custom brightness defaults to false.
        ScreenFunctionReference screenFunctionReference3 = new ScreenFunctionReference(2, this, ReaderScreenController.class, "setCustomBrightness", "setCustomBrightness(Z)V", 4, 4);
        FlowKt.launchIn(new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(brightnessFlow, screenFunctionReference3), LifecycleOwnerKt.getLifecycleScope(activity));
        // Merging the two streams lets one handler react whenever either grayscale or inverted
        // colors changes.
        final Flow merge = FlowKt.merge(((PreferenceStore) activity.sessionManager.preferenceStore).getBoolean("pref_grayscale", false).changes(), ((PreferenceStore) activity.sessionManager.preferenceStore).getBoolean("pref_inverted_colors", false).changes());
        PersistentMap persistentMap = new PersistentMap(activity, (kotlin.coroutines.Continuation) null, this);
        FlowKt.launchIn(new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(merge, persistentMap), LifecycleOwnerKt.getLifecycleScope(activity));
        final Flow fullscreenFlow = activity.sessionManager.fullscreen().changes();
        NodeSetter nodeSetter = new NodeSetter(activity, (kotlin.coroutines.Continuation) null);
        FlowKt.launchIn(new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(fullscreenFlow, nodeSetter), LifecycleOwnerKt.getLifecycleScope(activity));
    }

    /**
     * Maps a level to a window brightness: positive values scale by one hundredth, negatives clamp
     * to the small floor 0.01, and zero gives -1, which the window treats as following the system
     * brightness. For example 40 gives 0.4.
     */
    public final void setScreenBrightness(int i) {
        float f = -1.0f;
        if (i > 0) {
            f = i / 100.0f;
        } else if (i < 0) {
            f = 0.01f;
        }
        ReaderActivity readerActivity = this.activity;
        Window window = readerActivity.getWindow();
        // Changes to the returned attributes take effect only once setAttributes applies them.
        WindowManager.LayoutParams attributes = readerActivity.getWindow().getAttributes();
        attributes.screenBrightness = f;
        window.setAttributes(attributes);
        ReaderViewModel viewModel = readerActivity.getViewModel();
        MutableStateFlow state = viewModel.state;
        Object value;
        // Compare-and-set is retried until it succeeds, so a concurrent change to state between
        // the read and the write is not overwritten; i is passed into the copy so state holds the
        // latest level.
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, ReaderViewState.copy((ReaderViewState) value, null, null, false, false, 0, null, null, false, i, 255)));
    }
}
