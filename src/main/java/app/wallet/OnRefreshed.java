/*
 * A WalletComposables subtype with no fields, offered as the shared INSTANCE.
 */
package app.wallet;

public final class OnRefreshed extends WalletComposables {
    public static final OnRefreshed INSTANCE = new OnRefreshed();

    public OnRefreshed() {
    }
}
