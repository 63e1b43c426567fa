/*
 * Carries the Throwable from a reader command that failed.
 */
package app.reader.activity;

public final class CommandError implements CommandResult {
    public final Throwable error;

    public CommandError(Throwable error) {
        this.error = error;
    }
}
