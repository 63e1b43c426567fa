/*
 * Captures a plain-string text layout's arguments and replays them through ImageDrawer.basicText
 * when invoked with a composer. It is the String counterpart of the annotated-text invoker,
 * without spans or a draw callback.
 */
package app.textlayout;

import textstyle.TextStyle;

import app.ui.compose.ImageDrawer;
import runtime.ComposeUtils;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifier.Modifier;

public final class TextLayoutInvoker implements Function2 {
    public final String text;
    public final TextStyle resolver;
    public final Modifier textStyle;
    public final long color;
    public final long fontSize;
    public final long letterSpacing;
    public final int overflow;
    public final long shadow;
    public final int maxLines;
    public final boolean softWrap;
    public final int minLines;
    public final int placeholderCount;
    public final int flags;

    public TextLayoutInvoker(String text, TextStyle resolver, Modifier textStyle, long color,
                      long fontSize, long letterSpacing, int overflow, long shadow,
                      int maxLines, boolean softWrap, int minLines, int placeholderCount,
                      int jIndex, int flags) {
        this.text = text;
        this.resolver = resolver;
        this.textStyle = textStyle;
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.overflow = overflow;
        this.shadow = shadow;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.minLines = minLines;
        this.placeholderCount = placeholderCount;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        // The first flag word is always updateChangedFlags(1), whatever was captured. Only flags
        // travels with the stored arguments.
        int $force = ComposeUtils.updateChangedFlags(1);
        ImageDrawer.basicText(text, resolver, textStyle, color, fontSize, letterSpacing, overflow, shadow, maxLines, softWrap, minLines, placeholderCount, composer1, $force, flags);
        return Unit.INSTANCE;
    }
}
