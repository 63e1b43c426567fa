/*
 * Stores the full argument set of a titled host with icons, surface styling, callbacks and content
 * so that, when a Composer invokes it, CounterUtils.counterFull receives those values in
 * constructor order followed by the composer and two masks.
 */
package app.links.ui;

import composable.ComposableLambda;

import headers.HeaderData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import placeholder.state.PlaceholderColorScheme;
import placeholder.state.PlaceholderElevation;

import runtime.ComposeUtils;
import runtime.Composer;

import surface.SurfaceShape;

public final class ContentHostLambda implements Function2 {
    public final String title;
    public final HeaderData leadingIcon;

    public final HeaderData trailingIcon;

    public final int width;
    public final int height;
    public final int padding;

    public final SurfaceShape shape;
    public final PlaceholderColorScheme colorScheme;

    public final PlaceholderElevation elevation;
    public final Function1 onClick;

    public final Function1 content;
    public final ComposableLambda style;
    public final int changed;
    /**
     * Kept separate from changed because it reaches counterFull as its own mask argument after the
     * changed mask.
     */
    public final int defaultFlags;

    public ContentHostLambda(String title, HeaderData leadingIcon, HeaderData trailingIcon, int width, int height, int padding, SurfaceShape shape, PlaceholderColorScheme colorScheme, PlaceholderElevation elevation, Function1 onClick, Function1 content, ComposableLambda style, int changed, int defaultFlags) {
        this.title = title;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.shape = shape;
        this.colorScheme = colorScheme;
        this.elevation = elevation;
        this.onClick = onClick;
        this.content = content;
        this.style = style;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The Integer argument is unboxed and discarded; both masks come from captured fields.
        Composer c = (Composer) o;
        ((Integer) o2).intValue();
        // Bit 0 is forced on here only; for changed 8 the mask input is 9.
        int changedBits = ComposeUtils.changedMask(changed | 1);
        // defaultFlags goes through ComposeUtils.changedMask as is, with no bit added, so a
        // captured 0 stays 0 going in.
        int defaultMask = ComposeUtils.changedMask(defaultFlags);
        CounterUtils.counterFull(title, leadingIcon, trailingIcon, width, height, padding, shape, colorScheme, elevation, onClick, content, style, c, changedBits, defaultMask);
        return Unit.INSTANCE;
    }
}
