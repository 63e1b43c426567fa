/*
 * Supplies one theme's light and dark AppTextColors, each made once at class initialization from a
 * positional list of ColorFactory.color results, literal 0L entries and two trailing integers
 * given to LibraryData. The ColorScheme overrides return those stored tables, and the static
 * instance reaches them through the ColorScheme type. Static fields initialize in textual order,
 * so instance is constructed before either table exists.
 */
package colorscheme;

import graphics.ColorFactory;

import theme.AppTextColors;
import theme.LibraryData;

// One theme with a fixed light and dark color set.
public final class ColorScheme3 extends ColorScheme {
    /**
     * Initialized before lightScheme and darkScheme, so anything this construction runs that reads
     * those fields finds null.
     */
    public static final ColorScheme3 instance = new ColorScheme3();

    /**
     * Returns the stored table, so each call after class initialization gives back the same
     * AppTextColors object.
     */
    @Override
    public AppTextColors lightScheme() {
        return lightScheme;
    }
    /**
     * Meaning rests purely on position among 38 LibraryData parameters; 23–26, 28–30 and 36 are
     * literal 0L outside ColorFactory.color. Repeated values are independent arguments, for
     * example 10 again at 13 and 14–15 again at 16–17, so a change to one does not carry to the
     * other.
     */
    public static final AppTextColors lightScheme = LibraryData.lightTextColors(
        ColorFactory.color(4282441936L),
        ColorFactory.color(4278190080L),
        ColorFactory.color(4282441936L),
        ColorFactory.color(4278190080L),
        ColorFactory.color(4278222976L),
        ColorFactory.color(4282441936L),
        ColorFactory.color(4278190080L),
        ColorFactory.color(4279784526L),
        ColorFactory.color(4282441936L),
        ColorFactory.color(4290715439L),
        ColorFactory.color(4294967295L),
        ColorFactory.color(4280288520L),
        ColorFactory.color(4290715439L),
        ColorFactory.color(4280295717L),
        ColorFactory.color(4292861658L),
        ColorFactory.color(4280295717L),
        ColorFactory.color(4292861658L),
        ColorFactory.color(4280496435L),
        ColorFactory.color(4292861658L),
        ColorFactory.color(4282441936L),
        ColorFactory.color(4292861658L),
        ColorFactory.color(4280295717L),
        0L,
        0L,
        0L,
        0L,
        ColorFactory.color(4287206289L),
        0L,
        0L,
        0L,
        ColorFactory.color(4280496435L),
        ColorFactory.color(4280825914L),
        ColorFactory.color(4281287236L),
        ColorFactory.color(4280430385L),
        ColorFactory.color(4280298542L),
        0L,
        1002438656,
        8
    );
    @Override
    public AppTextColors darkScheme() {
        return darkScheme;
    }
    /**
     * Uses the light list's layout, including literal 0L in the same slots and the trailing
     * 1002438656 and 8, but is built by darkTextColors.
     */
    public static final AppTextColors darkScheme = LibraryData.darkTextColors(
        ColorFactory.color(4278222976L),
        ColorFactory.color(4294967295L),
        ColorFactory.color(4278222976L),
        ColorFactory.color(4294967295L),
        ColorFactory.color(4282441936L),
        ColorFactory.color(4278222976L),
        ColorFactory.color(4294967295L),
        ColorFactory.color(4291814884L),
        ColorFactory.color(4278222976L),
        ColorFactory.color(4294934399L),
        ColorFactory.color(4278190080L),
        ColorFactory.color(4280948246L),
        ColorFactory.color(4294934399L),
        ColorFactory.color(4294638330L),
        ColorFactory.color(4278519045L),
        ColorFactory.color(4294638330L),
        ColorFactory.color(4278519045L),
        ColorFactory.color(4293653489L),
        ColorFactory.color(4278519045L),
        ColorFactory.color(4290764767L),
        ColorFactory.color(4278519045L),
        ColorFactory.color(4294638330L),
        0L,
        0L,
        0L,
        0L,
        ColorFactory.color(4285495671L),
        0L,
        0L,
        0L,
        ColorFactory.color(4293653489L),
        ColorFactory.color(4293982454L),
        ColorFactory.color(4294443005L),
        ColorFactory.color(4293324524L),
        ColorFactory.color(4292995559L),
        0L,
        1002438656,
        8
    );
}
