/*
 * Creates item requests bound to the current session, registers each one with the session's value,
 * and returns EmptyCoverAction while no session is set.
 */
package ui.lazylist

import app.tracker.adapter.SessionHandle

class ItemRequester(callback: (Int) -> Unit) {

    val store = ResultStore()
    val callback: (Int) -> Unit = callback
    var session: SessionHandle? = null

    fun request(
        index: Int,
        offset: Long,
    ): DefaultCoverAction {
        val currentSession: SessionHandle = session ?: return EmptyCoverAction
        val item = ItemRequest(currentSession, index, offset, store)
        (currentSession.value as ComposableFunction).register(item)
        return item
    }
}
