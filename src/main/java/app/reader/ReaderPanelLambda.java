/*
 * A Function2 that calls DayItem.content with eight stored values and a composer. It ignores the
 * incoming changed mask apart from unboxing it, and passes flags computed from the constant 1.
 */
package app.reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import runtime.Composer;

import theme.AccentTheme;
import theme.ThemeMode;

public final class ReaderPanelLambda implements Function2 {
    public final long timeoutMillis;
    public final Function0 onDismiss;
    public final boolean enabled;
    public final AccentTheme state;
    public final Function0 onRetry;
    public final Function0 onOpen$inlined;
    public final Function0 onClose$inlined;
    public final ThemeMode model;

    /**
     * Argument order differs from field order, but the last two Function0 values go to onClose and
     * onOpen and are passed last in that same order.
     */
    public ReaderPanelLambda(long timeoutMillis, AccentTheme accentTheme, Function0 onRetry, ThemeMode themeMode, Function0 onDismiss, boolean enabled, Function0 onClose, Function0 onOpen, int changed) {
        this.timeoutMillis = timeoutMillis;
        this.state = accentTheme;
        this.onRetry = onRetry;
        this.model = themeMode;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.onClose$inlined = onClose;
        this.onOpen$inlined = onOpen;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        AccentTheme accentTheme = this.state;
        Function0 onClose = this.onClose$inlined;
        Function0 onOpen = this.onOpen$inlined;
        DayItem.content(this.timeoutMillis, accentTheme, this.onRetry, this.model, this.onDismiss, this.enabled, onClose, onOpen, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
