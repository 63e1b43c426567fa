/*
 * Holds one page of book list items together with a pageload flag.
 */
package app.dto

data class BookListData(
    val list: List<BookListItem>,
    val pageload: Boolean
)
