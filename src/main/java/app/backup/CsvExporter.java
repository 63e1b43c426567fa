/*
 * Builds CSV-style text from a list of Manga. The three ExportOptions flags choose which of title,
 * author and artist become columns, always in that order. Each manga becomes one row list, and the
 * rows are joined with CRLF. The column count is found first so that every row list can be sized
 * before it is filled.
 */
package app.backup;

import java.util.Iterator;
import java.util.List;

import app.ui.PathFilter;

import domain.Manga;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;

public final class CsvExporter {
    public static final List csvSpecialChars = CollectionsKt.listOf("\r", "\n", "\"", ",");

    public static final String toCsv(List list, ExportOptions options) {
        List listOf = CollectionsKt.listOf(Boolean.valueOf(options.includeTitle), Boolean.valueOf(options.includeAuthor), Boolean.valueOf(options.includeArtist));
        // Number of enabled columns, used as the capacity of each row
        int columnCount = 0;
        if (listOf == null || !listOf.isEmpty()) {
            Iterator it = listOf.iterator();
            while (it.hasNext()) {
                // Adds one for each true flag, so all three set gives 3 and none set gives 0. The
                // negative check catches int wraparound of the count.
                if (((Boolean) it.next()).booleanValue() && (columnCount = columnCount + 1) < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        ListBuilder rows = new ListBuilder(list.size());
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            Manga manga = (Manga) it2.next();
            // Sizes each row to exactly the number of enabled fields that the checks below will
            // add.
            ListBuilder row = new ListBuilder(columnCount);
            if (options.includeTitle) {
                row.add(manga.title);
            }
            if (options.includeAuthor) {
                row.add(manga.author);
            }
            if (options.includeArtist) {
                row.add(manga.artist);
            }
            rows.add(CollectionsKt.build(row));
        }
        // Each row list is turned into text by the PathFilter(21) transform before the rows are
        // joined with CRLF.
        return CollectionsKt.joinToString(CollectionsKt.build(rows), "\r\n", null, null, new PathFilter(21), 30);
    }
}
