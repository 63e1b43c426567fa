/*
 * Supplies one theme's light and dark AppTextColors, each constructed once at class initialization
 * by passing LibraryData a positional list of ColorFactory.color values, literal 0L entries and
 * two trailing integers. The ColorScheme overrides return those constants, and the static instance
 * makes them reachable through the ColorScheme type. Static fields initialize in textual order, so
 * instance is created before either table is assigned.
 */
package colorscheme;

import graphics.ColorFactory;

import theme.AppTextColors;
import theme.LibraryData;

// One theme with a fixed light and dark color set.
public final class ColorScheme4 extends ColorScheme {
    /**
     * Constructed ahead of lightScheme and darkScheme, so code run during this construction that
     * reads them sees null.
     */
    public static final ColorScheme4 instance = new ColorScheme4();

    /**
     * Returns the stored constant, so every call after class initialization yields the same
     * AppTextColors object.
     */
    @Override
    public AppTextColors lightScheme() {
        return lightScheme;
    }
    /**
     * Roles follow only from position among 38 LibraryData parameters; 23–26, 28–30 and 36 are
     * literal 0L not passed through ColorFactory.color. Arguments 1–4 recur as 6–9 and 14–15 as
     * 16–17, each copy independent.
     */
    public static final AppTextColors lightScheme = LibraryData.lightTextColors(
        ColorFactory.color(4284404988L),
        ColorFactory.color(4278203716L),
        ColorFactory.color(4278209889L),
        ColorFactory.color(4290308863L),
        ColorFactory.color(4288752387L),
        ColorFactory.color(4284404988L),
        ColorFactory.color(4278203716L),
        ColorFactory.color(4278209889L),
        ColorFactory.color(4290308863L),
        ColorFactory.color(4287821756L),
        ColorFactory.color(4278197307L),
        ColorFactory.color(4291033818L),
        ColorFactory.color(4286119894L),
        ColorFactory.color(4278197307L),
        ColorFactory.color(4292207615L),
        ColorFactory.color(4278197307L),
        ColorFactory.color(4292207615L),
        ColorFactory.color(4278725451L),
        ColorFactory.color(4290758860L),
        ColorFactory.color(4284404988L),
        ColorFactory.color(4294960068L),
        ColorFactory.color(4278197307L),
        0L,
        0L,
        0L,
        0L,
        ColorFactory.color(4287271574L),
        0L,
        0L,
        0L,
        ColorFactory.color(4278725451L),
        ColorFactory.color(4278792791L),
        ColorFactory.color(4278859873L),
        ColorFactory.color(4278659399L),
        ColorFactory.color(4278658626L),
        0L,
        1002438656,
        8
    );
    @Override
    public AppTextColors darkScheme() {
        return darkScheme;
    }
    /**
     * Same layout and 0L slots as the light list, built by darkTextColors; arguments 10–13 repeat
     * the light list's 10–13 value for value, so editing them in one list leaves the other
     * unchanged.
     */
    public static final AppTextColors darkScheme = LibraryData.darkTextColors(
        ColorFactory.color(4278216576L),
        ColorFactory.color(4294967295L),
        ColorFactory.color(4290041055L),
        ColorFactory.color(4278198056L),
        ColorFactory.color(4294940799L),
        ColorFactory.color(4278216576L),
        ColorFactory.color(4294967295L),
        ColorFactory.color(4288340479L),
        ColorFactory.color(4278198056L),
        ColorFactory.color(4287821756L),
        ColorFactory.color(4278197307L),
        ColorFactory.color(4291033818L),
        ColorFactory.color(4286119894L),
        ColorFactory.color(4294835199L),
        ColorFactory.color(4278197307L),
        ColorFactory.color(4294835199L),
        ColorFactory.color(4278197307L),
        ColorFactory.color(4293455861L),
        ColorFactory.color(4282402892L),
        ColorFactory.color(4278216576L),
        ColorFactory.color(4278322176L),
        ColorFactory.color(4294960068L),
        0L,
        0L,
        0L,
        0L,
        ColorFactory.color(4285560956L),
        0L,
        0L,
        0L,
        ColorFactory.color(4293455861L),
        ColorFactory.color(4293784826L),
        ColorFactory.color(4294310655L),
        ColorFactory.color(4293258481L),
        ColorFactory.color(4293060844L),
        0L,
        1002438656,
        8
    );
}
