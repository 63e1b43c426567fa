/*
 * Builds a backup file name from a fixed prefix, the current local time to the minute, and a fixed
 * extension.
 */
package app.backup2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class BackupFileName {
    public static String buildBackupFileName() {
        String format = new SimpleDateFormat("yyyy-MM-dd_HH-mm", Locale.ENGLISH).format(new Date());
        return "com.example.reader_" + format + ".tachibk";
    }
}
