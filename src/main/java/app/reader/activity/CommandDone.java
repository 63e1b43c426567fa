/*
 * Marks a reader command that finished without an error.
 */
package app.reader.activity;

public final class CommandDone implements CommandResult {
}
