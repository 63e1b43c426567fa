/*
 * One class implements many unrelated callback interfaces, and each instance is useful for only
 * the few methods that match the object stored in `target`. An integer `kind`, fixed at
 * construction, picks the branch inside shared methods such as `onResponse`, `onFailure`, the menu
 * callbacks, `reset` and `toString`. Every method casts `target` to the type it expects, so
 * calling a method that does not fit the stored object fails with a ClassCastException. The double
 * adder keeps a double's raw bits in an AtomicLong and updates them with compare-and-set loops.
 * HTTP adaptation wraps a call in a future and enqueues a callback, whose later response or
 * failure completes that future or resumes a coroutine continuation.
 */
package app.holder

import adder.DoubleAdder
import android.content.Context
import android.os.Build
import android.util.Log
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.u0_2
import androidx.recyclerview.widget.RecyclerView
import animation.AnimationSpec
import animation.AnimationStates
import appcompat.AppCompatDelegateImpl
import coordinator.CoordinatorParams
import datepicker.DateVisualTransformation
import emoji.EmojiCompat
import emoji.MetadataRepoLoader
import emoji.NamedThreadFactory
import emojiload.MetadataRepoLoaderCallback
import emojistate.ImmutableBool
import emojiviews.FontLoadInitCallback
import emojiviews.TextViewEmojiHelper
import events.Message
import events.MessageSource
import events.TargetedMessage
import exemplar.ReservoirCell
import exemplar.ReservoirCellSelector
import factories.InstrumentFactory
import fonts.TypefaceAdapter
import geometry.Offset
import geometry.Size
import geometryext.Sizes
import graphics.Preconditions
import histogram.BucketBoundaries
import http.ActiveCall
import http.ApiResponse
import http.Call
import http.CallAdapter
import http.CallCancelCompletableFuture
import http.Callback
import http.DispatchRunnable
import http.HttpException
import java.lang.reflect.Type
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.LongAdder
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CancellableContinuation
import menus.MenuBuilder
import menus.MenuBuilderCallback
import menus.MenuPresenterCallback
import menus.SubMenuBuilder
import menuwidget.ActionMenuPresenter
import metrics.LongCounter
import metrics.LongCounterBuilder
import migration.Migration
import recycler.LayoutManager
import recycler.RecyclerLayoutParams
import recycler.ViewBoundsCheckCallback
import render.DrawContext
import render.MessageDispatcher
import runtime.SnapshotStates
import runtime.State
import runtime.StructuralEqualityPolicy
import scroll.ScrollScope
import snapping.AnimationResult
import snapping.AnimationStepCallback
import snapping.ApproachAnimation
import snapping.ApproachAnimationContinuation
import snapping.SnapAnimations
import tasks.MessageTask
import textinput.OffsetMapping
import viewcompat.OnApplyWindowInsetsListener
import viewcompat.ViewCompat
import viewcompat.WindowInsetsCompat

/**
 * Shared implementation of several small callbacks; [kind] selects the behavior
 * and [target] holds the state that behavior works on.
 */
open class ComponentHolder : LongCounterBuilder, OnApplyWindowInsetsListener, DoubleAdder, adder.LongAdder,
    CallAdapter, Callback, MetadataRepoLoader, OffsetMapping, ApproachAnimation, ReservoirCellSelector,
    ViewBoundsCheckCallback, MenuPresenterCallback, MenuBuilderCallback {
    /**
     * Fixed for the instance's lifetime; the kind-only constructor uses it to build a default
     * target, and several methods branch on it.
     */
    @JvmField
    val kind: Int

    /**
     * The single piece of state every method reads, each one casting it to its own expected type;
     * it stays mutable so it can be assigned after construction.
     */
    @JvmField
    var target: Any? = null

    /**
     * Builds a default target from the kind: 3 gets a LongAdder for the long-sum methods, 22 an
     * insertion-ordered map for addMigrations, 23 a SparseArray with initial capacity 10, and any
     * unlisted kind (for example 2) an AtomicLong holding double bits for add, sum and
     * sumThenReset.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                target = LongAdder()
            }
            15 -> {
                // The adapter's first argument is 0 from API level 28 upward and 1 below it.
                target = if (Build.VERSION.SDK_INT >= 28) TypefaceAdapter(0, 0.toByte()) else TypefaceAdapter(1, 0.toByte())
            }
            22 -> {
                target = LinkedHashMap<Any?, Any?>()
            }
            23 -> {
                val array = SparseArray<Any?>(10)
                target = array
            }
            // Kind 24 leaves target null, so any casting method fails until target is set
            // directly.
            24 -> Unit
            else -> {
                target = AtomicLong()
            }
        }
    }

    /**
     * Stores the given object as target unchanged; no default is built for the kind.
     */
    constructor(first: Any?, kind: Int) {
        this.kind = kind
        target = first
    }

    /**
     * Kind 0: the counter builder named by cacheTag is what build and toString later read.
     */
    constructor(meterState: MeterState, cacheTag: String) {
        kind = 0
        target = InstrumentBuilder(cacheTag, InstrumentType.COUNTER, 1, meterState)
    }

    constructor(textView: TextView) {
        kind = 13
        target = TextViewEmojiHelper(textView)
    }

    /**
     * Kind 9 keeps the application context, not the context passed in.
     */
    constructor(context: Context) {
        kind = 9
        target = context.applicationContext
    }

    /**
     * Kind 14: the boundary array made here is what both cellIndexFor methods search.
     */
    constructor(list: List<*>) {
        kind = 14
        target = BucketBoundaries.createBoundaryArray(list)
    }

    override fun sumThenResetLong(): Long {
        return (target as LongAdder).sumThenReset()
    }

    override fun sumLong(): Long {
        return (target as LongAdder).sum()
    }

    /**
     * Swaps the stored bits to zero only if they have not changed since they were read, retrying
     * otherwise, so a concurrent add is either part of the returned value or kept for the next
     * read; zero bits decode to 0.0.
     */
    override fun sumThenReset(): Double {
        var adder: AtomicLong
        var prev: Long
        do {
            adder = target as AtomicLong
            prev = adder.get()
        } while (!adder.compareAndSet(prev, 0L))
        return java.lang.Double.longBitsToDouble(prev)
    }

    /**
     * Reads the current bits and decodes them without changing them.
     */
    override fun sum(): Double {
        return java.lang.Double.longBitsToDouble(
            (target as AtomicLong).get()
        )
    }

    private fun doNothing() {

    }

    /**
     * The child is fetched before removal so rv.r and clearAnimation can run on it; if no child
     * exists at i, those steps are skipped but removeViewAt is still called.
     */
    fun removeViewAt(i: Int) {
        val rv = target as RecyclerView

        val child = rv.getChildAt(i)
        if (child != null) {
            rv.r(child)
            child.clearAnimation()
        }
        rv.removeViewAt(i)
    }

    /**
     * Kind 5 settles a future: when rawResponse.x is true it completes with the body, otherwise
     * exceptionally with an HttpException wrapping the response; other kinds resume the
     * continuation with the whole response, whatever its status.
     */
    override fun onResponse(call: ActiveCall, response: ApiResponse) {
        when (kind) {
            5 -> {
                val rawResponse = response.rawResponse
                val adapter = target as CallCancelCompletableFuture
                if (rawResponse.x) {
                    adapter.complete(response.body)
                } else {
                    adapter.completeExceptionally(
                        HttpException(
                            response
                        )
                    )
                }
            }
            else -> {
                (target as CancellableContinuation<Any?>).resumeWith(Result.success(response))
            }
        }
    }

    override fun addLong(l: Long) {
        (target as LongAdder).add(l)
    }

    override fun getChildAt(i: Int): View? {
        return (target as LayoutManager).getChildAt(i)
    }

    /**
     * Adds the right margin to the decorated right edge; decorated right 300 with margin 8 gives
     * 308.
     */
    override fun getChildEnd(view: View): Int {
        val mlp: ViewGroup.MarginLayoutParams = view.layoutParams as RecyclerLayoutParams
        return LayoutManager.getDecoratedRight(view) + mlp.rightMargin
    }

    /**
     * Translating to the pivot, rotating, then translating back keeps the pivot point fixed; the
     * pivot is a packed offset unpacked by Offset.getX and getY.
     */
    fun rotate(pivot: Long, degrees: Float) {
        val canvasDrawScope = target as DrawContext
        val matrix = canvasDrawScope.canvas
        matrix.translate(Offset.getX(pivot), Offset.getY(pivot))
        matrix.rotate(degrees)
        matrix.translate(-Offset.getX(pivot), -Offset.getY(pivot))
    }

    /**
     * Same translate, transform, translate-back order as rotate, so scaling is centred on the
     * pivot.
     */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvasDrawScope = target as DrawContext
        val matrix = canvasDrawScope.canvas
        matrix.translate(Offset.getX(pivot), Offset.getY(pivot))
        matrix.scale(scaleX, scaleY)
        matrix.translate(-Offset.getX(pivot), -Offset.getY(pivot))
    }

    fun onStateChanged(state: Int) {

    }

    fun onSelected(position: Int) {

    }

    fun onScrolled(position: Int, offset: Float) {

    }

    fun translate(left: Float, top: Float) {
        val canvasDrawScope = target as DrawContext
        canvasDrawScope.canvas.translate(left, top)
    }

    /**
     * Kind 20 hands the menu to the delegate; otherwise a submenu first closes the root of its
     * parent menu, then the presenter's callback, if set, is told about the close.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        when (kind) {
            20 -> {
                (target as AppCompatDelegateImpl).checkCloseActionMenu(menu)
            }
            else -> {
                if (menu is SubMenuBuilder) {
                    menu.mParentMenu.getRootMenu().close(false)
                }
                val callback = (target as ActionMenuPresenter).mCallback
                if (callback != null) {
                    callback.onCloseMenu(menu, allMenusAreClosing)
                }
            }
        }
    }

    /**
     * A new InstrumentFactory(21) is passed to the stored builder, and the result is cast to
     * SdkLongCounter.
     */
    override fun build(): LongCounter {
        val component = InstrumentFactory(21)
        return (target as InstrumentBuilder).buildInstrument(component) as SdkLongCounter
    }

    /**
     * Only kind 3 clears anything; for every other kind, including the AtomicLong double adder,
     * this call does nothing.
     */
    override fun reset() {
        when (kind) {
            3 -> {
                (target as LongAdder).reset()
            }
        }
    }

    /**
     * Kind 20 passes 108 and the menu to the window callback when one exists and returns true
     * either way; otherwise the presenter's own menu returns false, and any other menu is cast to
     * SubMenuBuilder and offered to the presenter's callback, giving false if none is set.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        when (kind) {
            20 -> {
                val callback = (target as AppCompatDelegateImpl).mWindow.callback
                if (callback != null) {
                    callback.onMenuOpened(
                        108,
                        menu
                    )
                }
                return true
            }
            else -> {
                val presenter = target as ActionMenuPresenter
                if (menu !== presenter.mMenu) {
                    menu as SubMenuBuilder
                    val l = presenter.mCallback
                    return l != null && l.onOpenSubMenu(menu)
                }
                return false
            }
        }
    }

    /**
     * Undoes originalToTransformed by removing delimiters that come before the index: with first
     * offset 2, second 4 and length 8, indices 0–1 stay, 2–3 lose one, 4–9 lose two, and anything
     * above 9 clamps to 8.
     */
    override fun transformedToOriginal(i: Int): Int {
        val renderer = target as DateVisualTransformation

        val left = renderer.firstDelimiterOffset - 1
        val right = renderer.dateFormatLength + 1
        val right2 = right

        return when {
            i <= left -> i
            i <= renderer.secondDelimiterOffset - 1 -> i - 1
            i <= right2 -> i - 2
            else -> renderer.dateFormatLength
        }
    }

    /**
     * Work happens only when the insets differ from the cached ones in cl.u; unchanged insets are
     * returned as given without a layout pass. The flag cl.v records whether the top inset is
     * positive, and drawing is skipped when it is not and there is no background.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val cl = target as CoordinatorLayout
        var applied = insets

        if (cl.u != insets) {
            cl.u = insets
            val topInset = insets.systemWindowInsetTop
            cl.v = topInset > 0
            cl.setWillNotDraw(!cl.v && cl.background == null)
            if (!insets.mImpl.isConsumed()) {
                val count = cl.childCount

                // Each fitting child's behavior is given the insets, stopping once one consumes them.
                for (i in 0 until count) {
                    val child: View = cl.getChildAt(i)
                    val animators = ViewCompat.sViewPropertyAnimatorMap

                    if (child.fitsSystemWindows) {
                        val params = child.layoutParams as CoordinatorParams
                        val behavior = params.behavior

                        if (behavior != null) {
                            applied = behavior.onApplyWindowInsets(cl, child, applied)
                            if (applied.mImpl.isConsumed()) break
                        }
                    }
                }
            }

            // Requested after every change, even when the insets were already consumed and no
            // child was offered them.
            cl.requestLayout()
        }

        return applied
    }

    /**
     * A single worker thread with no core threads, a 15 second keep-alive and core timeout
     * allowed, so it ends when idle; the unbounded deque lets further tasks queue rather than be
     * rejected.
     */
    override fun load(callback: MetadataRepoLoaderCallback) {
        val name = "EmojiCompatInitializer"

        val threadFactory = NamedThreadFactory(name)

        val threadPoolExecutor = ThreadPoolExecutor(
            0,
            1,
            15L,
            TimeUnit.SECONDS,
            LinkedBlockingDeque(),
            threadFactory
        )
        threadPoolExecutor.allowCoreThreadTimeOut(true)
        val executor = threadPoolExecutor

        executor.execute(DispatchRunnable(
            this,

            callback, executor, 2
        ))
    }

    /**
     * Subtracts the left margin from the decorated left edge; decorated left 40 with margin 8
     * gives 32.
     */
    override fun getChildStart(v: View): Int {
        val marginLayoutParams: ViewGroup.MarginLayoutParams = v.layoutParams as RecyclerLayoutParams

        val i = LayoutManager.getDecoratedLeft(v) - marginLayoutParams.leftMargin

        return i
    }

    /**
     * The long is widened to a double and searched in the boundary array held in target.
     */
    override fun cellIndexForLong(cells: Array<ReservoirCell>, value: Long): Int {
        return BucketBoundaries.findBucketIndex(
            target as DoubleArray, value.toDouble()
        )
    }

    /**
     * Retries until the bits are swapped in unchanged, so concurrent adds are not lost; stored 1.5
     * plus 2.0 leaves the bits of 3.5.
     */
    override fun add(value: Double) {
        while (true) {
            val adder = target as AtomicLong
            val current = adder.get()
            if (adder.compareAndSet(
                    current,
                    java.lang.Double.doubleToLongBits(
                        java.lang.Double.longBitsToDouble(
                            current
                        ) + value
                    )
                )
            ) {

                break
            }
        }
    }

    /**
     * Nothing is forwarded while the presenter at toolbar.e.A shows its overflow menu; otherwise
     * each entry in the list gets s(menu).
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        val toolbar = target as Toolbar

        val presenter = toolbar.e.A
        if (presenter != null && presenter.isOverflowMenuShowing()) {
            return
        }
        for (provider in toolbar.N.j as CopyOnWriteArrayList<u0_2>) {
            provider.a.s(menu)
        }
    }

    override fun responseType(): Type {
        return target as Type
    }

    override fun cellIndexForDouble(cells: Array<ReservoirCell>, value: Double): Int {
        val index = BucketBoundaries.findBucketIndex(
            target as DoubleArray, value
        )

        return index
    }

    /**
     * The future is returned at once, before any response; the enqueued kind-4 DelegateHolder
     * receives the call's outcome.
     */
    override fun adapt(call: Call): Any {
        val wrapper = CallCancelCompletableFuture(call)
        val succ = DelegateHolder(wrapper, 4)
        call.enqueue(succ)

        return wrapper
    }

    override fun getParentStart(): Int {
        return (target as LayoutManager).getPaddingLeft()
    }

    /**
     * Starts from a state with value 0 and the given velocity; COROUTINE_SUSPENDED is passed back
     * as-is so the caller suspends, and any other result is cast to AnimationResult.
     */
    override fun approachAnimation(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        onAnimationStep: AnimationStepCallback,
        continuation: ApproachAnimationContinuation
    ): Any? {
        val result = SnapAnimations.animateWithTarget(
            scope,
            offset,
            AnimationStates.animationState(0.0f, velocity, 28),
            target as AnimationSpec,
            onAnimationStep,
            continuation
        )
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return result as AnimationResult
    }

    /**
     * Shifts positions past each delimiter: with first offset 2, second 4 and length 8, indices
     * 0–1 stay, 2–3 gain one, 4–8 gain two, and anything above 8 becomes 10.
     */
    override fun originalToTransformed(i: Int): Int {
        val renderer = target as DateVisualTransformation

        return when {
            i < renderer.firstDelimiterOffset -> i
            i < renderer.secondDelimiterOffset -> i + 1
            i <= renderer.dateFormatLength -> i + 2
            else -> renderer.dateFormatLength + 2
        }
    }

    /**
     * A message that is not a TargetedMessage is dispatched with null as its first argument,
     * alongside a MessageTask wrapping it.
     */
    fun submit(message: Message) {
        val factory = (target as MessageSource).delegate

        val bitmap = message as? TargetedMessage

        val s = MessageTask(message, 1)
        (factory.target as MessageDispatcher).dispatch(bitmap, s)
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return false
    }

    /**
     * Kind 0 formats through the builder using this class's simple name, kind 2 prints the decoded
     * double sum, kind 3 the LongAdder's own text, and all others the default.
     */
    override fun toString(): String {
        return when (kind) {
            0 -> {
                val simpleName = ComponentHolder::class.java.simpleName
                (target as InstrumentBuilder).toStringHelper(simpleName)
            }
            2 -> {
                java.lang.Double.toString(sum())
            }
            3 -> {
                (target as LongAdder).toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Width minus right padding; width 1080 with padding 16 gives 1064.
     */
    override fun getParentEnd(): Int {
        val view = target as LayoutManager

        return view.mWidth - view.getPaddingRight()
    }

    /**
     * Groups migrations by start version in insertion order, each with a TreeMap sorted by end
     * version: adding 1→2 then 1→3 gives {1: {2, 3}}, and a second 1→2 logs a warning and replaces
     * the first.
     */
    fun addMigrations(vararg migrations: Migration) {
        for (migration in migrations) {
            val start = migration.startVersion
            val byStart = target as LinkedHashMap<Any?, Any?>
            val key: Int = start
            var existing = byStart[key]
            if (existing == null) {
                existing = TreeMap<Any?, Any?>()
                byStart[key] = existing
            }
            val map = existing as TreeMap<Any?, Any?>
            val end = migration.endVersion
            if (map.containsKey(end)) {
                Log.w("ROOM", "Overriding migration " + map[end] + " with " + migration)
            }
            map[end] = migration
        }
    }

    /**
     * Mirrors onResponse: kind 5 fails the future, other kinds resume the continuation with the
     * failure.
     */
    override fun onFailure(call: ActiveCall, t: Throwable) {
        val r = target
        when (kind) {
            5 -> {
                (r as CallCancelCompletableFuture).completeExceptionally(t)
            }
            else -> {
                (r as CancellableContinuation<Any?>).resumeWith(Result.failure(t))
            }
        }
    }

    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        val canvas = target as DrawContext
        canvas.canvas.clipRect(left, top, right, bottom, clipOp)
    }

    /**
     * A load state of 1 yields a constant true state at once; otherwise a new false state is
     * returned and handed, with this holder, to FontLoadInitCallback registered on EmojiCompat.
     */
    fun emojiLoadState(): State {
        val emojiCompat = EmojiCompat.get()
        if (emojiCompat.loadState == 1) {
            return ImmutableBool(true)
        }
        val loaded = SnapshotStates.mutableStateOf(false, StructuralEqualityPolicy.INSTANCE)
        emojiCompat.registerInitCallback(
            FontLoadInitCallback(loaded, this)
        )

        return loaded
    }

    /**
     * Shrinks the drawing size by both insets on each axis and moves the origin to (left, top); a
     * 100×50 size with insets 10, 5, 20, 5 becomes 70×40 translated by (10, 5).
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val canvas = target as DrawContext
        val matrix = canvas.canvas
        val width = Size.getWidth(canvas.size) - (right + left)
        val height = Size.getHeight(canvas.size) - (bottom + top)
        val updatedSize = Sizes.of(
            width,
            height
        )

        // A negative width or height, or NaN, throws before the size or canvas is changed.
        if (!(Size.getWidth(updatedSize) >= 0.0f) || !(Size.getHeight(updatedSize) >= 0.0f)) {
            Preconditions.throwIllegalArgumentException("Width and height must be greater than or equal to zero")
            throw NullPointerException()
        }

        canvas.size = updatedSize
        matrix.translate(left, top)
    }
}
