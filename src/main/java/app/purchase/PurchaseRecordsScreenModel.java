package app.purchase;

import cafe.adriel.voyager.core.model.StateScreenModel;

/**
 * State screen model for the purchase records screen.
 */
public final class PurchaseRecordsScreenModel extends StateScreenModel<PurchaseRecordsState> {

    /**
     * The initial state goes to StateScreenModel unchanged and untyped.
     */
    public PurchaseRecordsScreenModel(PurchaseRecordsState initialState) {
        super(initialState);
    }
}
