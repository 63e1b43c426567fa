/*
 * Captures a label, icon, text style, two sizes and a shape so a Composer can later render them
 * through TextComposer.composeChip; it has no kind field, so invoke has a single path.
 */
package app.links.ui;

import app.compose.ComposeShape;

import headers.HeaderData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import runtime.Composer;

import text.TextStyle;

import textcomposer.TextComposer;

public final class ChipLambda implements Function2 {
    public final String label;
    public final HeaderData icon;

    public final TextStyle textStyle;
    public final int width;
    public final int height;

    public final ComposeShape shape;
    public final int changed;

    public ChipLambda(String label, HeaderData icon, TextStyle textStyle, int width, int height, ComposeShape shape, int changed) {
        this.label = label;
        this.icon = icon;
        this.textStyle = textStyle;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer1 = (Composer) o;
        ((Integer) o2).intValue();
        // The Integer argument is ignored; the mask is built from the captured changed bits with
        // bit 0 forced on, so 6 is sent as 7.
        TextComposer.composeChip(label, icon, textStyle, width, height, shape, composer1, ComposeUtils.changedMask(changed | 1));
        return Unit.INSTANCE;
    }
}
