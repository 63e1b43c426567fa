package app.ui.library;

import kotlin.jvm.functions.Function1;

/**
 * Kinds 0 and 1 expect an Integer, for the tab and page respectively. Any other kind expects a
 * Boolean. A wrong argument type throws ClassCastException.
 */
public final class IntFlagLambda implements Function1 {
    public final DetailViewModel viewModel;
    public final int kind;

    public IntFlagLambda(DetailViewModel detailViewModel, int kind) {
        this.kind = kind;
        this.viewModel = detailViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        DetailViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                int intValue = (Integer) obj;
                return DetailScreenKt.changeTab(viewModel, intValue);
            }
            case 1: {
                int intValue = (Integer) obj;
                return DetailScreenKt.changePage(viewModel, intValue);
            }
            default: {
                boolean booleanValue = (Boolean) obj;
                return DetailScreenKt.toggleOption(viewModel, booleanValue);
            }
        }
    }
}
