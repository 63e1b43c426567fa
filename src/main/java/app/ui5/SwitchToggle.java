/*
 * Click action for a toggle: when enabled, it reports the opposite of the captured checked value,
 * so checked true sends false.
 */
package app.ui5;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class SwitchToggle implements Function0 {
    public final boolean $checked;
    public final boolean $enabled;
    public final Function1 $onCheckedChange;

    public SwitchToggle(boolean enabled, boolean checked, Function1 onCheckedChange) {
        this.$enabled = enabled;
        this.$onCheckedChange = onCheckedChange;
        this.$checked = checked;
    }

    @Override
    public final Object invoke() {
        // When the toggle is disabled, the callback is not called, but Unit is still returned.
        if (this.$enabled) {
            this.$onCheckedChange.invoke(Boolean.valueOf(!this.$checked));
        }
        return Unit.INSTANCE;
    }
}
