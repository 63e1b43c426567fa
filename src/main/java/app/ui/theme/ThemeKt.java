package app.ui.theme;

import android.content.Context;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import appearance.ThemeMode;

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


import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

import settings.UiPreferences;

import uy.kohesive.injekt.InjektKt;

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
        pairArr[0] = new Pair(ThemeMode.DEFAULT, DefaultColorScheme.INSTANCE);
        pairArr[1] = new Pair(ThemeMode.GREEN_APPLE, ClassicColorScheme.INSTANCE);
        pairArr[2] = new Pair(ThemeMode.LAVENDER, VividColorScheme.INSTANCE);
        pairArr[3] = new Pair(ThemeMode.MIDNIGHT_DUSK, ContrastColorScheme.INSTANCE);
        pairArr[4] = new Pair(ThemeMode.MONOCHROME, MonochromeColorScheme.INSTANCE);
        pairArr[5] = new Pair(ThemeMode.NORD, NordColorScheme.INSTANCE);
        pairArr[6] = new Pair(ThemeMode.STRAWBERRY_DAIQUIRI, StrawberryDaiquiriColorScheme.INSTANCE);
        pairArr[7] = new Pair(ThemeMode.TAKO, TakoColorScheme.INSTANCE);
        pairArr[8] = new Pair(ThemeMode.TEALTURQUOISE, TealTurquoiseColorScheme.INSTANCE);
        pairArr[9] = new Pair(ThemeMode.TIDAL_WAVE, TidalWaveColorScheme.INSTANCE);
        pairArr[10] = new Pair(ThemeMode.YINYANG, YinYangColorScheme.INSTANCE);
        pairArr[11] = new Pair(ThemeMode.YOTSUBA, YotsubaColorScheme.INSTANCE);
        themeSchemes = MapsKt.mapOf(pairArr);
    }

    /**
     * Picks a scheme for themeMode, decides dark or light from the dark mode preference on every
     * run, and hands the result with content to MaterialTheme.
     */
    public static final void AppTheme(ThemeMode themeMode, boolean amoled, Function2 content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(523342859);
        // 4/2 mark whether themeMode's ordinal changed and 32/16 whether amoled changed. 256/128
        // mark content, which is checked only when bits 384 of changed are clear.
        int iChanged = (composerImpl.changed(themeMode.ordinal()) ? 4 : 2) | changed | (composerImpl.changed(amoled) ? 32 : 16);
        if ((changed & 384) == 0) {
            iChanged |= composerImpl.changedInstance(content) ? 256 : 128;
        }
        // 147 = 1+2+16+128 and 146 = 2+16+128. The scheme is rebuilt unless all three inputs
        // report 2, 16 and 128 and getSkipping() is true.
        if ((iChanged & 147) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            boolean isDark = false;
            ColorScheme appColorScheme;
            if (themeMode == ThemeMode.MONET) {
                composerImpl.startReplaceGroup(-1553435196);
                // The Context is read from LocalContext.
                appColorScheme = new MonetColorScheme(composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1553381039);
                composerImpl.endReplaceGroup();
                // getOrDefault keeps an unmapped mode from producing a null scheme.
                appColorScheme = (ColorScheme) ((Map) themeSchemes).getOrDefault(themeMode, DefaultColorScheme.INSTANCE);
            }
            // 0 keeps the light scheme, 1 forces the dark one, 2 follows the system setting
            int ordinal = ((UiPreferences) InjektKt.getInjekt().getInstance(UiPreferences.class)).darkMode().get().ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    // Any ordinal above 2 throws.
                    if (ordinal != 2) {
                        composerImpl.startReplaceGroup(-1297029504);
                        composerImpl.endReplaceGroup();
                        throw new NoWhenBranchMatchedException();
                    }
                    composerImpl.startReplaceGroup(-1297025757);
                    // For the system setting, isDark comes from isSystemInDarkTheme on every run.
                    isDark = DarkThemeKt.isSystemInDarkTheme(composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-1553120867);
                    composerImpl.endReplaceGroup();
                    isDark = true;
                }
            } else {
                composerImpl.startReplaceGroup(-1553148606);
                composerImpl.endReplaceGroup();
            }
            androidx.compose.material3.ColorScheme materialScheme;
            if (!isDark) {
                materialScheme = appColorScheme.lightScheme();
            } else if (!amoled) {
                materialScheme = appColorScheme.darkScheme();
            } else {
                // AMOLED: the dark scheme with its background, surface and container colours replaced
                materialScheme = appColorScheme.amoledScheme();
            }
            // Shifts content's flag bits (mask 0x380) three places up to 0x1c00, for example 0x380
            // << 3 = 0x1c00.
            // The default mask 6 leaves shapes and typography to MaterialTheme's defaults.
            MaterialThemeKt.MaterialTheme(materialScheme, null, null, content, composerImpl, iChanged << 3 & 0x1c00, 6);
        }
        // When endRestartGroup returns a scope, it gets a ThemeLambda that calls AppTheme again.
        // The original changed is stored, not iChanged.
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ThemeLambda(themeMode, amoled, content, changed));
        }
    }

    /**
     * Bit 1 of defaults marks themeMode as defaulted and bit 2 marks amoled. Defaulted or null values
     * are read from UiPreferences.
     */
    public static final void AppThemeWithDefaults(ThemeMode themeMode, Boolean amoled, Function2 content, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-655221222);
        int themeDefault = defaults & 1;
        int iChanged;
        if (themeDefault != 0) {
            iChanged = changed | 6;
        } else {
            // A null themeMode is keyed as ordinal -1, so it never matches a real mode.
            iChanged = (composerImpl.changed(themeMode == null ? -1 : themeMode.ordinal()) ? 4 : 2) | changed;
        }
        int amoledDefault = defaults & 2;
        // A defaulted amoled adds 48, setting both of its bits. The 147/146 test then matches
        // AppTheme's.
        if (((amoledDefault != 0 ? iChanged | 48 : iChanged | (composerImpl.changed(amoled) ? 32 : 16)) & 147) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (themeDefault != 0) {
                themeMode = null;
            }
            if (amoledDefault != 0) {
                amoled = null;
            }
            UiPreferences uiPreferences = (UiPreferences) InjektKt.getInjekt().getInstance(UiPreferences.class);
            // Passing 384 as changed sets those bits, so AppTheme skips its own content check.
            AppTheme(themeMode == null ? uiPreferences.theme().get() : themeMode,
                    amoled != null ? amoled.booleanValue()
                    : uiPreferences.preferenceStore.getBoolean("pref_theme_dark_amoled_key", false).get().booleanValue(),
                    content, composerImpl, 384);
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // Stores themeMode and amoled after defaulting may have nulled them, along with the
            // original changed and defaults.
            recomposeScope.updateScope(new ThemeLambda(themeMode, amoled, content, changed, defaults));
        }
    }
}
