/*
 * Holds the arguments of one AppThemeApplier.LibrariesContent call and replays that call when
 * invoked with a Composer and an Integer. The constructor copies fourteen values into final
 * fields. invoke forwards twelve of them in order with the Composer, turns the last two int fields
 * into changed-flags words, and returns Unit.
 */
package app.ui.compose;

import app.collections2.ItemList;
import app.lambdas.InteractionSource;

import layout.HorizontalAlignment;
import layout.PaddingValues;

import lazy.LazyListState;

import runtime.Composer;
import runtime.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.padding.ContentPadding;
import ui.padding.Indication;

import modifier.Modifier;

public final class ContentInvoker3 implements Function2 {
    public final ItemList node;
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
    /**
     * Despite its name, this value serves only as the first flags word; invoke ORs it with 1
     * before ComposeUtils.updateChangedFlags.
     */
    public final int index;
    /**
     * Second flags word, given to ComposeUtils.updateChangedFlags unchanged.
     */
    public final int count;

    public ContentInvoker3(ItemList itemList, Modifier modifier, LazyListState lazyState, PaddingValues paddingValues, boolean enabled, boolean checked, boolean interactive, InteractionSource interactionSource, Indication indication, HorizontalAlignment horizontalAlignment, ContentPadding contentPadding, Function1 onValueChange, int index, int count) {
        this.node = itemList;
        this.modifier = modifier;
        this.colors = lazyState;
        // Field names differ from parameter names: lazyState is kept in colors, paddingValues in
        // shape, horizontalAlignment in elevation and contentPadding in content.
        this.shape = paddingValues;
        this.enabled = enabled;
        this.checked = checked;
        this.interactive = interactive;
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.elevation = horizontalAlignment;
        this.content = contentPadding;
        this.onValueChange = onValueChange;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ((Integer) o1).getClass();
        ItemList itemList = this.node;
        Modifier modifier = this.modifier;
        LazyListState lazyState = this.colors;
        PaddingValues paddingValues = this.shape;
        boolean enabled = this.enabled;
        boolean checked = this.checked;
        boolean interactive = this.interactive;
        InteractionSource interactionSource = this.interactionSource;
        Indication indication = this.indication;
        HorizontalAlignment horizontalAlignment = this.elevation;
        ContentPadding contentPaddingWithMargins = this.content;
        Function1 onValueChange = this.onValueChange;
        // Example: index 2 and count 0 yield updateChangedFlags(3) and updateChangedFlags(0). A
        // first argument that is not a Composer fails its cast.
        AppThemeApplier.LibrariesContent(itemList, modifier, lazyState, paddingValues, enabled, checked, interactive, interactionSource, indication, horizontalAlignment, contentPaddingWithMargins, onValueChange, (Composer) o, ComposeUtils.updateChangedFlags(this.index | 1), ComposeUtils.updateChangedFlags(this.count));
        return Unit.INSTANCE;
    }
}
