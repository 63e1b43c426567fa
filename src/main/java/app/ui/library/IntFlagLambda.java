/*
 * A one-argument callback bound to a detail view model. Kind 0 treats the argument as a tab index
 * for changeTab and kind 1 as a page index for changePage. Any other kind treats it as a boolean
 * for toggleOption.
 */
package app.ui.library;

import kotlin.jvm.functions.Function1;

public final class IntFlagLambda implements Function1 {
    public final DetailViewModel viewModel;
    public final int kind;

    public IntFlagLambda(DetailViewModel detailViewModel, int kind) {
        this.kind = kind;
        this.viewModel = detailViewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        DetailViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 1 need a non-null Integer; a Boolean or null fails on unboxing.
                int tab = (Integer) arg;
                return DetailScreenKt.changeTab(viewModel, tab);
            }
            case 1: {
                int page = (Integer) arg;
                return DetailScreenKt.changePage(viewModel, page);
            }
            default: {
                boolean enabled = (Boolean) arg;
                return DetailScreenKt.toggleOption(viewModel, enabled);
            }
        }
    }
}
