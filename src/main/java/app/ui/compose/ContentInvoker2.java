/*
 * Holds the arguments of one AppThemeApplier.LibraryScreen call and replays that call when invoked
 * with a Composer and an Integer. The constructor copies sixteen values into final fields. invoke
 * reads fourteen of them back in order and forwards them with the Composer. It builds two
 * changed-flags words from the last two int fields, then returns Unit.
 */
package app.ui.compose;

import app.lambdas.InteractionSource;
import app.serialization.SerializedNode;

import layout.HorizontalAlignment;
import layout.PaddingValues;

import lazy.LazyListState;

import runtime.Composer;
import runtime.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import composable.ComposableLambda;

import ui.padding.ContentPadding;
import ui.padding.Indication;

import modifier.Modifier;

public final class ContentInvoker2 implements Function2 {
    public final SerializedNode node;
    public final Modifier modifier;
    public final LazyListState colors;
    public final PaddingValues shape;
    public final boolean enabled;
    public final boolean checked;
    public final boolean interactive;
    public final InteractionSource interactionSource;
    public final Indication indication;
    public final HorizontalAlignment elevation;
    public final ContentPadding content;
    public final Function1 onValueChange;
    public final ComposableLambda label;
    public final String text;
    /**
     * Despite its name, this value is used only as the first flags word: invoke ORs it with 1
     * before ComposeUtils.updateChangedFlags.
     */
    public final int iconRes;
    /**
     * Second flags word, passed to ComposeUtils.updateChangedFlags without any bit changed.
     */
    public final int tint;

    public ContentInvoker2(SerializedNode serializedNode, Modifier modifier, LazyListState lazyState, PaddingValues paddingValues, boolean enabled, boolean checked, boolean interactive, InteractionSource interactionSource, Indication indication, HorizontalAlignment horizontalAlignment, ContentPadding contentPadding, Function1 onValueChange, ComposableLambda label, String text, int iconRes, int tint) {
        this.node = serializedNode;
        this.modifier = modifier;
        // Parameters are stored under different field names: lazyState goes to colors,
        // paddingValues to shape, horizontalAlignment to elevation and contentPadding to content.
        this.colors = lazyState;
        this.shape = paddingValues;
        this.enabled = enabled;
        this.checked = checked;
        this.interactive = interactive;
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.elevation = horizontalAlignment;
        this.content = contentPadding;
        this.onValueChange = onValueChange;
        this.label = label;
        this.text = text;
        this.iconRes = iconRes;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ((Integer) o1).getClass();
        SerializedNode serializedNode = this.node;
        Modifier modifier = this.modifier;
        LazyListState lazyState = this.colors;
        PaddingValues paddingValues = this.shape;
        boolean enabled = this.enabled;
        boolean checked = this.checked;
        boolean interactive = this.interactive;
        InteractionSource interactionSource = this.interactionSource;
        Indication indication = this.indication;
        HorizontalAlignment horizontalAlignment = this.elevation;
        ContentPadding contentPadding = this.content;
        Function1 onValueChange = this.onValueChange;
        ComposableLambda label = this.label;
        String text = this.text;
        // Example: iconRes 4 and tint 0 yield updateChangedFlags(5) and updateChangedFlags(0). The
        // Composer cast throws for any other first-argument type.
        AppThemeApplier.LibraryScreen(serializedNode, modifier, lazyState, paddingValues, enabled, checked, interactive, interactionSource, indication, horizontalAlignment, contentPadding, onValueChange, label, text, (Composer) o, ComposeUtils.updateChangedFlags(this.iconRes | 1), ComposeUtils.updateChangedFlags(this.tint));
        return Unit.INSTANCE;
    }
}
