package app.compose

import java.util.concurrent.atomic.AtomicInteger
import widgets.Page2

class PrioritizedPage(val page: Page2, val priority: Int) : Comparable<PrioritizedPage> {
    /**
     * A shared counter breaks ties, so pages of equal priority leave the queue first in, first
     * out.
     */
    private val order = sequence.incrementAndGet()

    // Higher priority first, then in the order the pages were queued
    override fun compareTo(other: PrioritizedPage): Int {
        // Operands swapped so higher priorities sort first.
        val p = other.priority.compareTo(priority)
        return if (p != 0) p else order.compareTo(other.order)
    }

    companion object {
        private val sequence = AtomicInteger(0)
    }
}
