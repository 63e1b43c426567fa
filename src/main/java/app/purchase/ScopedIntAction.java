package app.purchase;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import app.pager.g0_2;

import app.navigation3.RewardRecordsScreen;

/**
 * Tab index callback for the purchase records (kind 0) and reward records (other kinds) screens.
 *
 * @property scope Coroutine scope passed to the handler
 * @property state The state passed to the handler
 */
public final class ScopedIntAction implements Function1 {
    public final int kind;

    public final CoroutineScope scope;
    public final g0_2 state;

    public ScopedIntAction(CoroutineScope scope, g0_2 state, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Integer. Kind 0 goes to
        // PurchaseRecordsScreen.onTabClick, any other kind to RewardRecordsScreen.onTabClick, both
        // with the same scope and state.
        int it = (Integer) obj;
        switch(kind) {
            case 0:
                return PurchaseRecordsScreen.onTabClick(scope, state, it);
            default:
                return RewardRecordsScreen.onTabClick(scope, state, it);
        }
    }
}
