/*
 * Holds a fixed lookup from each listed ThemeMode value to the Android style resource id for that
 * theme.
 */
package app.settings.theme;

import com.tiegoo.xyy1.R;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import appearance.ThemeMode;

public abstract class ThemeMap {
    /**
     * Twelve modes are mapped. A mode not among them gets null from a lookup, so callers must
     * handle a missing entry. The field is typed Object, so users must cast it to a Map before
     * looking anything up.
     */
    public static final Object themeStyles = MapsKt.mapOf(new Pair(ThemeMode.MONET, Integer.valueOf(R.style.Theme_Tachiyomi_Monet)), new Pair(ThemeMode.GREEN_APPLE, Integer.valueOf(R.style.Theme_Tachiyomi_GreenApple)), new Pair(ThemeMode.LAVENDER, Integer.valueOf(R.style.Theme_Tachiyomi_Lavender)), new Pair(ThemeMode.MIDNIGHT_DUSK, Integer.valueOf(R.style.Theme_Tachiyomi_MidnightDusk)), new Pair(ThemeMode.MONOCHROME, Integer.valueOf(R.style.Theme_Tachiyomi_Monochrome)), new Pair(ThemeMode.NORD, Integer.valueOf(R.style.Theme_Tachiyomi_Nord)), new Pair(ThemeMode.STRAWBERRY_DAIQUIRI, Integer.valueOf(R.style.Theme_Tachiyomi_StrawberryDaiquiri)), new Pair(ThemeMode.TAKO, Integer.valueOf(R.style.Theme_Tachiyomi_Tako)), new Pair(ThemeMode.TEALTURQUOISE, Integer.valueOf(R.style.Theme_Tachiyomi_TealTurquoise)), new Pair(ThemeMode.YINYANG, Integer.valueOf(R.style.Theme_Tachiyomi_YinYang)), new Pair(ThemeMode.YOTSUBA, Integer.valueOf(R.style.Theme_Tachiyomi_Yotsuba)), new Pair(ThemeMode.TIDAL_WAVE, Integer.valueOf(R.style.Theme_Tachiyomi_TidalWave)));
}
