/*
 * A WalletComposables event that carries a success flag and compares by that flag alone. hashCode
 * is Boolean.hashCode, so true gives 1231 and false gives 1237. toString prints, for example,
 * OnPaymentCompleted(success=true).
 */
package app.wallet;

public final class OnPaymentCompleted extends WalletComposables {
    public final boolean success;

    public OnPaymentCompleted(boolean success) {
        this.success = success;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null and objects of any other type fail this check and compare unequal.
        if (!(other instanceof app.wallet.OnPaymentCompleted)) {
            return false;
        }
        app.wallet.OnPaymentCompleted event = (app.wallet.OnPaymentCompleted) other;
        if (this.success != event.success) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Boolean.hashCode(success);
    }

    public String toString() {
        return "OnPaymentCompleted(success=" + this.success + ")";
    }
}
