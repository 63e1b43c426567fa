package app.ui.theme;

import appearance.ThemeMode;

import components.ListContentKt;

import h0.z1_2;

import i1.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q1.m_2;

/**
 * Holds the arguments needed to call AppTheme (kind 0) or ListContent (kind 1) again. theme and
 * state are typed Object, so each branch casts them back to what its constructor stored. The kind
 * and the stored types must match.
 */
public final class ThemeLambda implements Function2 {
    public final int kind;
    public final Object theme;
    public final Object state;
    public final boolean isDark;
    public final int changed;

    public ThemeLambda(j0.c_2 listState, z1_2 padding, boolean z, int i) {
        this.kind = 1;
        this.theme = listState;
        this.state = padding;
        this.isDark = z;
        this.changed = i;
    }

    public ThemeLambda(ThemeMode themeMode, boolean z, m_2 composableLambda, int i) {
        this.kind = 0;
        this.theme = themeMode;
        this.isDark = z;
        this.state = composableLambda;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                n_2 composer = (n_2) obj;
                // Sets the lowest bit of the saved flags before they are handed back.
                int updateChangedFlags = i1.e_2.M(this.changed | 1);
                m_2 composableLambda = (m_2) this.state;
                ThemeKt.AppTheme((ThemeMode) this.theme, this.isDark, composableLambda, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                n_2 composer2 = (n_2) obj;
                int updateChangedFlags2 = i1.e_2.M(this.changed | 1);
                ListContentKt.ListContent((j0.c_2) this.theme, (z1_2) this.state, this.isDark, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
