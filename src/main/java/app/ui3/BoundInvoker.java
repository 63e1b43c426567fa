/*
 * Holds the arguments of one ScreenDefaults.ClickableIcon call so the call can be run later as a
 * function of a composer and a changed value. invoke ignores its own changed argument and returns
 * Unit after a single call.
 */
package app.ui3;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BoundInvoker implements Function2 {
    public final String title;
    public final ImageVector icon;
    public final long tint;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changed;
    public final int flags;

    public BoundInvoker(String title, ImageVector imageVector, long tint, Function0 onClick, Function0 onLongClick, int changed, int flags) {
        this.title = title;
        this.icon = imageVector;
        this.tint = tint;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 0 is ORed into the captured changed mask before updateChangedFlags, while the second
        // mask, flags, is passed on untouched; for example a captured 4 goes in as 5.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int flags = this.flags;
        ScreenDefaults.ClickableIcon(this.title, this.icon, this.tint, this.onClick, this.onLongClick, (Composer) composer, updatedFlags, flags);
        return Unit.INSTANCE;
    }
}
