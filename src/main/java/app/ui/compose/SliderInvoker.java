/*
 * Stores the arguments of one AppThemeApplier.LibraryItem call and replays it when invoked with a
 * Composer and an Integer. It forwards the nine stored values in order and returns Unit.
 */
package app.ui.compose;

import app.lambdas.AppTextStyles;
import app.lambdas.InteractionSource;

import community2.MultiActionRunner;

import runtime.Composer;
import runtime.ComposeUtils;

import slider.SliderState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.padding.ContentPadding;
import ui.padding.Indication;

public final class SliderInvoker implements Function2 {
    public final SliderState slider;
    public final boolean enabled;
    public final boolean checked;
    public final boolean focusable;
    public final InteractionSource interactionSource;
    public final Indication indication;
    public final ContentPadding content;
    public final AppTextStyles elevation;
    public final MultiActionRunner scope;

    /**
     * Only the first nine parameters are kept in fields, and invoke uses nothing else from
     * construction.
     */
    public SliderInvoker(SliderState sliderState, boolean enabled, boolean checked, boolean focusable, InteractionSource interactionSource, Indication indication, ContentPadding contentPadding, AppTextStyles appTextStyles, MultiActionRunner scope, int i) {
        this.slider = sliderState;
        this.enabled = enabled;
        this.checked = checked;
        this.focusable = focusable;
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.content = contentPadding;
        // The AppTextStyles value lives in the field named elevation and is read back from there
        // in invoke.
        this.elevation = appTextStyles;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ((Integer) o1).getClass();
        SliderState sliderState = this.slider;
        boolean enabled = this.enabled;
        boolean checked = this.checked;
        boolean focusable = this.focusable;
        InteractionSource interactionSource = this.interactionSource;
        Indication indication = this.indication;
        ContentPadding contentPadding = this.content;
        AppTextStyles appTextStyles = this.elevation;
        MultiActionRunner scope = this.scope;
        // The flags word is always updateChangedFlags(1), so every replay passes the same value no
        // matter how the instance was built.
        AppThemeApplier.LibraryItem(sliderState, enabled, checked, focusable, interactionSource, indication, contentPadding, appTextStyles, scope, (Composer) o, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
