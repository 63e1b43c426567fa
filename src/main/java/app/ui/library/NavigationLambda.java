/*
 * Zero-argument callback whose constructor argument order picks the action: navigator first opens
 * the search, view model first opens the selection.
 */
package app.ui.library;

import cafe.adriel.voyager.navigator.Navigator;

import kotlin.jvm.functions.Function0;

public final class NavigationLambda implements Function0 {
    public final int kind;
    public final Navigator navigator;
    public final DetailViewModel viewModel;

    /**
     * Navigator first sets kind 1, which takes the default branch and calls openSearch.
     */
    public NavigationLambda(Navigator navigator, DetailViewModel viewModel) {
        this.kind = 1;
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    /**
     * View model first sets kind 0, which calls openSelected; swapping the arguments at a call
     * site changes the action.
     */
    public NavigationLambda(DetailViewModel viewModel, Navigator navigator) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DetailScreenKt.openSelected(this.navigator, this.viewModel);
            default:
                return DetailScreenKt.openSearch(this.navigator, this.viewModel);
        }
    }
}
