/*
 * Acts as one three-argument composable slot for two different screens, choosing the target by
 * kind. Kind 0 builds the account profile navigation section inside a lazy list item. Any other
 * kind renders the welfare center top bar entry with a scroll behavior. Both receive the same
 * navigator.
 */
package accountprofile;

import androidx.compose.foundation.lazy.LazyItemScope;

import cafe.adriel.voyager.navigator.Navigator;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import welfare2.WelfareCenterScreen;

import kotlin.jvm.functions.Function3;

public final class ComposeSlot3 implements Function3 {
    public final int kind;
    public final Navigator owner;

    public ComposeSlot3(Navigator navigator, int kind) {
        this.kind = kind;
        this.owner = navigator;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object arg, Object composerArg, Object changedArg) {
        // The first argument is cast to LazyItemScope for kind 0 and to TopAppBarScrollBehavior
        // otherwise, so passing the other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return AccountProfileTab.buildNavigationSection(this.owner, (LazyItemScope) arg, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return WelfareCenterScreen.renderTopBarEntry(this.owner, (TopAppBarScrollBehavior) arg, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
