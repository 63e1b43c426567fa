/*
 * Maps one value by a numeric mode using the captured items: modes 0 and 1 give a
 * PostTemplateField copy with the items as its options, 2 binds them, and any other mode tests
 * membership.
 */
package app.community2

import app.db.ExecuteScope
import app.dto.PostTemplateField
import app.events.Event

internal class ListMapper(
    private val items: ArrayList<Any?>,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? =
        when (mode) {
            0 -> (it as PostTemplateField).copy(options = items as List<String>)
            1 -> (it as PostTemplateField).copy(options = items as List<String>)
            2 -> (it as ExecuteScope).run {
                // Each item binds at its own index as a long; for example, items [5, 7] give
                // bind(0, 5) and bind(1, 7).
                items.forEachIndexed { index, value ->
                    bind(index, (value as Number).toLong())
                }
            }
            else -> items.contains((it as Event).id)
        }
}
