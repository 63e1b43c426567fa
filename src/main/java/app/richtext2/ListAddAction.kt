/*
 * Casts each argument to CacheNode and appends it to the shared list, so any other argument throws
 * ClassCastException and leaves the list unchanged; both kinds behave alike.
 */
package app.richtext2

import java.util.ArrayList

/**
 * A single-param lambda which adds each [CacheNode] it receives to [element].
 */
class ListAddAction(
    val element: ArrayList<Any?>,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(flowOnLambda: Any?) {
        when (kind) {
            0 -> invoke0(flowOnLambda)
            else -> invoke1(flowOnLambda)
        }
    }

    private fun invoke0(flowOnLambda: Any?) {
        flowOnLambda as CacheNode
        element.add(flowOnLambda)
    }

    private fun invoke1(flowOnLambda: Any?) {
        flowOnLambda as CacheNode
        element.add(flowOnLambda)
    }
}
