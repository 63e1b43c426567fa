/*
 * Supplies one theme's light and dark AppTextColors, each built once during class initialization
 * by passing LibraryData a fixed positional list of ColorFactory.color values, literal 0L entries
 * and two trailing integers. The ColorScheme overrides hand back those shared constants, and the
 * static instance lets callers reach them through the ColorScheme type. Static fields initialize
 * in textual order, so instance exists before either table is assigned.
 */
package colorscheme;

import graphics.ColorFactory;

import theme.AppTextColors;
import theme.LibraryData;

// One theme with a fixed light and dark color set.
public final class ColorScheme1 extends ColorScheme {
    /**
     * Built before lightScheme and darkScheme below are set, so any code run by this construction
     * that reads those fields sees null.
     */
    public static final ColorScheme1 instance = new ColorScheme1();

    /**
     * Returns the stored constant rather than building a table, so every call after class
     * initialization yields the same AppTextColors object.
     */
    @Override
    public AppTextColors lightScheme() {
        return lightScheme;
    }
    /**
     * Each argument's role comes only from its position among the 38 LibraryData parameters; 29,
     * 30 and 36 are literal 0L that skip ColorFactory.color. Values recur as separate arguments
     * (1–4 again as 6–9, 14–15 as 16–17), so editing one copy leaves its twin unchanged.
     */
    public static final AppTextColors lightScheme = LibraryData.lightTextColors(
        ColorFactory.color(4289775359L),
        ColorFactory.color(4278201710L),
        ColorFactory.color(4278207131L),
        ColorFactory.color(4292469503L),
        ColorFactory.color(4278212810L),
        ColorFactory.color(4289775359L),
        ColorFactory.color(4278201710L),
        ColorFactory.color(4278207131L),
        ColorFactory.color(4292469503L),
        ColorFactory.color(4286241911L),
        ColorFactory.color(4278204681L),
        ColorFactory.color(4278211346L),
        ColorFactory.color(4288018832L),
        ColorFactory.color(4279966495L),
        ColorFactory.color(4293124838L),
        ColorFactory.color(4279966495L),
        ColorFactory.color(4293124838L),
        ColorFactory.color(4280360742L),
        ColorFactory.color(4291151568L),
        ColorFactory.color(4289775359L),
        ColorFactory.color(4293124838L),
        ColorFactory.color(4279966495L),
        ColorFactory.color(4294948011L),
        ColorFactory.color(4285071365L),
        ColorFactory.color(4287823882L),
        ColorFactory.color(4294957782L),
        ColorFactory.color(4287598745L),
        ColorFactory.color(4282664527L),
        0L,
        0L,
        ColorFactory.color(4280360742L),
        ColorFactory.color(4280887088L),
        ColorFactory.color(4281347640L),
        ColorFactory.color(4280163362L),
        ColorFactory.color(4279900189L),
        0L,
        805306368,
        8
    );
    @Override
    public AppTextColors darkScheme() {
        return darkScheme;
    }
    /**
     * Same 38-slot layout as the light list, with literal 0L at 29, 30 and 36 and the same
     * trailing 805306368 and 8, but built by darkTextColors.
     */
    public static final AppTextColors darkScheme = LibraryData.darkTextColors(
        ColorFactory.color(4278212810L),
        ColorFactory.color(4294967295L),
        ColorFactory.color(4292469503L),
        ColorFactory.color(4278196549L),
        ColorFactory.color(4289775359L),
        ColorFactory.color(4278212810L),
        ColorFactory.color(4294967295L),
        ColorFactory.color(4292469503L),
        ColorFactory.color(4278196549L),
        ColorFactory.color(4278218267L),
        ColorFactory.color(4294967295L),
        ColorFactory.color(4288018832L),
        ColorFactory.color(4278198787L),
        ColorFactory.color(4294900735L),
        ColorFactory.color(4279966495L),
        ColorFactory.color(4294900735L),
        ColorFactory.color(4279966495L),
        ColorFactory.color(4294176247L),
        ColorFactory.color(4282664527L),
        ColorFactory.color(4278212810L),
        ColorFactory.color(4281348148L),
        ColorFactory.color(4294111476L),
        ColorFactory.color(4290386458L),
        ColorFactory.color(4294967295L),
        ColorFactory.color(4294957782L),
        ColorFactory.color(4282449922L),
        ColorFactory.color(4285888384L),
        ColorFactory.color(4291151568L),
        0L,
        0L,
        ColorFactory.color(4294176247L),
        ColorFactory.color(4294768639L),
        ColorFactory.color(4294768639L),
        ColorFactory.color(4294439674L),
        ColorFactory.color(4294308344L),
        0L,
        805306368,
        8
    );
}
