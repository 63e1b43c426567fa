/*
 * Captures a modifier, tint, size and icon index so a Composer can later draw the icon through
 * ImageDrawer.drawIcon.
 */
package app.links.ui;

import app.ui.compose.ImageDrawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import runtime.Composer;

import ui.Modifier;

public final class IconLambda implements Function2 {
    public final Modifier modifier;

    public final long tint;

    public final float size;
    public final int changedBits;
    public final int iconIndex;

    public IconLambda(Modifier modifier, long tint, float size, int changedBits, int iconIndex) {
        this.modifier = modifier;
        this.tint = tint;
        this.size = size;
        this.changedBits = changedBits;
        this.iconIndex = iconIndex;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // drawIcon takes size first and the modifier last; the mask is changedBits with bit 0 set,
        // e.g. 2 becomes 3, and the Integer argument is ignored.
        ImageDrawer.drawIcon(size, ComposeUtils.changedMask(changedBits | 1), iconIndex, tint, composer, modifier);
        return Unit.INSTANCE;
    }
}
