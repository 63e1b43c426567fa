/*
 * A mutable text node for a Glance-style emittable tree. It starts with the companion modifier,
 * empty text, no style and an unlimited line count. Its copy method returns a new node holding the
 * same field values, with the modifier and style shared by reference.
 */
package app.text;

import util.ToStringHelper;

import glance.Emittable;
import glance.GlanceModifier;
import glance.GlanceModifierCompanion;

public final class EmittableText implements Emittable {

    public GlanceModifier modifier = GlanceModifierCompanion.INSTANCE;
    public String text = "";

    public GlanceTextStyle style;

    /**
     * Integer.MAX_VALUE stands for no line limit until a caller sets one.
     */
    public int maxLines = Integer.MAX_VALUE;

    @Override
    public GlanceModifier getModifier() {
        return modifier;
    }

    @Override
    public void setModifier(GlanceModifier value) {
        modifier = value;
    }

    @Override
    public Emittable copy() {
        EmittableText copy = new EmittableText();
        copy.modifier = modifier;
        copy.text = text;
        copy.style = style;
        copy.maxLines = maxLines;
        return copy;
    }

    @Override
    public String toString() {
        // Prints the text, then style, modifier and maxLines in that order. ToStringHelper.finish
        // appends the line count and the closing parenthesis.
        return ToStringHelper.finish(new StringBuilder("EmittableText(").append(text).append(", style=").append(style)
                .append(", modifier=").append(modifier).append(", maxLines="), maxLines, ')');
    }
}
