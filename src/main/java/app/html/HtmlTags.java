/*
 * Holds two lookup tables between lowercase HTML tag names and TextStyles styles, one from tag to
 * style and one from style back to tag. Several tags share a style, so a round trip keeps only one
 * tag per style: "strong" maps to defaultStyle, which maps back to "b".
 */
package app.html;

import typography.TextStyles;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class HtmlTags {

    /**
     * Both tables are typed as Object, so callers must cast them to Map before a lookup. An
     * unlisted tag, or one written in another letter case, has no entry.
     */
    public static final Object styleByTag = MapsKt.mapOf(
        TuplesKt.to("b", TextStyles.defaultStyle),
        TuplesKt.to("strong", TextStyles.defaultStyle),
        TuplesKt.to("i", TextStyles.headlineStyle),
        TuplesKt.to("em", TextStyles.headlineStyle),
        TuplesKt.to("u", TextStyles.emphasisStyle),
        TuplesKt.to("ins", TextStyles.emphasisStyle),
        TuplesKt.to("s", TextStyles.emphasisStrongStyle),
        TuplesKt.to("strike", TextStyles.emphasisStrongStyle),
        TuplesKt.to("del", TextStyles.emphasisStrongStyle),
        TuplesKt.to("sub", TextStyles.leadingNegativeStyle),
        TuplesKt.to("sup", TextStyles.leadingPositiveStyle),
        TuplesKt.to("mark", TextStyles.letterSpacedStyle),
        TuplesKt.to("small", TextStyles.tightLineStyle),
        TuplesKt.to("h1", TextStyles.largeStyle),
        TuplesKt.to("h2", TextStyles.xlargeStyle),
        TuplesKt.to("h3", TextStyles.mediumStyle),
        TuplesKt.to("h4", TextStyles.smallStyle),
        TuplesKt.to("h5", TextStyles.compactStyle),
        TuplesKt.to("h6", TextStyles.tinyStyle)
    );

    /**
     * This table has fourteen entries against nineteen above. The aliases strong, em, ins, strike
     * and del have no reverse entry, so each style gives back the first tag listed for it in
     * styleByTag.
     */
    public static final Object tagByStyle = MapsKt.mapOf(
        TuplesKt.to(TextStyles.defaultStyle, "b"),
        TuplesKt.to(TextStyles.headlineStyle, "i"),
        TuplesKt.to(TextStyles.emphasisStyle, "u"),
        TuplesKt.to(TextStyles.emphasisStrongStyle, "s"),
        TuplesKt.to(TextStyles.leadingNegativeStyle, "sub"),
        TuplesKt.to(TextStyles.leadingPositiveStyle, "sup"),
        TuplesKt.to(TextStyles.letterSpacedStyle, "mark"),
        TuplesKt.to(TextStyles.tightLineStyle, "small"),
        TuplesKt.to(TextStyles.largeStyle, "h1"),
        TuplesKt.to(TextStyles.xlargeStyle, "h2"),
        TuplesKt.to(TextStyles.mediumStyle, "h3"),
        TuplesKt.to(TextStyles.smallStyle, "h4"),
        TuplesKt.to(TextStyles.compactStyle, "h5"),
        TuplesKt.to(TextStyles.tinyStyle, "h6")
    );
}
