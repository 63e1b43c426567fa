/*
 * The same code and msg envelope, with data as a nullable SearchBookItem list.
 */
package app.dto

data class SearchBooksResponse(
    val code: Int,
    val msg: String,
    val data: List<SearchBookItem>?,
)
