/*
 * Book search hit whose four fields are non-null, with no defaults.
 */
package app.dto

data class SearchBookItem(
    val id: Int,
    val name: String,
    val pic: String,
    val author: String
)
