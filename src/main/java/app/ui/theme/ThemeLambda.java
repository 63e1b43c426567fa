package app.ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import appearance.ThemeMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments needed to call AppTheme (kind 0) or AppThemeWithDefaults (kind 1) again.
 * theme and state are typed Object, so each branch casts them back to what its constructor
 * stored. The kind and the stored types must match.
 */
public final class ThemeLambda implements Function2 {
    public final int kind;
    public final Object theme;
    public final Object state;
    public final boolean isDark;
    /** Kind 1 only: the amoled argument, null when it is read from UiPreferences. */
    public final Boolean amoled;
    public final int changed;
    /** Kind 1 only: the default mask of AppThemeWithDefaults. */
    public final int defaults;

    public ThemeLambda(ThemeMode themeMode, Boolean amoled, Function2 composableLambda, int changed, int defaults) {
        this.kind = 1;
        this.theme = themeMode;
        this.amoled = amoled;
        this.isDark = false;
        this.state = composableLambda;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ThemeLambda(ThemeMode themeMode, boolean isDark, Function2 composableLambda, int changed) {
        this.kind = 0;
        this.theme = themeMode;
        this.isDark = isDark;
        this.amoled = null;
        this.state = composableLambda;
        this.changed = changed;
        this.defaults = 0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Sets the lowest bit of the saved flags before they are handed back.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function2 composableLambda = (Function2) this.state;
        switch (this.kind) {
            case 0:
                ThemeKt.AppTheme((ThemeMode) this.theme, this.isDark, composableLambda, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                ThemeKt.AppThemeWithDefaults((ThemeMode) this.theme, this.amoled, composableLambda, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
