/*
 * Captures the complete argument set for an annotated-text composable and replays it through
 * ImageDrawer.basicAnnotatedText whenever it is invoked with a composer. Invoking it lets the same
 * text be recomposed with identical parameters. Only the composer comes from the call itself; the
 * changed values are rebuilt from the captured flags.
 */
package app.textlayout;

import textstyle.AnnotatedText;
import textstyle.TextStyle;

import app.ui.compose.ImageDrawer;
import runtime.ComposeUtils;
import runtime.Composer;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import modifier.Modifier;

public final class TextCustomInvoker implements Function2 {
    public final AnnotatedText paragraphStyle;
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
    public final Map spans;
    public final Function1 onDraw;
    public final int flagsA;
    public final int flagsB;
    public final int flags;

    public TextCustomInvoker(AnnotatedText paragraphStyle, TextStyle resolver, Modifier textStyle, long color,
                      long fontSize, long letterSpacing, int overflow, long shadow,
                      int maxLines, boolean softWrap, int minLines, int placeholderCount, Map spans,
                      Function1 onDraw, int flagsA, int flagsB, int flags) {
        this.paragraphStyle = paragraphStyle;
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
        this.spans = spans;
        this.onDraw = onDraw;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        // ORing in 1 sets the low bit of the first flag word before conversion. For example,
        // flagsA 6 becomes 7.
        int $force = ComposeUtils.updateChangedFlags(flagsA | 1);
        // The second flag word is converted without that extra bit, and flags is passed through
        // unchanged as the final argument.
        int $I_flags = ComposeUtils.updateChangedFlags(flagsB);
        ImageDrawer.basicAnnotatedText(paragraphStyle, resolver, textStyle, color, fontSize, letterSpacing, overflow, shadow, maxLines, softWrap, minLines, placeholderCount, spans, onDraw, composer1, $force, $I_flags, flags);
        return Unit.INSTANCE;
    }
}
