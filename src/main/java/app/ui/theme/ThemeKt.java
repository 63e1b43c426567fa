package app.ui.theme;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui.ComposeLambda;

import appearance.DarkMode;
import appearance.ThemeMode;

import b2.w_2;

import colorscheme.ClassicColorScheme;
import colorscheme.ColorScheme;
import colorscheme.ContrastColorScheme;
import colorscheme.DefaultColorScheme;
import colorscheme.MonetColorScheme;
import colorscheme.MonochromeColorScheme;
import colorscheme.NordColorScheme;
import colorscheme.StrawberryDaiquiriColorScheme;
import colorscheme.TakoColorScheme;
import colorscheme.TealTurquoiseColorScheme;
import colorscheme.TidalWaveColorScheme;
import colorscheme.VividColorScheme;
import colorscheme.YinYangColorScheme;
import colorscheme.YotsubaColorScheme;

import app.lambdas.s7_2;
import app.lambdas.w2_2;

import i1.n_2;
import i1.r_2;
import i1.u1_2;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import l5.p1_2;

import filter.PreferenceStore;

import q1.m_2;

import settings.UiPreferences;

import uy.kohesive.injekt.InjektKt;

import work.scheduler.u_2;

public abstract class ThemeKt {
    /**
     * Covers every ThemeMode except MONET, which AppTheme builds on each call from a Context. Any
     * mode missing from this map falls back to DefaultColorScheme.
     */
    public static final Object themeSchemes;

    static {
        // The size must match the pairs filled in below, because an unfilled slot leaves a null
        // Pair and building the map fails.
        Pair[] pairArr = new Pair[12];
        pairArr[0] = new Pair(ThemeMode.DEFAULT, DefaultColorScheme.instance);
        pairArr[1] = new Pair(ThemeMode.GREEN_APPLE, ClassicColorScheme.instance);
        pairArr[2] = new Pair(ThemeMode.LAVENDER, VividColorScheme.instance);
        pairArr[3] = new Pair(ThemeMode.MIDNIGHT_DUSK, ContrastColorScheme.instance);
        pairArr[4] = new Pair(ThemeMode.MONOCHROME, MonochromeColorScheme.instance);
        pairArr[5] = new Pair(ThemeMode.NORD, NordColorScheme.instance);
        pairArr[6] = new Pair(ThemeMode.STRAWBERRY_DAIQUIRI, StrawberryDaiquiriColorScheme.instance);
        pairArr[7] = new Pair(ThemeMode.TAKO, TakoColorScheme.instance);
        pairArr[8] = new Pair(ThemeMode.TEALTURQUOISE, TealTurquoiseColorScheme.instance);
        pairArr[9] = new Pair(ThemeMode.TIDAL_WAVE, TidalWaveColorScheme.instance);
        pairArr[10] = new Pair(ThemeMode.YINYANG, YinYangColorScheme.instance);
        pairArr[11] = new Pair(ThemeMode.YOTSUBA, YotsubaColorScheme.instance);
        themeSchemes = MapsKt.mapOf(pairArr);
    }

    /**
     * Picks a scheme for themeMode, decides dark or light from the dark mode preference on every
     * run, and hands the result with content to s7_2.a.
     */
    public static final void AppTheme(ThemeMode themeMode, boolean amoled, m_2 content, n_2 composer, int i) {
        r_2 composerImpl = (r_2) composer;
        composerImpl.Z(523342859);
        // 4/2 mark whether themeMode's ordinal changed and 32/16 whether amoled changed. 256/128
        // mark content, which is checked only when bits 384 of i are clear.
        int iChanged = (composerImpl.e(themeMode.ordinal()) ? 4 : 2) | i | (composerImpl.h(amoled) ? 32 : 16);
        if ((i & 384) == 0) {
            iChanged |= composerImpl.i(content) ? 256 : 128;
        }
        // 147 = 1+2+16+128 and 146 = 2+16+128. The scheme is rebuilt unless all three inputs
        // report 2, 16 and 128 and D() is true.
        if ((iChanged & 147) == 146 && composerImpl.D()) {
            composerImpl.Q();
        } else {
            boolean isDark = false;
            ColorScheme appColorScheme;
            if (themeMode == ThemeMode.MONET) {
                composerImpl.X(-1553435196);
                // The Context is read from AndroidCompositionLocals_androidKt.b.
                appColorScheme = new MonetColorScheme((Context) composerImpl.l(AndroidCompositionLocals_androidKt.b));
                composerImpl.q(false);
            } else {
                composerImpl.X(-1553381039);
                composerImpl.q(false);
                // getOrDefault keeps an unmapped mode from producing a null scheme.
                appColorScheme = (ColorScheme) ((Map) themeSchemes).getOrDefault(themeMode, DefaultColorScheme.instance);
            }
            // 0 keeps the light scheme, 1 forces the dark one, 2 follows the system setting
            int ordinal = ((DarkMode) ((UiPreferences) InjektKt.a.getInstance(new AppThemePreferencesType().getType())).darkMode().get()).ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    // Any ordinal above 2 throws.
                    if (ordinal != 2) {
                        throw p1_2.t(composerImpl, -1297029504, false);
                    }
                    composerImpl.X(-1297025757);
                    // For the system setting, isDark comes from u_2.o on every run.
                    isDark = u_2.o(composerImpl);
                    composerImpl.q(false);
                } else {
                    composerImpl.X(-1553120867);
                    composerImpl.q(false);
                    isDark = true;
                }
            } else {
                composerImpl.X(-1553148606);
                composerImpl.q(false);
            }
            w2_2 materialScheme;
            if (!isDark) {
                materialScheme = appColorScheme.lightScheme();
            } else if (!amoled) {
                materialScheme = appColorScheme.darkScheme();
            } else {
                // AMOLED: the dark scheme with its background, surface and container colours replaced
                w2_2 darkScheme = appColorScheme.darkScheme();
                // The arguments are positional and must follow w2_2's constructor order.
                // background and onBackground fill two slots each, and amoledSurfaceContainer
                // fills four. One misplaced argument shifts colours without any error.
                long background = w_2.b;
                long onBackground = w_2.e;
                long primary = darkScheme.a;
                long onPrimary = darkScheme.b;
                long primaryContainer = darkScheme.c;
                long onPrimaryContainer = darkScheme.d;
                long inversePrimary = darkScheme.e;
                long secondary = darkScheme.f;
                long onSecondary = darkScheme.g;
                long secondaryContainer = darkScheme.h;
                long onSecondaryContainer = darkScheme.i;
                long tertiary = darkScheme.j;
                long onTertiary = darkScheme.k;
                long tertiaryContainer = darkScheme.l;
                long onTertiaryContainer = darkScheme.m;
                long onSurfaceVariant = darkScheme.s;
                long surfaceTint = darkScheme.t;
                long inverseSurface = darkScheme.u;
                long inverseOnSurface = darkScheme.v;
                long error = darkScheme.w;
                long onError = darkScheme.x;
                long errorContainer = darkScheme.y;
                long onErrorContainer = darkScheme.z;
                long outline = darkScheme.A;
                long outlineVariant = darkScheme.B;
                long scrim = darkScheme.C;
                long surfaceBright = darkScheme.D;
                long surfaceDim = darkScheme.E;
                long surfaceContainer;
                materialScheme = new w2_2(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary,
                        onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer,
                        onTertiaryContainer, background, onBackground, background, onBackground,
                        surfaceContainer = appColorScheme.amoledSurfaceContainer, onSurfaceVariant, surfaceTint, inverseSurface,
                        inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim,
                        surfaceBright, surfaceDim, surfaceContainer, appColorScheme.amoledSurfaceContainerHigh,
                        appColorScheme.amoledSurfaceContainerHighest, surfaceContainer, surfaceContainer);
            }
            // Shifts content's flag bits (mask 0x380) three places up to 0x1c00, for example 0x380
            // << 3 = 0x1c00.
            s7_2.a(materialScheme, null, null, content, composerImpl, iChanged << 3 & 0x1c00);
        }
        // When v() returns a scope, its d field gets a ThemeLambda that calls AppTheme again. The
        // original i is stored, not iChanged.
        u1_2 recomposeScope = composerImpl.v();
        if (recomposeScope != null) {
            recomposeScope.d = new ThemeLambda(themeMode, amoled, content, i);
        }
    }

    /**
     * Bit 1 of i2 marks themeMode as defaulted and bit 2 marks amoled. Defaulted or null values
     * are read from UiPreferences.
     */
    public static final void AppThemeWithDefaults(ThemeMode themeMode, Boolean bool, m_2 composableLambda, n_2 composer, int i, int i2) {
        r_2 composerImpl = (r_2) composer;
        composerImpl.Z(-655221222);
        int themeDefault = i2 & 1;
        int iChanged;
        if (themeDefault != 0) {
            iChanged = i | 6;
        } else {
            // A null themeMode is keyed as ordinal -1, so it never matches a real mode.
            iChanged = (composerImpl.e(themeMode == null ? -1 : themeMode.ordinal()) ? 4 : 2) | i;
        }
        int amoledDefault = i2 & 2;
        // A defaulted amoled adds 48, setting both of its bits. The 147/146 test then matches
        // AppTheme's.
        if (((amoledDefault != 0 ? iChanged | 48 : iChanged | (composerImpl.g(bool) ? 32 : 16)) & 147) == 146 && composerImpl.D()) {
            composerImpl.Q();
        } else {
            if (themeDefault != 0) {
                themeMode = null;
            }
            if (amoledDefault != 0) {
                bool = null;
            }
            UiPreferences uiPreferences = (UiPreferences) InjektKt.a.getInstance(new AppThemeDefaultsPreferencesType().getType());
            // Passing 384 as i sets those bits, so AppTheme skips its own content check.
            AppTheme(themeMode == null ? (ThemeMode) uiPreferences.theme().get() : themeMode,
                    bool != null ? bool.booleanValue()
                    : ((Boolean) ((PreferenceStore) uiPreferences.preferenceStore).getBoolean("pref_theme_dark_amoled_key", false).get()).booleanValue(),
                    composableLambda, composerImpl, 384);
        }
        u1_2 recomposeScope = composerImpl.v();
        if (recomposeScope != null) {
            // Stores themeMode and bool after defaulting may have nulled them, along with the
            // original i and i2.
            recomposeScope.d = new ComposeLambda(themeMode, bool, composableLambda, i, i2, 6);
        }
    }
}
