/*
 * A DetailsEvent with no fields, offered as the shared INSTANCE.
 */
package app.wallet;

public final class OnPurchaseCancelled extends DetailsEvent {
    public static final OnPurchaseCancelled INSTANCE = new OnPurchaseCancelled();

    public OnPurchaseCancelled() {
    }
}
