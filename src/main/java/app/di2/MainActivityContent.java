package app.di2;

import app.lambdas.l3_2;
import app.lambdas.qf_2;
import app.lambdas.rf_2;
import app.lambdas.ue_2;
import app.lambdas.w2_2;
import app.lambdas.y2_2;

import eu.kanade.tachiyomi.ui.main.MainActivity;

import i1.t1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.AppThemeKt;

/**
 * Composable body used in three nested layers: kind 2 applies the theme, kind 1 provides locals,
 * and kind 0 draws the main content.
 */
public final class MainActivityContent implements Function2 {
    public final int kind;
    public final MainActivity activity;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public MainActivityContent(MainActivity mainActivity, boolean firstFlag, boolean secondFlag, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        boolean secondFlag = this.secondFlag;
        boolean firstFlag = this.firstFlag;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                i1.n_2 composer = (i1.n_2) obj;
                // When the low two changed bits equal 2 and the composer reports it may skip,
                // drawing is skipped; otherwise the body runs.
                if ((((Number) obj2).intValue() & 3) == 2 && ((i1.r_2) composer).D()) {
                    ((i1.r_2) composer).Q();
                } else {
                    i1.r_2 composerImpl2 = (i1.r_2) composer;
                    // These groups are opened and must be matched by the two q(false) calls below,
                    // or composition goes out of balance.
                    composerImpl2.X(-11917845);
                    composerImpl2.X(-11784267);
                    MainActivityCompanion companion = MainActivity.Companion;
                    mainActivity.mainContent(firstFlag, secondFlag, composerImpl2, 0);
                    composerImpl2.q(false);
                    composerImpl2.q(false);
                }
                return Unit.INSTANCE;
            case 1:
                i1.n_2 composer2 = (i1.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((i1.r_2) composer2).D()) {
                    ((i1.r_2) composer2).Q();
                } else {
                    // Two composition local values are provided to the inner content; the array
                    // length must match the entries filled.
                    t1_2[] providedValues = new t1_2[2];
                    i1.b0_2 providableCompositionLocal = ue_2.a;
                    providedValues[0] = providableCompositionLocal.a(((qf_2) ((i1.r_2) composer2).l(rf_2.a)).l);
                    i1.b0_2 providableCompositionLocal2 = l3_2.a;
                    providedValues[1] = a0.x_2.i(((w2_2) ((i1.r_2) composer2).l(y2_2.a)).o, providableCompositionLocal2);
                    // The inner lambda is kind 0, so this layer wraps the main content.
                    i1.e_2.b(providedValues, q1.n_2.c(-189439240, composer2, new MainActivityContent(mainActivity, firstFlag, secondFlag, 0)), composer2, 56);
                }
                return Unit.INSTANCE;
            default:
                i1.n_2 composer3 = (i1.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((i1.r_2) composer3).D()) {
                    ((i1.r_2) composer3).Q();
                } else {
                    // The themed content is the kind 1 layer, so the order is theme, then locals,
                    // then content.
                    AppThemeKt.appTheme(null, null, q1.n_2.c(-1227001928, composer3, new MainActivityContent(mainActivity, firstFlag, secondFlag, 1)), composer3, 384, 3);
                }
                return Unit.INSTANCE;
        }
    }
}
