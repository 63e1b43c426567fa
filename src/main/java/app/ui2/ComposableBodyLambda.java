package app.ui2;

import androidx.compose.foundation.ScrollState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A Compose restart lambda that captures every argument of one AppBarComponents.ContentSurface
 * call, so the runtime can call it again with a fresh composer and redraw that surface. On invoke,
 * the composer argument is cast, the incoming int is unboxed but ignored, and the stored flags are
 * recomputed before the stored values are forwarded. Field names do not match their contents:
 * theme holds the modifier, shape holds the scroll state and typography holds the popup
 * properties.
 */
public final class ComposableBodyLambda implements Function2 {
    public final boolean enabled;
    public final Function0 content;
    public final androidx.compose.ui.Modifier theme;
    public final long backgroundColor;
    public final ScrollState shape;
    public final androidx.compose.ui.window.PopupProperties typography;
    public final Function3 body;
    public final int flags;
    public final int changed;

    public ComposableBodyLambda(boolean enabled, Function0 content, androidx.compose.ui.Modifier modifier, long backgroundColor, ScrollState shape, androidx.compose.ui.window.PopupProperties typography, Function3 composableLambda, int flags, int changed) {
        this.enabled = enabled;
        this.content = content;
        this.theme = modifier;
        this.backgroundColor = backgroundColor;
        this.shape = shape;
        this.typography = typography;
        this.body = composableLambda;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets the low bit of the stored flags before updateChangedFlags, while the changed field
        // is forwarded as it is.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function3 composableLambda = this.body;
        AppBarComponents.ContentSurface(this.enabled, this.content, this.theme, this.backgroundColor, this.shape, this.typography, composableLambda, composer, changedFlags, this.changed);
        return Unit.INSTANCE;
    }
}
