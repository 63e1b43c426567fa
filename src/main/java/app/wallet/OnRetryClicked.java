/*
 * A WalletComposables subtype with no fields, offered as the shared INSTANCE.
 */
package app.wallet;

public final class OnRetryClicked extends WalletComposables {
    public static final OnRetryClicked INSTANCE = new OnRetryClicked();

    public OnRetryClicked() {
    }
}
