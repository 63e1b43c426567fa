/*
 * An abstract PendingRequest subtype that adds no fields or behaviour of its own.
 */
package app.wallet;

public abstract class OnEventBase extends PendingRequest {
    public OnEventBase() {
    }
}
