/*
 * Captures a StyledString, Modifier and TextStyle so a Composer can draw them later as a banner;
 * kind 0 routes to Banner.styled and any other value to Banner.plain.
 */
package app.links.ui;

import banner.Banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import runtime.Composer;

import text.StyledString;
import text.TextStyle;

import ui.Modifier;

public final class BarLambda implements Function2 {
    public final StyledString painter;

    public final Modifier modifier;
    public final TextStyle colors;

    /**
     * Changed bits fixed at construction and reused on each invocation; the Integer passed to
     * invoke does not replace them.
     */
    public final int changed;
    public final int kind;

    public BarLambda(StyledString painter, Modifier modifier, TextStyle colors, int changed, int kind) {
        this.kind = kind;
        this.painter = painter;
        this.modifier = modifier;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0: {
                Composer composer0 = (Composer) o;
                ((Integer) o2).intValue();
                // Bit 0 is forced on before ComposeUtils.changedMask, so a stored changed of 4 is
                // sent as 5.
                Banner.styled(painter, modifier, colors, composer0, ComposeUtils.changedMask(changed | 1));
                return Unit.INSTANCE;
            }
            default:
                Composer composer = (Composer) o;
                ((Integer) o2).intValue();
                Banner.plain(painter, modifier, colors, composer, ComposeUtils.changedMask(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
