/*
 * Zero-argument callback bound to a detail view model; kind picks clearSelection (0), selectAll
 * (1), hasSelection (2), invertSelection (3) or dismissDialog (any other).
 */
package app.ui.library;

import kotlin.jvm.functions.Function0;

public final class ModelActionLambda implements Function0 {
    public final DetailViewModel viewModel;
    public final int kind;

    public ModelActionLambda(DetailViewModel detailViewModel, int kind) {
        this.kind = kind;
        this.viewModel = detailViewModel;
    }

    @Override
    public final Object invoke() {
        DetailViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                return DetailScreenKt.clearSelection(viewModel);
            case 1:
                return DetailScreenKt.selectAll(viewModel);
            case 2: {
                DetailScreenKt screen = DetailScreenKt.INSTANCE;
                // Unlike the other kinds, this asks the view model directly and returns its
                // hasSelection result.
                return viewModel.hasSelection();
            }
            case 3:
                return DetailScreenKt.invertSelection(viewModel);
            default:
                return DetailScreenKt.dismissDialog(viewModel);
        }
    }
}
