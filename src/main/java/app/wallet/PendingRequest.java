package app.wallet;

/**
 * Base of the wallet page's stateless events (OnCheckoutStarted, OnEventBase): no state of its own.
 */
public abstract class PendingRequest {
    public PendingRequest() {
    }
}
