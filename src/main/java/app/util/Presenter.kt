/*
 * Holds a fixed selector, kind1, plus an integer, kind2, and an untyped value, and reinterprets
 * both according to which constructor built it and which method is called. The same instance can
 * act as a growable set of longs, a square boolean reachability matrix, a cursor over the tokens
 * of an AccountSettingsState, a metric or aggregator factory, or a wrapper around an ImageView or
 * BottomSheetBehavior. Each method casts value to the type it expects, so a caller must only use
 * the methods that match the constructor it used. kind1 never changes after construction, while
 * kind2 and value may.
 */
package app.util

import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import app.core.ViewAttributes
import app.metrics.data.MetricData
import app.metrics.data.MetricType
import app.metrics.descriptor.Storage
import app.metrics.internal.GaugeFactory
import app.metrics.internal.HistogramFactory
import app.metrics.internal.MetricImpl
import sampling.Recorder
import app.metrics.resource.CollectionContext
import app.tasks.ContextResource
import metrics.aggregation.AggregatorSupplier
import app.res.Styleables
import app.resources.ResourceLoader
import app.errors.ResourceType
import app.text.nodes.Annotation
import app.text.tokens.Segment
import app.tracker.adapter.AccountSettingsState
import app.tracker.adapter.ComponentHolder
import app.view.Sized
import app.widget.MutableStateHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.max

/**
 * Holds an integer and an object whose meaning depends on [kind1].
 */
internal class Presenter : Loader, Sized {
    /**
     * Chosen once by the constructor; createMetric, createCursor and toString branch on it.
     */
    private val kind1: Int
    /**
     * Depending on use, this is a list size, matrix side, token cursor position, sheet state or
     * index.
     */
    private var kind2: Int = 0
    /**
     * Its runtime type is set by the constructor, and the methods cast it without checking.
     */
    private var value: Any? = null

    constructor(root: Any, span: Int) {
        kind1 = span
        kind2 = 0
        value = root
    }

    constructor(container: Any, index: Int, kind: Int) {
        kind1 = kind
        value = container
        kind2 = index
    }

    constructor(maxIntrinsicHeight: Int, intArray: List<*>) {
        kind1 = 6
        kind2 = maxIntrinsicHeight
        value = intArray
    }

    /**
     * For this kind, kind2 is the side n of an n-by-n reachability matrix, stored flat in n*n
     * booleans.
     */
    constructor(maxIntrinsicHeight: Int) {
        kind1 = 5
        kind2 = maxIntrinsicHeight
        value = BooleanArray(maxIntrinsicHeight * maxIntrinsicHeight)
    }

    /**
     * Copies the other instance's current position, so addSpan can later cover the range from here
     * to wherever the other instance has moved.
     */
    constructor(other: Presenter) {
        kind1 = 11
        value = other
        kind2 = other.kind2
    }

    /**
     * The Byte argument only picks this overload. Kind 10 leaves value null, kind 12 starts an
     * empty list, and any other kind gets a one-element list holding null with kind2 set to 1.
     */
    constructor(maxIntrinsicHeight: Int, maxIntrinsicWidth: Byte) {
        kind1 = maxIntrinsicHeight
        when (maxIntrinsicHeight) {
            10 -> {
            }

            12 -> {
                value = ArrayList<Any>()
            }

            else -> {
                kind2 = 1
                value = listOf(null)
            }
        }
    }

    /**
     * Kind 0 builds an exponential histogram and is the only branch that uses temporality. Kind 1
     * builds a double gauge, and every other kind builds a long gauge.
     */
    override fun createMetric(resource: CollectionContext, scope: ContextResource, descriptor: Storage, list: ArrayList<*>, temporality: Int): MetricData {
        return when (kind1) {
            0 -> {
                val name = descriptor.name
                val unit = descriptor.instrument.unit
                val description = descriptor.description
                val data = HistogramFactory(temporality, list)
                MetricImpl(resource, scope, name, description, unit, MetricType.EXPONENTIAL_HISTOGRAM, data)
            }

            1 -> {
                val name = descriptor.name
                val unit = descriptor.instrument.unit
                val description = descriptor.description
                val data = GaugeFactory(list)
                MetricImpl(resource, scope, name, description, unit, MetricType.DOUBLE_GAUGE, data)
            }

            else -> {
                val name = descriptor.name
                val unit = descriptor.instrument.unit
                val description = descriptor.description
                val data = GaugeFactory(list)
                MetricImpl(resource, scope, name, description, unit, MetricType.LONG_GAUGE, data)
            }
        }
    }

    /** Creates an [AggregatorHandle] for the [Recorder] given by the [AggregatorSupplier]. */
    override fun createCursor(): AggregatorHandle {
        // value must be an AggregatorSupplier. Kind 0 wraps its recorder in a NodeSetter, kind 1
        // uses FeedbackState mode 0, and any other kind uses mode 2.
        return when (kind1) {
            0 -> {
                val supplier = value as AggregatorSupplier
                val histogram = supplier.get() as Recorder
                NodeSetter(histogram, kind2)
            }

            1 -> {
                val supplier = value as AggregatorSupplier
                val gauge = supplier.get() as Recorder
                FeedbackState(gauge, kind2, 0)
            }

            else -> {
                val supplier = value as AggregatorSupplier
                val summary = supplier.get() as Recorder
                FeedbackState(summary, kind2, 2)
            }
        }
    }

    /**
     * Keeps value as a LongArray set with kind2 as its used size, and a duplicate element is
     * ignored.
     */
    fun addLong(element: Long) {
        if (!contains(element)) {
            // Grows to the larger of size+1 and double the capacity. For example, with capacity 4
            // and size 4, the array grows to max(5, 8) = 8.
            if (kind2 >= (value as LongArray).size) {
                value = (value as LongArray).copyOf(max(kind2 + 1, (value as LongArray).size * 2))
            }
            (value as LongArray)[kind2] = element

            if (kind2 >= kind2) {
                kind2 = kind2 + 1
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun addAll2(nodes: List<*>) {
        (value as ArrayList<Any?>).addAll(nodes)
    }

    /**
     * Returns a new kind 3 cursor on the same state, one filtered token further on, and leaves
     * this instance unchanged.
     */
    operator fun next(): Presenter {
        return Presenter(value as AccountSettingsState, kind2 + 1, 3)
    }

    fun clearDrawable() {
        (value as ImageView).drawable?.let { MutableStateHolder.fixDrawable(it) }
    }

    /**
     * Passes kind2 to the behavior as the sheet state and always reports success.
     */
    override fun setSheetState(view: View): Boolean {
        (value as BottomSheetBehavior<*>).setState(kind2)
        return true
    }

    /**
     * Index 0 reads the first character of the current token, -1 the character just before it, and
     * 1 the character at its end. Other positive values read the start of token `index`. Other
     * negative values read just before token `index + 1`, so -2 reads `getNode(-1).start - 1`.
     */
    fun charAt(index: Int): Char {
        val state = value as AccountSettingsState
        if (index == 0) return state.charAt(getNode(0).start)
        if (index == -1) return state.charAt(getNode(0).start - 1)
        if (index == 1) return state.charAt(getNode(0).end)
        return if (index > 0) state.charAt(getNode(index).start) else state.charAt(getNode(index + 1).start - 1)
    }

    /**
     * A linear scan over only the first kind2 slots, so stale slots left past the size are
     * ignored.
     */
    operator fun contains(element: Long): Boolean {
        for (index in 0 until kind2) if ((value as LongArray)[index] == element) return true
        return false
    }

    /**
     * Adds an annotation spanning this instance's position up to the wrapped instance's current
     * position, into the list held by the wrapped instance.
     */
    @Suppress("UNCHECKED_CAST")
    fun addSpan(type: ResourceType) {
        ((value as Presenter).value as ArrayList<Annotation>) += Annotation(kind2..(value as Presenter).kind2, type)
    }

    // The matrix is stored row by row, `to` being the row
    fun isSet(matrix: BooleanArray, from: Int, to: Int) = matrix[to * kind2 + from]

    fun length2() = getNode(0).end - getNode(0).start

    val firstType: ResourceType? get() = getNode(0).type

    /**
     * kind2 indexes filteredTokens, and relative steps through the raw tokens from that token's
     * rawIndex. For example, with kind2 2, rawIndex 7 and relative -1, this returns tokens[6].
     */
    fun getNode(relative: Int): Segment {
        val state = value as AccountSettingsState
        // Out-of-range positions yield an empty segment at the range start or just past its end,
        // never an exception.
        if (kind2 < 0) return Segment(null, state.range.first, state.range.first, 0, 0)
        if (kind2 > state.filteredTokens.size) return Segment(null, state.range.last + 1, state.range.last + 1, 0, 0)
        // A cursor exactly one past the last filtered token is based at tokens.size, so only
        // negative relative values reach a real token.
        val tokenIndex = (if (kind2 < state.filteredTokens.size) state.filteredTokens[kind2].rawIndex else state.tokens.size) + relative
        if (tokenIndex < 0) return Segment(null, state.range.first, state.range.first, 0, 0)
        if (tokenIndex >= state.tokens.size) return Segment(null, state.range.last + 1, state.range.last + 1, 0, 0)
        return state.tokens[tokenIndex]
    }

    /**
     * Reads the image view's styled attributes from the obtained holder, which is recycled in the
     * finally block even if a step throws.
     */
    fun loadImageAttributes(set: AttributeSet?, defStyleAttr: Int) {
        val imageView = value as ImageView
        val context = imageView.context
        val styleable = Styleables.imageView
        val holder = ComponentHolder.obtain(context, set, styleable, defStyleAttr)
        ViewAttributes.save(imageView, imageView.context, styleable, set, holder.typedArray as TypedArray, defStyleAttr)
        try {
            var drawable = imageView.drawable
            val a = holder.typedArray as TypedArray
            if (drawable == null) {
                // The resource id at attribute index 1 is only loaded when the view has no
                // drawable yet.
                val resourceId = a.getResourceId(1, -1)
                if (resourceId != -1) {
                    drawable = ResourceLoader.load(imageView.context, resourceId)
                    if (drawable != null) imageView.setImageDrawable(drawable)
                }
            }
            if (drawable != null) MutableStateHolder.fixDrawable(drawable)
            if (a.hasValue(2)) imageView.imageTintList = holder.getColorStateList(2)
            if (a.hasValue(3)) imageView.imageTintMode = MutableStateHolder.parseTintMode(a.getInt(3, -1), null)
        }
        finally {
            holder.recycle()
        }
    }

    val secondType: ResourceType?
        get() = getNode(1).type

    /**
     * Shifts later elements left over the removed slot. An index at or past the size is ignored.
     */
    fun removeAt(index: Int) {
        if (index < kind2) {
            val longArray = value as LongArray
            for (position in index until (kind2 - 1)) longArray[position] = longArray[position + 1]
            kind2--
        }
    }

    /**
     * Both ends must lie in 0 until n, which markConnected does not check itself.
     */
    fun setChecked(from: Int, to: Int) {
        require(from in 0 until kind2)
        require(to in 0 until kind2)
        markConnected(from, to)
    }

    /** Marks [from] as connected to [to], together with everything that follows from it. */
    fun markConnected(from: Int, to: Int): Boolean {
        val matrix = value as BooleanArray
        // Returning early on an existing edge is what stops the recursion below.
        if (isSet(matrix, from, to)) {
            return false
        }
        matrix[to * kind2 + from] = true
        // Keeps the matrix transitively closed. For example, with n 3 and 0→1 already set, marking
        // 1→2 finds previous 0 and also marks 0→2.
        for (next in 0 until kind2) {
            if (isSet(matrix, to, next)) {
                markConnected(from, next)
            }
        }
        for (previous in 0 until kind2) {
            if (isSet(matrix, previous, from)) {
                markConnected(previous, to)
            }

        }
        return true
    }

    fun markConnectedReversed(from: Int, to: Int) {
        require(from in 0 until kind2)
        require(to in 0 until kind2)
        markConnected(to, from)
    }


    override fun toString(): String {
        return when (kind1) {
            5 -> {
                buildString {
                    // Every column is as wide as the digits of n-1, so for n 12 it is 2, and an
                    // unset cell prints as 5 dots.
                    val maxLength = (kind2 - 1).toString().length
                    val header = "".padEnd(maxLength * 2 + 1, '.')

                    // Column numbers
                    (0 until kind2).joinTo(this, " ", "".padStart(maxLength + 1)) {
                        it.toString().padStart(maxLength * 2 + 1)
                    }

                    // One line of the matrix per row, right-aligned row number first
                    for (i in 0 until kind2) {
                        val row = i.toString().padEnd(maxLength, '_')
                        append('\n')
                        val label = i.toString()
                        // Writes one more space than the label is short of maxLength, which
                        // right-aligns the row numbers.
                        for (pad in 0..(maxLength - label.length)) append(' ')
                        append(label)
                        append(' ')
                        (0 until kind2).joinTo(this, " ") { column ->
                            if (isSet(this@Presenter.value as BooleanArray, i, column)) {
                                "$row ${column.toString().padEnd(maxLength, '_')}"
                            } else {
                                header
                            }
                        }
                    }
                }

            }

            // Kind 3 is the token cursor made by next().
            3 -> "Iterator: $kind2: ${firstType}"
            else -> super.toString()
        }
    }
}
