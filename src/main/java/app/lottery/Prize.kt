/*
 * One prize entry: id, type, coin amount and a phone string.
 */
package app.lottery

data class Prize(
    val id: Int,
    val type: Int,
    val coin: Int,
    val phone: String
)
