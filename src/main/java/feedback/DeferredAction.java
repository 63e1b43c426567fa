/*
 * Deferred callback that holds an untyped target and an index; its variant fixes how the target is
 * used. Variant 0 calls the target as a Function1 with the boxed index. Variant 1 selects a
 * package on a BuyTicketsScreenModel. Any other value sends an OnPackageIndexSelected event to a
 * PackageScreenModel. A target of the wrong type for its variant throws ClassCastException.
 */
package feedback;

import cafe.adriel.voyager.core.model.StateScreenModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.ticket.BuyTicketsScreenModel;
import app.ticket.BuyTicketsState;
import app.wallet.OnPackageIndexSelected;
import app.wallet.PackageScreenModel;

public final class DeferredAction implements Function0 {
    public final int variant;
    public final Object selectedItems;
    public final int index;

    public DeferredAction(Object obj, int index, int variant) {
        this.variant = variant;
        this.selectedItems = obj;
        this.index = index;
    }

    public final Object notifyIndex() {
        ((Function1) this.selectedItems).invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }

    public final Object selectPackage() {
        StateScreenModel screenModel = (BuyTicketsScreenModel) this.selectedItems;
        int i = this.index;
        // The index is checked against the package list in the state that is current when this
        // runs. With 3 packages, 0–2 are selected and 3 is ignored, while a negative index only
        // null-checks the model.
        if (i >= 0) {
            if (i < ((BuyTicketsState) screenModel.getState().getValue()).getPackages().size()) {
                ((BuyTicketsScreenModel) screenModel).selectPackage(i);
            }
        } else {
            screenModel.getClass();
        }
        return Unit.INSTANCE;
    }

    public final Object sendPackageSelected() {
        OnPackageIndexSelected onPackageIndexSelected = new OnPackageIndexSelected(this.index);
        ((PackageScreenModel) this.selectedItems).handleEvent(onPackageIndexSelected);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return notifyIndex();
            case 1:
                return selectPackage();
            default:
                return sendPackageSelected();
        }
    }
}
