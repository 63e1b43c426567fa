/*
 * Immutable record of one task from parseTasks, with snake_case JSON keys mapped to camelCase
 * fields.
 */
package welfare2

data class WelfareTask(
    val id: String,
    val type: String,
    val name: String,
    val text: String,
    val cion: Int,
    val pic: String,
    val page: String,
    val num: Int,
    val doneNum: Int,
    val dayNum: Int,
    val doneState: Int,
    val toReceive: Int
)
