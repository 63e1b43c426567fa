/*
 * When invoked with a composer, calls MainActivity.mainContent with the captured activity and two
 * flags, then returns Unit. Unlike kind 0 of MainActivityContent, it opens no groups and has no
 * skip check.
 */
package app.di2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import eu.kanade.tachiyomi.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainActivityFlagAction2 implements Function2 {
    public final MainActivity activity;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public MainActivityFlagAction2(MainActivity mainActivity, boolean firstFlag, boolean secondFlag, int i) {
        this.activity = mainActivity;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        MainActivity.Companion companion = MainActivity.Companion;
        // The changed value is only null-checked. The flags passed on always come from
        // updateChangedFlags(1).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        this.activity.mainContent(this.firstFlag, this.secondFlag, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
