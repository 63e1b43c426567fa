/*
 * Reads every favourite manga from the mangas table and wraps each one as a LibraryManga.
 */
package model

import app.library.LibraryDatabase
import app.library.LibraryManga

/** Loads the library: every favourite manga. */
class DataLoader(private val db: LibraryDatabase) {
    /**
     * Ordered by title in SQL; with no favourites the result is an empty list.
     */
    fun load(): List<LibraryManga> =
        db.select("SELECT ${LibraryDatabase.MANGA_COLUMNS} FROM mangas WHERE favorite = 1 ORDER BY title") {
            LibraryManga(LibraryDatabase.manga(it))
        }
}
