/*
 * A WalletComposables subtype with no fields, offered as the shared INSTANCE.
 */
package app.wallet;

public final class OnSearchCleared extends WalletComposables {
    public static final OnSearchCleared INSTANCE = new OnSearchCleared();

    public OnSearchCleared() {
    }
}
