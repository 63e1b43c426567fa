/*
 * Replays either BrowseContent.ListContent or ControlsKt.ClickableSurface from values captured at
 * construction. The fields are typed Object or Function so that both constructors can share them.
 * Each constructor stores its arguments in a fixed field order, and invoke casts the fields back
 * in that same order for the composable the index selects. Both paths use the composer passed in,
 * and change bits derived from the stored flags.
 */
package app.lazylist2;

import b2.a1;

import app.ui6.ControlsKt;
import controls.SurfaceColors;
import controls.ThemeHolder;

import app.lambdas.mc_2;

import h0.b2_2;
import h0.z1_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import listing.ListingModel;

import options.DisplayOptions;

public final class ScreenContentRenderer
  implements Function2 {
    // Selects the composable that is invoked again: 0 to 2 the list content, 3 the clickable surface.
    public final int index;
    public final Object owner;
    public final Object callback;
    public final Object handler;
    public final boolean enabled;
    public final Object options;
    public final Object style;
    public final Object layout;
    public final Object decoration;
    public final Object extra;
    public final Function content;
    /**
     * Change bits from the original call; invoke ORs in 1 and passes the result through i1.e_2.M
     * before the replay, so flags 2 reaches M as 3.
     */
    public final int flags;
    /**
     * Forwarded unchanged as the final argument of whichever composable runs.
     */
    public final int defaultFlags;

    /**
     * Fills the shared fields for ClickableSurface and fixes index at 3. onClick goes into owner,
     * modifier into callback, onLongClick into handler, and so on, matching the casts in the
     * default branch of invoke.
     */
    public ScreenContentRenderer(Function0 onClick, u1.q_2 modifier, Function0 onLongClick, boolean enabled, g0.n_2 source, ThemeHolder theme, a1 shape, SurfaceColors colors, b2_2 extra, Function3 content, int flags, int defaultFlags) {
        this.index = 3;
        this.owner = onClick;
        this.callback = modifier;
        this.handler = onLongClick;
        this.enabled = enabled;
        this.options = source;
        this.style = theme;
        this.layout = shape;
        this.decoration = colors;
        this.extra = extra;
        this.content = content;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fills the shared fields for ListContent. itemContent lands in decoration, onClick in extra
     * and onLongClick in content. The index passed here must be 0, 1 or 2, since any other value
     * routes invoke to the surface branch, which casts these fields to the surface parameter
     * types.
     */
    public ScreenContentRenderer(ListingModel model, e6.c_2 loader, j0.c_2 listState, DisplayOptions options, mc_2 behavior, z1_2 contentPadding, Function2 itemContent, boolean enabled, Function1 onClick, Function1 onLongClick, int flags, int defaultFlags, int index) {
        this.index = index;
        this.owner = model;
        this.callback = loader;
        this.handler = listState;
        this.options = options;
        this.style = behavior;
        this.layout = contentPadding;
        this.decoration = itemContent;
        this.enabled = enabled;
        this.extra = onClick;
        this.content = onLongClick;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Casts the first argument to the composer type; the changedFlags argument is never read.
     */
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Cases 0, 1 and 2 make the identical ListContent call, so among them the index does not
        // change the result.
        switch (this.index) {
            case 0: {
                i1.n_2 group = (i1.n_2)composer;
                int changed = i1.e_2.M(this.flags | 1);
                BrowseContent.ListContent((ListingModel)this.owner, (e6.c_2)this.callback, (j0.c_2)this.handler, (DisplayOptions)this.options, (mc_2)this.style, (z1_2)this.layout, (Function2)this.decoration, this.enabled, (Function1)this.extra, (Function1)this.content, group, changed, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                i1.n_2 group = (i1.n_2)composer;
                int changed = i1.e_2.M(this.flags | 1);
                BrowseContent.ListContent((ListingModel)this.owner, (e6.c_2)this.callback, (j0.c_2)this.handler, (DisplayOptions)this.options, (mc_2)this.style, (z1_2)this.layout, (Function2)this.decoration, this.enabled, (Function1)this.extra, (Function1)this.content, group, changed, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                i1.n_2 group = (i1.n_2)composer;
                int changed = i1.e_2.M(this.flags | 1);
                BrowseContent.ListContent((ListingModel)this.owner, (e6.c_2)this.callback, (j0.c_2)this.handler, (DisplayOptions)this.options, (mc_2)this.style, (z1_2)this.layout, (Function2)this.decoration, this.enabled, (Function1)this.extra, (Function1)this.content, group, changed, this.defaultFlags);
                return Unit.INSTANCE;
            }
            // Any index outside 0 to 2 lands here, including the 3 set by the first constructor.
            default: {
                i1.n_2 group = (i1.n_2)composer;
                int changed = i1.e_2.M(this.flags | 1);
                ControlsKt.ClickableSurface((Function0)this.owner, (u1.q_2)this.callback, (Function0)this.handler, this.enabled, (g0.n_2)this.options, (ThemeHolder)this.style, (a1)this.layout, (SurfaceColors)this.decoration, (b2_2)this.extra, (Function3)this.content, group, changed, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
