/*
 * Freezes the arguments of a button call so a Composer can replay them: kind 0 runs
 * TextComposer.composeButton and any other kind runs composeIconButton, both receiving the same
 * captured values in the same order with the composer inserted after shape.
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

import ui.VerticalAlignment2;

public final class ButtonLambda implements Function2 {
    public final String label;
    public final HeaderData icon;

    public final float size;
    public final TextStyle textStyle;
    public final VerticalAlignment2 modifier;

    public final int width;
    public final int height;
    public final ComposeShape shape;

    public final int changed;
    /**
     * Passed through unchanged as the last argument, whereas changed is adjusted before use.
     */
    public final int defaultFlags;
    /**
     * Selects the callee in invoke: 0 for composeButton, anything else for composeIconButton.
     */
    public final int kind;

    public ButtonLambda(String label, HeaderData icon, float size, TextStyle textStyle, VerticalAlignment2 modifier, int width, int height, ComposeShape shape, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.label = label;
        this.icon = icon;
        this.size = size;
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The Integer second argument is unboxed and dropped in both branches; only the captured
        // flags reach the callee.
        switch (kind) {
            case 0: {
                Composer composer0 = (Composer) o;
                ((Integer) o2).intValue();
                // changed | 1 guarantees bit 0 is set in what ComposeUtils.changedMask receives; a
                // captured 0 becomes 1.
                TextComposer.composeButton(label, icon, size, textStyle, modifier, width, height, shape, composer0, ComposeUtils.changedMask(changed | 1), defaultFlags);
                return Unit.INSTANCE;
            }
            default:
                Composer composer = (Composer) o;
                ((Integer) o2).intValue();
                TextComposer.composeIconButton(label, icon, size, textStyle, modifier, width, height, shape, composer, ComposeUtils.changedMask(changed | 1), defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
