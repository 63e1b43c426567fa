/*
 * A DetailsEvent with no fields, offered as the shared INSTANCE.
 */
package app.wallet;

public final class OnLoginRequested extends DetailsEvent {
    public static final OnLoginRequested INSTANCE = new OnLoginRequested();

    public OnLoginRequested() {
    }
}
