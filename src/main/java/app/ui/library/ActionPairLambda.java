package app.ui.library;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Kind 0 expects two Lists and confirms a category change. Any other kind expects two Booleans and
 * confirms a deletion. A null Boolean throws NullPointerException when it is unboxed.
 */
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
    public final Object invoke(Object obj, Object obj2) {
        DeleteAction action = this.action;
        DetailViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return DetailScreenKt.confirmCategoryChange(viewModel, action, list, list2);
            }
            default: {
                boolean booleanValue = (Boolean) obj;
                boolean booleanValue2 = (Boolean) obj2;
                return DetailScreenKt.confirmDeletion(viewModel, action, booleanValue, booleanValue2);
            }
        }
    }
}
