/*
 * Abstract base that keeps one untyped target, whose type depends on the constructor used, and
 * leaves drawing, node creation and sizing to subclasses. buildTree turns annotated ranges into
 * start and finish markers, sorts them and folds them into a node tree with a stack, returning the
 * root's header. notifyTableChanges and finishTransaction read target as a DriverImpl. Inside a
 * transaction, table names are queued and published only when the outermost transaction finishes
 * successfully, and a nested transaction hands its hooks, ids and tables to the enclosing one.
 */
package app.bridge

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import an.Annotation
import em.XmlDescriptor
import app.tracker.adapter.Host
import k1.Stack
import k7.Contract
import app.errors.CallStateException
import n7.DatabaseDriver
import nm.HeaderData
import o7.DriverImpl
import o7.Transaction
import pm.SimpleSource
import r8.Segment
import um.Builder
import um.Settings
import vm.Marker
import vm.Node
import vm.Processor
import x6.Source

abstract class BaseRenderer : Contract {
    /**
     * Holds whatever the chosen constructor supplied; getSource, notifyTableChanges and
     * finishTransaction cast it, so each works only after the matching constructor and otherwise
     * throws ClassCastException.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    constructor() {
        target = SimpleSource(0)
    }

    constructor(xmlDescriptor: XmlDescriptor) {
        target = xmlDescriptor
    }

    constructor(driver: DatabaseDriver) {
        target = driver
    }

    // leaves the target unset
    @Suppress("UNUSED_PARAMETER")
    constructor(variant: Int)

    abstract fun drawFrame(canvas: Canvas, bounds: Rect, fraction: Float, first: Boolean, last: Boolean)

    abstract fun attachTo(view: Host)

    open fun buildTree(production: ArrayList<Annotation>): HeaderData {
        val children = ArrayList<Marker>()

        // every production opens a marker and, unless its range is a single point, closes one
        for (i in production.indices) {
            val orf = production[i]
            val range = orf.range
            children.add(Marker(range.first, i, orf))
            if (range.last != range.first) {
                children.add(Marker(range.last, i, orf))
            }
        }

        // The nesting checks below rely on this order placing each production's start and finish
        // markers around those of the productions inside it.
        children.sort()

        val headers = Stack<Pair<Marker, MutableList<Node>>>()
        // No productions means no markers and no tree; otherwise the first and last markers must
        // belong to one production, which becomes the single root.
        if (children.isEmpty())
            throw CallStateException("nonsense", 0)
        if (children.first().orf != children.last().orf)
            throw CallStateException(
                "more than one root?\n" +
                        "first: ${children.first().orf}\n" +
                        "last: ${children.last().orf}"
            )
        for (i in children.indices) {
            val mark = children[i]
            // siblings is the child list of the innermost open production, or null at top level;
            // addChild sees every marker, start or finish.
            val siblings = if (headers.isEmpty()) null else headers.last().second
            addChild(mark, siblings)
            if (mark.isStart) {
                val list = ArrayList<Node>()
                headers.add(Pair(mark, list))
                continue
            }

            // finish marker
            val data = mark.orf
            val children2: List<Node>
            val range = data.range
            // A single-point production has only one marker, so it gets no children and pops
            // nothing.
            if (range.first == range.last) {
                children2 = ArrayList()
            } else {
                // The popped frame must belong to this production: with A over 0..10 and B over
                // 5..15 the markers sort as A start, B start, A finish, so A's finish pops B and
                // the build throws.
                val h = headers.pop()
                if (h.first.orf != data)
                    throw CallStateException("Intersecting parsed nodes detected: ${h.first.orf} vs $data")
                children2 = h.second
            }
            // An empty stack after popping means the node has no parent, so it is the root.
            val orphan = headers.isEmpty()
            val node = createNode(mark, children2, orphan)
            if (orphan) {
                // the root must be closed by the very last marker
                if (i + 1 != children.size)
                    throw CallStateException("", 0)

                return node.header
            } else {
                headers.last().second.add(node)
            }
        }

        throw AssertionError("markers stack should close some time thus would not be here!")
    }

    abstract fun createNode(
        header: Marker,
        children: List<Node>,
        forceOrphan: Boolean,
    ): Node

    open fun createBuilder(): Builder = Builder(Settings())

    abstract fun drawBackground(canvas: Canvas, paint: Paint, width: Int, height: Int)

    abstract fun drawSegment(canvas: Canvas, paint: Paint, segment: Segment, index: Int)

    abstract fun drawArc(
        canvas: Canvas,
        paint: Paint,
        x: Float,
        y: Float,
        color: Int,
        alpha: Int,
        flags: Int,
    )

    abstract fun addChild(child: Marker, siblings: List<Node>?)

    abstract fun describe(): String

    abstract fun createProcessor(): Processor

    abstract fun getWidth(): Int

    abstract fun getHeight(): Int

    open fun getSource(): Source = target as SimpleSource

    open fun notifyTableChanges(identifier: Int, tableProvider: ((String) -> Unit) -> Unit) {
        val driver = target as DriverImpl
        // In an open transaction each identifier is recorded once, and its tables are collected
        // into pendingTables only the first time, to be published when the outermost transaction
        // commits.
        val transaction = driver.currentTransaction.get() as Transaction?
        if (transaction != null) {
            if (transaction.queryIds.add(identifier)) {
                tableProvider { transaction.pendingTables.add(it) }
            }
            return
        }
        // Without a transaction, names are deduplicated in first-seen order and listeners are
        // notified at once.
        val tableKeys = LinkedHashSet<String>()
        tableProvider { tableKeys.add(it) }
        driver.notifyListeners(*tableKeys.toTypedArray())
    }

    open fun finishTransaction(transaction: Transaction, enclosing: Transaction?, exception: Throwable?, result: Any?) {
        val queryIds = transaction.queryIds
        val rollbackHooks = transaction.rollbackHooks
        val commitHooks = transaction.commitHooks
        val pendingTables = transaction.pendingTables
        // Only the outermost transaction publishes tables and runs commit hooks, and only when
        // both its own and its children's success flags are set; otherwise its rollback hooks run.
        if (enclosing == null) {
            if (transaction.successful && transaction.childrenSuccessful) {
                if (pendingTables.isNotEmpty()) {
                    (target as DriverImpl).notifyListeners(*pendingTables.toTypedArray())
                }
                pendingTables.clear()
                queryIds.clear()
                for (hook in commitHooks) {
                    hook()
                }
                commitHooks.clear()
            } else {
                try {
                    for (hook in rollbackHooks) {
                        hook()
                    }
                } catch (rollbackException: Throwable) {
                    // If a rollback hook fails while an exception is already propagating, both are
                    // reported in one Throwable with the hook's failure as cause; rollbackHooks is
                    // cleared only when every hook ran.
                    if (exception != null) {
                        throw Throwable(
                            "Exception while rolling back from an exception.\nOriginal exception: " +
                                    "$exception\nwith cause ${exception.cause}\n\nRollback exception: $rollbackException",
                            rollbackException
                        )
                    }
                    throw rollbackException
                }
                rollbackHooks.clear()
            }
        } else {
            // A nested transaction defers everything: the enclosing one takes its outcome as
            // childrenSuccessful and inherits its hooks, ids and tables, which act when the
            // outermost one finishes.
            enclosing.childrenSuccessful = transaction.successful && transaction.childrenSuccessful
            enclosing.commitHooks.addAll(commitHooks)
            enclosing.rollbackHooks.addAll(rollbackHooks)
            enclosing.queryIds.addAll(queryIds)
            enclosing.pendingTables.addAll(pendingTables)
        }
        // The incoming exception is rethrown after the bookkeeping, whichever branch ran.
        if (exception != null) {
            throw exception
        }
    }

    companion object {
        // builds a "(?,?,...)" list with one placeholder per argument
        @JvmStatic
        fun placeholders(count: Int): String {
            if (count == 0) {
                return "()"
            }
            // For count 3 this appends "(?", then ",?" twice, then the closing paren, giving
            // "(?,?,?)".
            val builder = StringBuilder(count + 2)
            builder.append("(?")
            for (i in 0 until count - 1) {
                builder.append(",?")
            }
            return builder.append(')').toString()
        }
    }
}
