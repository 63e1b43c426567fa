/*
 * Declares a fixed set of shared UserHomeViewModel text styles, all built once in the static
 * initializer. Each constructor call sets one or two properties and leaves the rest null or 0.
 * Each call ends with an integer that differs between styles that fill different slots. Styles
 * that fill the same slots, such as largeStyle through tinyStyle, pass the same integer. Callers
 * read the static fields directly.
 */
package typography;

import graphics.ColorValue;

import text.UserHomeViewModel;

import font.FontStyle;
import font.FontWeight;

import units.StringResources;

import style.BaselineShift;
import style.TextDecoration;

public abstract class TextStyles {
    /**
     * Passed as the twelfth constructor argument of letterSpacedStyle.
     */
    public static final long defaultColor = ColorValue.highlight;
    /**
     * Used as the second constructor argument of tightLineStyle. largeStyle through tinyStyle
     * build their own second argument with the same first makeUnit argument.
     */
    public static final long defaultLetterSpacing = StringResources.makeUnit(8589934592L, 0.8f);
    public static final UserHomeViewModel defaultStyle;
    public static final UserHomeViewModel headlineStyle;
    public static final UserHomeViewModel emphasisStyle;
    public static final UserHomeViewModel emphasisStrongStyle;
    public static final UserHomeViewModel leadingNegativeStyle;
    public static final UserHomeViewModel leadingPositiveStyle;
    public static final UserHomeViewModel letterSpacedStyle;
    public static final UserHomeViewModel tightLineStyle;
    public static final UserHomeViewModel largeStyle;
    public static final UserHomeViewModel xlargeStyle;
    public static final UserHomeViewModel mediumStyle;
    public static final UserHomeViewModel smallStyle;
    public static final UserHomeViewModel compactStyle;
    public static final UserHomeViewModel tinyStyle;

    static {
        // Zero fills every long slot that a style leaves unset.
        long unset = 0;
        FontWeight fontWeight = FontWeight.bold;
        // defaultStyle and the six size styles share this bold FontWeight in the third slot.
        defaultStyle = new UserHomeViewModel(unset, unset, fontWeight, null, null, null, null, unset, null, null, null, unset, null, null, 65531);
        FontStyle fontStyle = new FontStyle(1);
        headlineStyle = new UserHomeViewModel(unset, unset, null, fontStyle, null, null, null, unset, null, null, null, unset, null, null, 65527);
        // emphasisStyle and emphasisStrongStyle differ only in the TextDecoration they pass, and
        // both end with 61439.
        emphasisStyle = new UserHomeViewModel(unset, unset, null, null, null, null, null, unset, null, null, null, unset, TextDecoration.underline, null, 61439);
        emphasisStrongStyle = new UserHomeViewModel(unset, unset, null, null, null, null, null, unset, null, null, null, unset, TextDecoration.lineThrough, null, 61439);
        // The two leading styles differ only in the sign of the BaselineShift, -0.5f versus 0.5f,
        // and both end with 65279.
        leadingNegativeStyle = new UserHomeViewModel(unset, unset, null, null, null, null, null, unset, new BaselineShift(-0.5f), null, null, unset, null, null, 65279);
        leadingPositiveStyle = new UserHomeViewModel(unset, unset, null, null, null, null, null, unset, new BaselineShift(0.5f), null, null, unset, null, null, 65279);
        letterSpacedStyle = new UserHomeViewModel(unset, unset, null, null, null, null, null, unset, null, null, null, defaultColor, null, null, 63487);
        tightLineStyle = new UserHomeViewModel(unset, defaultLetterSpacing, null, null, null, null, null, unset, null, null, null, unset, null, null, 65533);
        // The second argument shrinks across the size styles: the makeUnit factor goes from 2 here
        // through 1.5, 1.17, 1.12 and 0.83 to 0.75 in tinyStyle.
        largeStyle = new UserHomeViewModel(unset, StringResources.makeUnit(8589934592L, 2), fontWeight, null, null, null, null, unset, null, null, null, unset, null, null, 65529);
        xlargeStyle = new UserHomeViewModel(unset, StringResources.makeUnit(8589934592L, 1.5f), fontWeight, null, null, null, null, unset, null, null, null, unset, null, null, 65529);
        mediumStyle = new UserHomeViewModel(unset, StringResources.makeUnit(8589934592L, 1.17f), fontWeight, null, null, null, null, unset, null, null, null, unset, null, null, 65529);
        smallStyle = new UserHomeViewModel(unset, StringResources.makeUnit(8589934592L, 1.12f), fontWeight, null, null, null, null, unset, null, null, null, unset, null, null, 65529);
        compactStyle = new UserHomeViewModel(unset, StringResources.makeUnit(8589934592L, 0.83f), fontWeight, null, null, null, null, unset, null, null, null, unset, null, null, 65529);
        tinyStyle = new UserHomeViewModel(unset, StringResources.makeUnit(8589934592L, 0.75f), fontWeight, null, null, null, null, unset, null, null, null, unset, null, null, 65529);
    }
}
