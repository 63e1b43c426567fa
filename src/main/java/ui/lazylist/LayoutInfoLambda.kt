/*
 * Reports layout info chosen by kind: 0 gives the viewport length as a Float, 1 gives the visible
 * items, and any other kind gives the total items.
 */
package ui.lazylist

class LayoutInfoLambda(private val owner: LayoutSource, private val kind: Int) :
    () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> (owner.controller.viewportEnd() - owner.controller.viewportStart()).toFloat()
        1 -> owner.controller.visibleItems()
        else -> owner.controller.totalItems()
    }
}
