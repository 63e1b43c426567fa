package app.navigation2;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Date format patterns in SimpleDateFormat syntax, starting with an empty entry.
 */
public abstract class DateFormatPatterns {
    /**
     * Index 0 holds an empty entry, so the actual patterns start at index 1.
     */
    public static final List dateFormats = CollectionsKt.listOf(
        "",
        "MM/dd/yy",
        "dd/MM/yy",
        "yyyy-MM-dd",
        "dd MMM yyyy",
        "MMM dd, yyyy"
    );
}
