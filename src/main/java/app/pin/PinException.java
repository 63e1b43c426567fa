/*
 * Checked exception with no fields or message of its own.
 */
package app.pin;

public final class PinException extends Exception {
}
