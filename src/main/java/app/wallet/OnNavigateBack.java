/*
 * A WalletComposables subtype with no fields, offered as the shared INSTANCE.
 */
package app.wallet;

public final class OnNavigateBack extends WalletComposables {
    public static final OnNavigateBack INSTANCE = new OnNavigateBack();

    public OnNavigateBack() {
    }
}
