/*
 * One-argument callback that forwards a theme choice to BoardState together with the captured
 * preference store companion. Mode 0 expects a ThemeVariant and any other mode a ThemeMode.
 */
package app.navigation2;

import kotlin.jvm.functions.Function1;

import injection.PreferenceStoreCompanion;

import theme.ThemeMode;

import theme.ThemeVariant;

public final class LibraryManager
implements Function1 {
    public final int mode;
    public final PreferenceStoreCompanion companion;

    public LibraryManager(PreferenceStoreCompanion companion, int mode) {
        this.mode = mode;
        this.companion = companion;
    }

    /**
     * An argument of the other type throws ClassCastException at the cast.
     */
    public final Object invoke(Object any) {
        switch (mode) {
       case 0:
            return BoardState.onThemeVariantSelected(companion, (ThemeVariant) any);

       default:
            return BoardState.onThemeModeSelected(companion, (ThemeMode) any);
        }
    }
}
