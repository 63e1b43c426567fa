/*
 * A PendingRequest with no fields, shared through INSTANCE, which EventDispatchAction kind 2
 * passes to its action.
 */
package app.wallet;

public final class OnCheckoutStarted extends PendingRequest {
    public static final OnCheckoutStarted INSTANCE = new OnCheckoutStarted();

    public OnCheckoutStarted() {
    }
}
