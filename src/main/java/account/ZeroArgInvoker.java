/*
 * Runs one of two actions on the stored cancellation screen model: kind 0 calls toggleAgreement
 * and every other kind calls confirmCancellation.
 */
package account;

import kotlin.jvm.functions.Function0;

public final class ZeroArgInvoker implements Function0 {
    // Selects which action this instance runs.
    public final int kind;
    public final AccountCancellationScreenModel owner;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AccountCancelScreen.toggleAgreement(this.owner);
            // Any kind other than 0, negatives included, lands here, so a mistaken kind triggers
            // confirmCancellation.
            default:
                return AccountCancelScreen.confirmCancellation(this.owner);
        }
    }

    public ZeroArgInvoker(AccountCancellationScreenModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
