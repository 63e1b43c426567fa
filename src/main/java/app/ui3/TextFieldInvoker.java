/*
 * Holds every argument of one ScreenDefaults.StyledTextField call, from value, label and
 * placeholder through tint, suffix, enabled state, leadingIcon and alignment, and replays it when
 * invoked with a composer. The two masks are captured as well: changed gets bit 0 set and goes
 * through updateChangedFlags, while flags is forwarded as is. invoke ignores its own changed
 * argument and returns Unit.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldInvoker implements Function2 {
    public final String value;
    public final String label;
    public final String placeholder;
    public final long tint;
    public final String suffix;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final androidx.compose.ui.text.style.TextAlign alignStyle;
    public final int changed;
    public final int flags;

    public TextFieldInvoker(String value, String label, String placeholder, long tint, String suffix, boolean enabled, Function2 leadingIcon, androidx.compose.ui.text.style.TextAlign alignStyle, int changed, int flags) {
        this.value = value;
        this.label = label;
        this.placeholder = placeholder;
        this.tint = tint;
        this.suffix = suffix;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.alignStyle = alignStyle;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // For example, a captured changed of 6 becomes 7 before updateChangedFlags, while an odd
        // value such as 7 stays 7.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        androidx.compose.ui.text.style.TextAlign alignStyle = this.alignStyle;
        int flags = this.flags;
        ScreenDefaults.StyledTextField(this.value, this.label, this.placeholder, this.tint, this.suffix, this.enabled, this.leadingIcon, alignStyle, (Composer) composer, updatedFlags, flags);
        return Unit.INSTANCE;
    }
}
