/*
 * Provides a shared default PageListState and a composable helper that remembers and saves a
 * PagerMeasureState for the current composition.
 */
package lazy.layout;

import app.coroutine.DragState;
import app.ui.compose.ImageDrawer;
import foundation.InitialStateFactory;
import foundation.ScrollTracker;
import runtime.Composer;
import runtime.ComposerConstants;
import runtime.ComposerImpl;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.internal.ContextScope;
import saveable.StateKey;

public abstract class LazyStateFactory {
    /**
     * Fallback state with no measured pages, zero offsets and counts, vertical orientation, and a
     * coroutine scope built on an empty context.
     */
    public static final PageListState DEFAULT_STATE = new PageListState(null, 0, false, 0.0F, new ScrollTracker(1), false, (ContextScope) CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE), 0, AccountSettingsViewModel.DEFAULT_FLING, EmptyList.INSTANCE, 0, 0, 0, DragState.Vertical, 0, 0);

    public static final PagerMeasureState rememberLazyState(int initialIndex, int i, Composer $composer) {
        // Bit 1 of i marks initialIndex as omitted, so it defaults to 0.
        if ((i & 1) != 0) {
            initialIndex = 0;
        }
        ComposerImpl composer = (ComposerImpl) $composer;
        StateKey stateKey = PagerMeasureState.STATE_KEY;
        Object[] inputs = new Object[0];
        // The factory is rebuilt only when initialIndex changes or nothing has been remembered
        // yet. changed(0) always compares the constant 0, so it never forces a rebuild once it is
        // stored.
        boolean changed = composer.changed(initialIndex) | composer.changed(0);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == ComposerConstants.EMPTY) {
            rememberedValue = new InitialStateFactory(initialIndex, 1);
            composer.updateRememberedValue(rememberedValue);
        }
        // Passes an empty inputs array, the state's STATE_KEY and the remembered factory, then
        // casts the result to PagerMeasureState.
        Object state = ImageDrawer.rememberSaveable(inputs, stateKey, null, (Function0) rememberedValue, composer, 0, 4);
        return (PagerMeasureState) state;
    }
}
