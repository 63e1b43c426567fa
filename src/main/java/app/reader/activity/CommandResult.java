/*
 * Common type for reader command outcomes, done or error.
 */
package app.reader.activity;

public interface CommandResult {
}
