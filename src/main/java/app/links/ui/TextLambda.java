/*
 * Draws the captured text in its TextStyle, coloured from the current placeholder colours, on a
 * clickable modifier built with the captured ButtonShape, or skips the group when the flags show
 * nothing changed and the composer is skipping.
 */
package app.links.ui;

import androidx.compose.foundation.layout.a_2;

import bookmarks.BookmarkBorderCache;

import buttons.ButtonShape;

import app.ui.compose.ImageDrawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import placeholder.state.PlaceholderColors;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ProvidableCompositionLocal;

import text.TextStyle;

import theme.ThemeLocals;

import ui.Modifier;
import ui.ModifierCompanion;

public final class TextLambda implements Function2 {
    public final ButtonShape padding;
    public final String text;
    public final TextStyle fontStyle;

    public TextLambda(ButtonShape padding, String text, TextStyle fontStyle) {
        this.padding = padding;
        this.text = text;
        this.fontStyle = fontStyle;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer c = (Composer) o;
        int flags = ((Number) o2).intValue();
        // Recompose unless nothing changed and the composer can skip
        if ((flags & 3) != 2 || !((ComposerImpl) c).getSkipping()) {
            ProvidableCompositionLocal placeholderColors = ThemeLocals.placeholderColors;
            ComposerImpl composer = (ComposerImpl) c;
            // The colour is read from ThemeLocals.placeholderColors on every pass that draws, not
            // captured at construction.
            long color = ((PlaceholderColors) composer.consume(placeholderColors)).color;
            // The interaction source is obtained with the composer before being given to
            // clickableWith on the empty ModifierCompanion.
            Modifier clicked = BookmarkBorderCache.clickableWith(ModifierCompanion.INSTANCE, BookmarkBorderCache.rememberInteractionSource(composer));
            // padding is the ButtonShape field; it reaches drawText only through this modifier.
            Modifier modifier = a_2.m(clicked, padding);
            ImageDrawer.drawText(text, fontStyle, modifier, color, 0L, 0L, 0, 0L, 0, false, 0, 0, composer, 0, 0x1FFF0);
        } else {
            ((ComposerImpl) c).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
