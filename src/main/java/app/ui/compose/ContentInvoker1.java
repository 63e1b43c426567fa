/*
 * Captures every argument of one ImageDrawer.drawContent call so that the call can be replayed
 * later as a two-argument function. The constructor stores the values in final fields. invoke
 * receives a Composer and an Integer, reads the fields back into locals and forwards them in the
 * same order. It also passes the Composer and a changed-flags word derived from the stored flags,
 * then returns Unit.
 */
package app.ui.compose;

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

public final class ContentInvoker1 implements Function2 {
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final LazyListState colors;
    public final PaddingValues shape;
    public final boolean enabled;
    public final boolean checked;
    public final boolean interactive;
    public final InteractionSource interactionSource;
    public final Indication indication;
    public final HorizontalAlignment elevation;
    public final ContentPadding content;
    public final Function1 contentBuilder;
    /**
     * Changed-flags word recorded with the call; invoke sets its lowest bit before passing it
     * through ComposeUtils.updateChangedFlags.
     */
    public final int flags;

    public ContentInvoker1(Modifier modifier, Function1 onValueChange, LazyListState lazyState, PaddingValues paddingValues, boolean enabled, boolean checked, boolean interactive, InteractionSource interactionSource, Indication indication, HorizontalAlignment horizontalAlignment, ContentPadding contentPadding, Function1 contentBuilder, int flags) {
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        // Parameters land in fields with other names: lazyState in colors, paddingValues in shape,
        // horizontalAlignment in elevation and contentPadding in content.
        this.colors = lazyState;
        this.shape = paddingValues;
        this.enabled = enabled;
        this.checked = checked;
        this.interactive = interactive;
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.elevation = horizontalAlignment;
        this.content = contentPadding;
        this.contentBuilder = contentBuilder;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ((Integer) o1).getClass();
        // OR-ing with 1 always sets bit 0, so stored flags of 6 become 7 and flags of 7 stay 7
        // before the update call.
        int changedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
        Modifier modifier = this.modifier;
        Function1 onValueChange = this.onValueChange;
        LazyListState lazyState = this.colors;
        PaddingValues paddingValues = this.shape;
        boolean enabled = this.enabled;
        boolean checked = this.checked;
        boolean interactive = this.interactive;
        InteractionSource interactionSource = this.interactionSource;
        Indication indication = this.indication;
        HorizontalAlignment horizontalAlignment = this.elevation;
        ContentPadding contentPadding = this.content;
        Function1 contentBuilder = this.contentBuilder;
        // The first argument must be the Composer, because any other type fails this cast.
        ImageDrawer.drawContent(modifier, onValueChange, lazyState, paddingValues, enabled, checked, interactive, interactionSource, indication, horizontalAlignment, contentPadding, contentBuilder, (Composer) o, changedFlags);
        return Unit.INSTANCE;
    }
}
