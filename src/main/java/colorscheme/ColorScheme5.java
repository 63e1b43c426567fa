/*
 * Supplies one theme's light and dark AppTextColors, each built once during class initialization
 * by handing LibraryData a positional list of ColorFactory.color results, literal 0L entries and
 * two trailing integers. The ColorScheme overrides return those shared constants, and the static
 * instance exposes them through the ColorScheme type. Static fields initialize in textual order,
 * so instance exists before either table is assigned.
 */
package colorscheme;

import graphics.ColorFactory;

import theme.AppTextColors;
import theme.LibraryData;

// One theme with a fixed light and dark color set.
public final class ColorScheme5 extends ColorScheme {
    /**
     * Built before lightScheme and darkScheme are set, so code run by this construction that reads
     * either field sees null.
     */
    public static final ColorScheme5 instance = new ColorScheme5();

    /**
     * Returns the stored table rather than making one, so repeated calls share one AppTextColors
     * object.
     */
    @Override
    public AppTextColors lightScheme() {
        return lightScheme;
    }
    /**
     * Argument roles depend solely on position among 38 LibraryData parameters; 23–26, 28–30 and
     * 36 are literal 0L that skip ColorFactory.color, and 14–15 recur as 16–17 as separate
     * arguments, so each copy needs its own edit.
     */
    public static final AppTextColors lightScheme = LibraryData.lightTextColors(
        ColorFactory.color(4294967295L),
        ColorFactory.color(4284111450L),
        ColorFactory.color(4294967295L),
        ColorFactory.color(4278190080L),
        ColorFactory.color(4291743438L),
        ColorFactory.color(4294967295L),
        ColorFactory.color(4284111450L),
        ColorFactory.color(4285624689L),
        ColorFactory.color(4293190884L),
        ColorFactory.color(4278190080L),
        ColorFactory.color(4294967295L),
        ColorFactory.color(4278206878L),
        ColorFactory.color(4292403967L),
        ColorFactory.color(4280163870L),
        ColorFactory.color(4293322470L),
        ColorFactory.color(4280163870L),
        ColorFactory.color(4293322470L),
        ColorFactory.color(4281413937L),
        ColorFactory.color(4291940817L),
        ColorFactory.color(4294967295L),
        ColorFactory.color(4293322470L),
        ColorFactory.color(4280163870L),
        0L,
        0L,
        0L,
        0L,
        ColorFactory.color(4288256409L),
        0L,
        0L,
        0L,
        ColorFactory.color(4281413937L),
        ColorFactory.color(4281874488L),
        ColorFactory.color(4282335039L),
        ColorFactory.color(4281150765L),
        ColorFactory.color(4280953386L),
        0L,
        1002438656,
        8
    );
    @Override
    public AppTextColors darkScheme() {
        return darkScheme;
    }
    /**
     * Follows the light list's layout, with literal 0L in the same slots and the same trailing
     * 1002438656 and 8, but goes to darkTextColors.
     */
    public static final AppTextColors darkScheme = LibraryData.darkTextColors(
        ColorFactory.color(4278190080L),
        ColorFactory.color(4294967295L),
        ColorFactory.color(4278190080L),
        ColorFactory.color(4294967295L),
        ColorFactory.color(4289111718L),
        ColorFactory.color(4278190080L),
        ColorFactory.color(4294967295L),
        ColorFactory.color(4292730333L),
        ColorFactory.color(4278979596L),
        ColorFactory.color(4294967295L),
        ColorFactory.color(4278190080L),
        ColorFactory.color(4292403967L),
        ColorFactory.color(4278196551L),
        ColorFactory.color(4294835709L),
        ColorFactory.color(4280427042L),
        ColorFactory.color(4294835709L),
        ColorFactory.color(4280427042L),
        ColorFactory.color(4293454056L),
        ColorFactory.color(4283519313L),
        ColorFactory.color(4278190080L),
        ColorFactory.color(4281545523L),
        ColorFactory.color(4294243572L),
        0L,
        0L,
        0L,
        0L,
        ColorFactory.color(4286808963L),
        0L,
        0L,
        0L,
        ColorFactory.color(4293454056L),
        ColorFactory.color(4293717228L),
        ColorFactory.color(4293914607L),
        ColorFactory.color(4292532954L),
        ColorFactory.color(4291809231L),
        0L,
        1002438656,
        8
    );
}
