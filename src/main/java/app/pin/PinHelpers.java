/*
 * Empty final class with no members beyond the default constructor.
 */
package app.pin;

public final class PinHelpers {
}
