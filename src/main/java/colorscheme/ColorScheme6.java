/*
 * Supplies one theme's light and dark AppTextColors, each produced once at class initialization by
 * passing LibraryData a positional list of ColorFactory.color values, literal 0L entries and two
 * trailing integers. The ColorScheme overrides return those stored constants, and the static
 * instance reaches them through the ColorScheme type. Static fields initialize in textual order,
 * so instance is created before either table is assigned.
 */
package colorscheme;

import graphics.ColorFactory;

import theme.AppTextColors;
import theme.LibraryData;

// One theme with a fixed light and dark color set.
public final class ColorScheme6 extends ColorScheme {
    /**
     * Initialized before lightScheme and darkScheme, so anything this construction runs that reads
     * those fields gets null.
     */
    public static final ColorScheme6 instance = new ColorScheme6();

    /**
     * Returns the stored constant, so every call after class initialization gives the same
     * AppTextColors object.
     */
    @Override
    public AppTextColors lightScheme() {
        return lightScheme;
    }
    /**
     * Position alone sets each argument's role among the 38 LibraryData parameters; 23–26, 28–30
     * and 36 are literal 0L outside ColorFactory.color. Arguments 1–4 recur as 6–9 and 14–15 as
     * 16–17, each copy separate, so changing one leaves its twin as it was.
     */
    public static final AppTextColors lightScheme = LibraryData.lightTextColors(
        ColorFactory.color(4294948253L),
        ColorFactory.color(4284421632L),
        ColorFactory.color(4286980608L),
        ColorFactory.color(4294958031L),
        ColorFactory.color(4289606144L),
        ColorFactory.color(4294948253L),
        ColorFactory.color(4284421632L),
        ColorFactory.color(4286980608L),
        ColorFactory.color(4294958031L),
        ColorFactory.color(4292331149L),
        ColorFactory.color(4282003205L),
        ColorFactory.color(4283581977L),
        ColorFactory.color(4294304423L),
        ColorFactory.color(4280359448L),
        ColorFactory.color(4293779677L),
        ColorFactory.color(4280359448L),
        ColorFactory.color(4293779677L),
        ColorFactory.color(4281542435L),
        ColorFactory.color(4292395708L),
        ColorFactory.color(4294948253L),
        ColorFactory.color(4293779677L),
        ColorFactory.color(4280359448L),
        0L,
        0L,
        0L,
        0L,
        ColorFactory.color(4288711815L),
        0L,
        0L,
        0L,
        ColorFactory.color(4281542435L),
        ColorFactory.color(4282463537L),
        ColorFactory.color(4283187261L),
        ColorFactory.color(4281410849L),
        ColorFactory.color(4281213471L),
        0L,
        1002438656,
        8
    );
    @Override
    public AppTextColors darkScheme() {
        return darkScheme;
    }
    /**
     * Same 38-slot layout and 0L positions as the light list, built by darkTextColors; here
     * argument 8 differs from argument 3 while 6, 7 and 9 repeat 1, 2 and 4.
     */
    public static final AppTextColors darkScheme = LibraryData.darkTextColors(
        ColorFactory.color(4289606144L),
        ColorFactory.color(4294967295L),
        ColorFactory.color(4294958031L),
        ColorFactory.color(4282059264L),
        ColorFactory.color(4294948253L),
        ColorFactory.color(4289606144L),
        ColorFactory.color(4294967295L),
        ColorFactory.color(4293643714L),
        ColorFactory.color(4282059264L),
        ColorFactory.color(4285226543L),
        ColorFactory.color(4294967295L),
        ColorFactory.color(4294304423L),
        ColorFactory.color(4280490752L),
        ColorFactory.color(4294769916L),
        ColorFactory.color(4280359448L),
        ColorFactory.color(4294769916L),
        ColorFactory.color(4280359448L),
        ColorFactory.color(4294372327L),
        ColorFactory.color(4283646783L),
        ColorFactory.color(4289606144L),
        ColorFactory.color(4281741101L),
        ColorFactory.color(4294700779L),
        0L,
        0L,
        0L,
        0L,
        ColorFactory.color(4286935918L),
        0L,
        0L,
        0L,
        ColorFactory.color(4294372327L),
        ColorFactory.color(4294636786L),
        ColorFactory.color(4294702836L),
        ColorFactory.color(4294043620L),
        ColorFactory.color(4293714912L),
        0L,
        1002438656,
        8
    );
}
