/*
 * A WalletComposables event that carries a package index and compares by value. Two events are
 * equal exactly when their indexes match, and the hash is that of the int. toString gives, for
 * example, OnPackageIndexSelected(index=3).
 */
package app.wallet;

public final class OnPackageIndexSelected extends WalletComposables {
    public final int index;

    public OnPackageIndexSelected(int index) {
        this.index = index;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof check also rejects null, so equals(null) returns false.
        if (!(other instanceof app.wallet.OnPackageIndexSelected)) {
            return false;
        }
        app.wallet.OnPackageIndexSelected event = (app.wallet.OnPackageIndexSelected) other;
        if (this.index != event.index) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(index);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("OnPackageIndexSelected(index=");
        return builder.append(index).append(")").toString();
    }
}
