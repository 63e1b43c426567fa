/*
 * A two-argument callback bound to a detail view model and a delete action. Kind 0 forwards its
 * arguments as include and exclude lists to confirmCategoryChange. Any other kind forwards them as
 * two booleans to confirmDeletion, and the callback returns whatever that function returns.
 */
package app.ui.library;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ActionPairLambda implements Function2 {
    public final DetailViewModel viewModel;
    public final DeleteAction action;
    public final int kind;

    public ActionPairLambda(DetailViewModel detailViewModel, DeleteAction action, int kind) {
        this.kind = kind;
        this.viewModel = detailViewModel;
        this.action = action;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        DeleteAction action = this.action;
        DetailViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                List include = (List) first;
                List exclude = (List) second;
                return DetailScreenKt.confirmCategoryChange(viewModel, action, include, exclude);
            }
            default: {
                // Unboxing throws NullPointerException if either argument is null, and
                // ClassCastException if it is not a Boolean.
                boolean fromLibrary = (Boolean) first;
                boolean deleteChapters = (Boolean) second;
                return DetailScreenKt.confirmDeletion(viewModel, action, fromLibrary, deleteChapters);
            }
        }
    }
}
