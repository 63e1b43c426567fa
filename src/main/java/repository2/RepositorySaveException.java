/*
 * Wraps a SQLite failure as an IOException with a fixed message and keeps the SQLite exception as
 * the cause.
 */
package repository2;

import android.database.sqlite.SQLiteException;

import java.io.IOException;

public final class RepositorySaveException extends IOException {
    public RepositorySaveException(SQLiteException exception) {
        super("Error Saving Repository to Database", exception);
    }
}
