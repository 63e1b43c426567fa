/*
 * One class serves many unrelated callback and adapter interfaces by keeping a single untyped
 * `delegate` and casting it to whatever type each method needs. The constructor chosen decides
 * `kind` and what `delegate` holds, and only the methods matching that delegate type can be called
 * without a ClassCastException. The roles it covers include resuming a coroutine from an HTTP
 * callback, an atomic counter, batched SQL lookups of work progress and tags, a multi-valued map,
 * pointer-change tracking, pager scrolling, recycler bounds, swipe dismissal, profile-install
 * logging and a text-field hint. Only `toString`, `onMenuModeChange` and `onMenuItemSelected`
 * branch on `kind`; every other method relies on the delegate's type alone.
 */
package app.tracker.adapter

import android.net.ConnectivityManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.u0_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.material.behavior.SwipeDismissBehavior
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.Optional
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.internal.c_2
import okhttp3.Response
import okhttp3.ResponseBody
import accessibility.ViewCommand
import actions.MenuItemAction
import animation.AnimationStateFactory
import animation.FloatDecaySpec
import batch.DeferredSource
import batch.ProgressItem
import callbacks.MultiCallback
import collection.ArrayMapLike
import collection.ArraySetLike
import collection.LongKeyMap
import common.FlagHelper
import composable.ComposableBlock
import controllers.BaseConstraintController
import controllers.ConstraintController
import controllers.NetworkStateController
import controllers.NetworkTypeController
import coordinates.PositionCalculator
import app.notify.AppUtils
import dbutil.CursorHelper
import app.notify.FileUtils
import dbutil.StringUtils
import download.DownloadController
import download.DownloadHeaderItem
import download.DownloadItem
import emoji.EmojiProcessCallback
import emoji.EmojiRasterizer
import gestures.ScrollScope
import i18n.Strings
import input.PointerInputChange
import input.PointerInputData
import input.PointerInputEventData
import keys.NamedKey
import layout.Remeasurement
import lazylayout.AnimateScrollScope
import lazylayout.NearestRangeState
import material.ColorPalette
import material.PaletteLocals
import material.Texts
import material.Typography
import material.TypographyLocals
import menu.MenuBuilder
import menu.MenuCallback
import network.NetworkRequestController
import node.LayoutNode
import pager.MeasuredPage
import pager.PageInfo
import pager.PagerMeasureResult
import pager.PagerState
import pointer.InternalPointerEvent
import pointer.ScopedAbortException
import pointer.ScopedBlock
import profile.DiagnosticsCallback
import recycler.BoundsCallback
import recycler.RecyclerLayoutManager
import recycler.RecyclerLayoutParams
import resources.StringResources
import restart.RestartLambda
import retrofit.ApiResponse
import retrofit.Call
import retrofit.CallAdapter
import retrofit.CallFuture
import retrofit.Callback
import retrofit.Converter
import retrofit.EnqueueableCall
import retrofit.HttpException
import retrofit.Invocation
import runtime.Composer
import runtime.ComposerImpl
import runtime.FloatStateHolder
import runtime.IntStateHolder
import snapping.AnimationStepCallback
import snapping.ApproachAnimation
import snapping.ApproachResult
import snapping.SnapAnimations
import sqlite.StatementHelper
import textinput.TextFieldDecorator
import textinput.TextInputState
import trackers.Trackers
import util.StringBuilderHelper
import viewcompat.ContentInfoSource
import work.WorkData

/**
 * Each instance fills one role at a time, and the methods that role can use are set by what
 * `delegate` was set to at construction, or by a later write to the public field.
 */
class DelegatingAdapter : ViewCommand, LongCounter, DeferredSource, CallAdapter, Callback, Converter,
    EmojiProcessCallback, ApproachAnimation, DiagnosticsCallback, BoundsCallback, TextFieldDecorator,
    AnimateScrollScope, MenuCallback, ContentInfoSource {

    /**
     * Fixed at construction. It is read back only by `toString` and the two menu callbacks to
     * choose their branch.
     */
    @JvmField val kind: Int
    /**
     * Untyped and publicly mutable. Each method casts it to its own expected type, so a call made
     * against the wrong role fails with ClassCastException.
     */
    @JvmField var delegate: Any? = null

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Kind 16 leaves the delegate null. Kind 21 gets an ArrayMapLike for the multi-value map
     * methods, and 26 gets a LongKeyMap of previous pointer data for `buildLayoutState`. Every
     * other kind gets an AtomicLong starting at 0 for the counter methods.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            16 -> {}
            21 -> delegate = ArrayMapLike()
            26 -> delegate = LongKeyMap(null)
            else -> delegate = AtomicLong()
        }
    }

    /**
     * The FlagHelper receives this instance as well as the flag, so the two refer to each other.
     */
    constructor(flag: Boolean) {
        kind = 11
        delegate = FlagHelper(this, flag)
    }

    /**
     * Builds the list of constraint controllers as kind 5. Connected and unmetered share one
     * network tracker, as do the state and type controllers.
     */
    constructor(trackers: Trackers) {
        kind = 5
        val batteryChargingController = ConstraintController(trackers.batteryChargingTracker, 0)
        val batteryNotLowController = ConstraintController(trackers.batteryNotLowTracker)
        val storageNotLowController = ConstraintController(trackers.storageNotLowTracker, 4)
        val networkStateTracker = trackers.networkStateTracker
        val networkConnectedController = ConstraintController(networkStateTracker, 2)
        val networkUnmeteredController = ConstraintController(networkStateTracker, 3)
        val networkStateController = NetworkStateController(networkStateTracker)
        val networkTypeController = NetworkTypeController(networkStateTracker)
        val networkRequestController: NetworkRequestController?
        if (Build.VERSION.SDK_INT >= 28) {
            val context = trackers.context
            // "connectivity" is the platform's connectivity service name. The cast assumes that
            // service is present.
            val manager = context.getSystemService("connectivity") as ConnectivityManager
            networkRequestController = NetworkRequestController(manager)
        } else {
            networkRequestController = null
        }
        delegate = listOfNotNull<BaseConstraintController>(
            batteryChargingController,
            batteryNotLowController,
            storageNotLowController,
            networkConnectedController,
            networkUnmeteredController,
            networkStateController,
            networkTypeController,
            networkRequestController,
        )
    }

    /**
     * Kind 9 wraps the name and index together in a NamedKey.
     */
    constructor(name: String, index: Int) {
        kind = 9
        delegate = NamedKey(name, index)
    }

    /**
     * Kind 29 wraps a platform ContentInfo. `getWrapped`, `clipData`, `getSource`, `flags` and
     * `toString` all read it.
     */
    constructor(info: ContentInfo) {
        kind = 29
        delegate = info
    }

    private fun clearMenu(menu: MenuBuilder) {
    }

    override fun getWrapped(): ContentInfo {
        return delegate as ContentInfo
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call, response: ApiResponse) {
        val rawResponse: Response = response.rawResponse
        val continuation = delegate as CancellableContinuation<Any?>
        if (rawResponse.isSuccessful) {
            val body = response.body
            if (body == null) {
                // The message names the service and method from the request's Invocation tag. The
                // `!!` throws if the request carries no such tag.
                val invocation = call.request().tag(Invocation::class.java)!!
                continuation.resumeWith(
                    Result.failure(
                        KotlinNullPointerException(
                            "Response from " + invocation.service.name + "." + invocation.method.name +
                                " was null but response body type was declared as non-null"
                        )
                    )
                )
                // Returning here keeps the continuation from also receiving the success or
                // HTTP-failure resume below. A second resume of a continuation throws
                // IllegalStateException.
                return
            }
            continuation.resumeWith(Result.success(body))
            return
        }
        continuation.resumeWith(Result.failure(HttpException(response)))
    }

    /**
     * Lock-free add using a compare-and-set loop. If another thread changes the value between
     * `get` and `compareAndSet`, the loop rereads and retries. For example, 5 plus 3 stores 8 once
     * no other write intervenes. Long overflow wraps silently.
     */
    override fun add(value: Long) {
        var counter: AtomicLong
        var current: Long
        do {
            counter = delegate as AtomicLong
            current = counter.get()
        } while (!counter.compareAndSet(current, current + value))
    }

    override fun getChildAt(index: Int): View? {
        return (delegate as RecyclerLayoutManager).getChildAt(index)
    }

    override val firstVisibleItemIndex: Int
        get() = (delegate as PagerState).firstVisiblePage

    /**
     * The child's end is its decorated bottom plus its bottom margin from the recycler layout
     * params.
     */
    override fun getChildEnd(view: View): Int {
        val params = view.layoutParams as RecyclerLayoutParams
        return RecyclerLayoutManager.getDecoratedBottom(view) + params.bottomMargin
    }

    @Suppress("UNCHECKED_CAST")
    fun loadWorkProgress(hashMap: HashMap<String, ArrayList<Any>>) {
        // An empty map runs no query at all.
        if (hashMap.keys.isEmpty()) return
        if (hashMap.size > 999) {
            FileUtils.fetchInChunks(hashMap) { loadWorkProgress(it as HashMap<String, ArrayList<Any>>) }
            return
        }
        val stringBuilder = StringBuilderHelper.start("SELECT `progress`,`work_spec_id` FROM `WorkProgress` WHERE `work_spec_id` IN (")
        val spec = hashMap.keys.size
        // Appends one placeholder per key, so three keys give three `?` marks inside the IN list.
        StringUtils.appendPlaceholders(spec, stringBuilder)
        stringBuilder.append(")")
        val statement = StatementHelper.create(spec, stringBuilder.toString())
        var n = 1
        // SQLite bind indices start at 1, which is why `n` starts there. The key order here
        // matches the placeholder order.
        hashMap.keys.forEach { statement.bindString(n++, it) }
        val query = AppUtils.queryCopy(delegate as WorkDatabase_Impl, statement, false)
        try {
            val columnIndex = CursorHelper.columnIndex(query, "work_spec_id")
            // If the id column is missing, nothing is added. The `finally` block still closes the
            // cursor.
            if (columnIndex == -1) return
            while (query.moveToNext()) {
                // Rows whose id is not a key in the map are skipped by the safe call. Column 0 is
                // the progress blob, decoded through WorkData.
                hashMap[query.getString(columnIndex)]?.add(WorkData.fromByteArray(query.getBlob(0)))
            }
        } finally {
            query.close()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun loadWorkTags(hashMap: HashMap<String, ArrayList<String>>){
        if (hashMap.keys.isEmpty()) return
        if (hashMap.size > 999) {
            FileUtils.fetchInChunks(hashMap) { loadWorkTags(it as HashMap<String, ArrayList<String>>) }
            return
        }
        val stringBuilder = StringBuilderHelper.start("SELECT `tag`,`work_spec_id` FROM `WorkTag` WHERE `work_spec_id` IN (")
        val spec = hashMap.keys.size
        StringUtils.appendPlaceholders(spec, stringBuilder)
        stringBuilder.append(")")
        val statement = StatementHelper.create(spec, stringBuilder.toString())
        var n = 1
        hashMap.keys.forEach { statement.bindString(n++, it) }
        val query = AppUtils.queryCopy(delegate as WorkDatabase_Impl, statement, false)
        try {
            val columnIndex = CursorHelper.columnIndex(query, "work_spec_id")
            if (columnIndex == -1) return
            while (query.moveToNext()) { hashMap[query.getString(columnIndex)]?.add(query.getString(0))
            }
        } finally {
            query.close()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun putValue(key: Any, value: Any) {
        val map = delegate as ArrayMapLike
        val index = map.indexOf(key)
        val exists = index >= 0
        var existing = if (exists) map.values[index] else null
        var result = value
        if (existing != null) {
            if (existing is ArraySetLike) {
                existing.add(value)
                result = existing
            } else if (existing !== value) {
                val arraySet = ArraySetLike()
                arraySet.add(existing)
                arraySet.add(value)
                result = arraySet
            } else {
                result = existing

            }
        }
        if (exists) {
            map.values[index] = result
        } else {
            // A negative index means the key is missing. Its bitwise inverse is the insertion
            // point, so -3 becomes slot 2.
            val insertIndex = index.inv()
            map.keys[insertIndex] = key
            map.values[insertIndex] = result
        }
    }

    /**
     * Flattens every section's items in header order into their `download` values and passes the
     * list to `reorder`. If the controller has no adapter, it returns without calling `reorder`.
     */
    fun emitDownloadItems() {
        val holder = delegate as DownloadController
        val queueManager = holder.adapter ?: return
        val queue = queueManager.headerItems()
        val result = ArrayList<Any?>()
        queue.forEach { checkpoint ->
            val checkpoints = queueManager.sectionItems(checkpoint as DownloadHeaderItem)
            result.addAll(checkpoints.map { (it as DownloadItem).download })
        }
        holder.reorder(result)
    }

    @Suppress("UNCHECKED_CAST")
    fun buildLayoutState(event: PointerInputEvent, positionCalculator: PositionCalculator): InternalPointerEvent {
        val pointers = event.pointers as ArrayList<PointerInputEventData>
        val layoutState = LongKeyMap(pointers.size)

        pointers.forEach { item ->
            val previousData = delegate as LongKeyMap
            val oldEntry = previousData.get(item.id) as PointerInputData?

            val reservedTime: Long
            val arrivalTime: Long
            val reservedSpace: Boolean

            // A pointer with no stored entry uses its current uptime and position as its previous
            // values, with previous-down false.
            if (oldEntry == null) {
                reservedTime = item.uptime
                reservedSpace = false
                arrivalTime = item.position
            } else {
                // The stored position is in screen space and is converted to local coordinates
                // here. The previous uptime and down flag come from the same stored entry.
                arrivalTime = positionCalculator.screenToLocal(oldEntry.positionOnScreen)
                reservedTime = oldEntry.uptime
                reservedSpace = oldEntry.down
            }

            layoutState.put(item.id, PointerInputChange(item.id, item.uptime, item.position, item.down, item.pressure, reservedTime, arrivalTime, reservedSpace, item.type, item.historical, item.scrollDelta, item.originalEventPosition))

            // Only pointers that are down are remembered. Removing released ones means a later
            // event with the same id is treated as a brand-new pointer.
            if (item.down) {
                previousData.put(item.id, PointerInputData(item.uptime, item.positionOnScreen, item.down))

            } else {
                previousData.remove(item.id)

            }

        }

        return InternalPointerEvent(layoutState, event)
    }

    @Suppress("UNCHECKED_CAST")
    fun removeValue(key: Any, value: Any): Boolean {
        val map = delegate as ArrayMapLike
        val existing = map.get(key) ?: return false
        if (existing is ArraySetLike) {
            val removed = existing.remove(value)
            if (removed && existing.isEmpty()) {
                map.remove(key)
            }
            return removed
        }
        if (existing == value) {
            map.remove(key)
            return true
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    fun removeFromAllScopes(scope: Any) {
        val map = delegate as ArrayMapLike
        map.removeIf { _, existing ->
            if (existing is ArraySetLike) {
                existing.remove(scope)
                existing.isEmpty()
            } else {
                existing === scope
            }
        }
    }

    /**
     * Runs the block inside its own `coroutineScope`, which does not return until every child
     * coroutine the block launched has finished or failed.
     */
    suspend fun runScoped(block: ScopedBlock) {
        try {
            coroutineScope { block.execute(this@DelegatingAdapter, this) }
        } catch (e: ScopedAbortException) {
            // Only aborts raised for this owner end the block quietly.
            if (e.owner !== this) throw e
        }
    }

/**
 * Reports the pager's page count.
 */
override val anyHolderValue: Int
        get() {
            val pager = delegate as PagerState
            return pager.pageCount()
        }
    /**
     * Atomically returns the current value and sets the counter to zero. The compare-and-set retry
     * keeps an `add` that lands between the read and the reset from being lost. For example, a
     * count of 7 returns 7 and leaves 0.
     */
    override val counterAndReset: Long
        get() {
            val counter = delegate as AtomicLong
            while (true) {
                val current = counter.get()
                if (counter.compareAndSet(current, 0L)) return current
            }
        }
override val counterValue: Long
get() {
    val counter = delegate as AtomicLong
    return counter.get()
}

/**
 * An unconditional set, so any adds that race with it are discarded.
 */
override fun resetCounter() {
    val counter = delegate as AtomicLong
    counter.set(0L)
}
/**
 * Only items whose `progress()` is exactly -1f are forwarded to the delegate batcher.
 */
override fun createDeferredResult(list: List<Any>): Deferred<*> {
    val selected = list.filter { (it as ProgressItem).progress() == -1f }
    return (delegate as DeferredBatcher).createDeferredResult(selected)
}
override val clipData: android.content.ClipData?
get() {
    val contentInfo = delegate as ContentInfo
    return contentInfo.clip
}

/**
 * If the behavior refuses to dismiss the view, nothing changes and false is returned. Otherwise
 * the view is shifted one full width, hidden with alpha 0, and the listener is notified.
 */
override fun dismissView(view: View): Boolean {
    val behavior = delegate as SwipeDismissBehavior<*>
    if (!behavior.canSwipeDismissView(view)) return false
    val direction = view.layoutDirection == 1
    val swipeDirection = behavior.swipeDirection
    // Layout direction 1 is right-to-left. The view moves left for swipe direction 0 in RTL or
    // swipe direction 1 in LTR, and right in all other cases. For example, a 300px view in LTR
    // with direction 0 moves +300.
    view.offsetLeftAndRight(if (swipeDirection == 0 && direction || swipeDirection == 1 && !direction) -view.width else view.width)
    view.alpha = 0f
    behavior.listener?.onDismiss(view)
    return true
}

override fun getSource(): Int {
    val contentInfo = delegate as ContentInfo
    return contentInfo.source
}

/**
 * Maps the code to a label for logging. Only codes 6, 7 and 8 are logged, as errors, so unmapped
 * codes never produce a log line. `cause` must be a Throwable or null, or the cast throws. The
 * code is stored on the receiver whatever its value.
 */
override fun reportInstallResult(resultCode: Int, cause: Serializable?) {
    val resultCodeString = when (resultCode) {
        1 -> "RESULT_INSTALL_SUCCESS"
        2 -> "RESULT_ALREADY_INSTALLED"
        3 -> "RESULT_UNSUPPORTED_ART_VERSION"
        4 -> "RESULT_NOT_WRITABLE"
        5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
        6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
        7 -> "RESULT_IO_EXCEPTION"
        8 -> "RESULT_PARSE_EXCEPTION"
        10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
        11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
        else -> ""
    }
    if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
        Log.e("ProfileInstaller", resultCodeString, cause as Throwable?)
    }
    val receiver = delegate as ProfileInstallReceiver
    receiver.resultCode = resultCode
}

//recycler view
override fun getTopWithMargin(child: View): Int {
    val params = child.layoutParams as RecyclerLayoutParams
    return RecyclerLayoutManager.getDecoratedTop(child) - params.topMargin
}

//retrofit2
@Throws(IOException::class)
override fun parseBody(value: Any): Optional<Any?> {
    val body = value as ResponseBody
    return Optional.ofNullable((delegate as Converter).parseBody(body))
}

// Shows a hint text while the text field is still empty.
override fun decorate(innerTextField: ComposableBlock, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(229989648)
    // Skips the body only when the composer reports nothing changed and skipping is allowed. For
    // example, "unchanged" gives 16, and with `changed` = 2 that is 18; masked with 0x13 it stays
    // 18, so the body is skipped.
    if ((((if (composerImpl.changed(this)) 32 else 16) or changed) and 0x13) == 18 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        // The two branches use different replace-group keys, so the composition keeps them apart
        // when the text goes from empty to non-empty.
        if ((delegate as TextInputState).currentValue().text.length == 0) {
            composerImpl.startReplaceGroup(1148818561)
            Texts.text(
                StringResources.stringResource(Strings.emptyFieldHint, composerImpl), null,
                (composerImpl.consume(PaletteLocals.localPalette) as ColorPalette).hintColor, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.consume(TypographyLocals.localTypography) as Typography).bodyText, composerImpl, 0, 0, 65530
            )
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(1149080914)
            composerImpl.end(false)
        }
        // The inner field is drawn in both branches, after the hint whenever a hint is shown.
        innerTextField.invoke(composerImpl, 6)
    }
    // A non-null scope means this call can recompose later. The lambda stored in it calls
    // `decorate` again with the same field and flags.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = RestartLambda(this, innerTextField, changed, 22)
    }
}

/**
 * Only kind 24 forwards the mode change, and only when the ActionMenuView has a builder callback
 * set. Other kinds ignore it.
 */
override fun onMenuModeChange(menu: MenuBuilder) {
    when (kind) {
        24 -> {
            val callback = (delegate as ActionMenuView).mMenuBuilderCallback
            callback?.onMenuModeChange(menu)
        }
        else -> return
    }
}

override val type: Type
get() = delegate as Type

/**
 * Index of the last visible page. `last()` throws NoSuchElementException if no pages are visible.
 */
override val lastVisibleItemIndex: Int
    get() {
        val pager = delegate as PagerState
        return ((pager.layoutInfo().visiblePagesInfo as List<*>).last() as MeasuredPage).index
    }

/**
 * Returns the future immediately. The call runs asynchronously, and the future is completed
 * through the MultiCallback it was enqueued with.
 */
override fun adapt(call: EnqueueableCall): Any {
    val future = CallFuture(call)
    call.enqueue(MultiCallback(future, 5))
    return future
}

override val itemCountInternal: Int
get() {
    return (delegate as RecyclerLayoutManager).getPaddingTop()
}

/**
 * Starts the decay at 0 with the given velocity. The target is the offset's magnitude, signed by
 * the velocity's direction. For example, offset -120 with velocity 800 targets +120.
 */
override suspend fun approachAnimation(
    scope: ScrollScope,
    offset: Float,
    velocity: Float,
    onAnimationStep: AnimationStepCallback,
): ApproachResult {
    val animationState = AnimationStateFactory.create(0.0f, velocity, 28)
    val distance = Math.abs(offset)
    return SnapAnimations.animateDecay(
        scope,
        Math.signum(velocity) * distance,
        offset,
        animationState,
        delegate as FloatDecaySpec,
        onAnimationStep,
    ) as ApproachResult
}

/**
 * The adapter itself is returned as the result.
 */
override fun getResult(): Any {
    return this
}

/**
 * Sets the current page, nearest range and offset fraction directly. For example, offset 50 with
 * 200px per page including spacing gives a fraction of 0.25.
 */
override fun snapToItem(index: Int, offset: Int) {
    val pager = delegate as PagerState
    val offsetFraction = offset.toFloat() / pager.pageSizeWithSpacing()
    val scrollPosition = pager.scrollPosition
    (scrollPosition.currentPage as IntStateHolder).setInt(index)
    (scrollPosition.nearestRange as NearestRangeState).update(index)
    (scrollPosition.offsetFraction as FloatStateHolder).setFloat(offsetFraction)
    // Clearing the remembered page key and forcing a remeasure, when a remeasurement is attached,
    // makes the new position take effect on the next layout.
    scrollPosition.lastKnownCurrentPageKey = null
    val remeasurement = pager.remeasurementState.value as Remeasurement?
    if (remeasurement != null) {
        (remeasurement as LayoutNode).forceRemeasure()
    }
}

/**
 * For kind 24, each menu provider on the toolbar's MenuHostHelper is asked in turn, and the first
 * that handles the item stops the search. Other kinds run the popup's action handler if one is
 * set.
 */
override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
    when (kind) {
        24 -> {
            // Without a click listener, kind 24 reports the item as unhandled.
            val listener = (delegate as ActionMenuView).mOnMenuItemClickListener ?: return false
            val iterator = ((listener.delegate as Toolbar).mMenuHostHelper.mMenuProviders as CopyOnWriteArrayList<*>).iterator()
            while (iterator.hasNext()) {
                if ((iterator.next() as u0_2).a.o(item)) return true
            }
            return false
        }
        else -> {
            val action = (delegate as PopupMenuHolder).action as MenuItemAction?
            if (action != null) {
                (action.handler as c_2).invoke(item)
                return true
            }
            return false
        }
    }
}

/**
 * The parent's usable end is its height minus its bottom padding.
 */
override fun getParentEnd(): Int {
    val manager = delegate as RecyclerLayoutManager
    return manager.height - manager.getPaddingBottom()
}

override val firstVisibleItemScrollOffset: Int
    get() = (delegate as PagerState).firstVisiblePageOffset

/**
 * Resumes the delegate continuation with the failure, mirroring the error paths in `onResponse`.
 */
override fun onFailure(call: Call, t: Throwable) {
    @Suppress("UNCHECKED_CAST")
    (delegate as CancellableContinuation<Any?>).resumeWith(Result.failure(t))
}

/**
 * Returns false, to stop processing, when the matched span equals the delegate string;
 * `TextUtils.equals` also accepts a null delegate. The flag update keeps the low two bits and sets
 * bit 2, so a cache of 9 becomes 5.
 */
override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, rasterizer: EmojiRasterizer): Boolean {
    if (TextUtils.equals(sequence.subSequence(start, end), delegate as String?)) {
        // Marks the matched emoji as excluded.
        rasterizer.cache = rasterizer.cache and 3 or 4
        return false
    }
    return true
}

/**
 * Searches the visible pages for the target. If the target is visible, its current offset is the
 * distance.
 */
override fun calculateDistanceTo(targetIndex: Int): Float {
    val pager = delegate as PagerState
    val visiblePages = pager.layoutInfo().visiblePagesInfo as List<*>
    val size = visiblePages.size
    var index = 0
    var page: Any?
    while (true) {
        if (index >= size) {
            page = null
            break
        }
        page = visiblePages[index]
        if ((page as MeasuredPage).index == targetIndex) {
            break
        }
        index++
    }
    val visiblePage = page as PageInfo?
    if (visiblePage == null) {
        // For a page that is not visible, the distance is estimated from page spacing. For
        // example, target 5 from page 2, with 300px pages, 20px spacing and a 0.5 fraction of a
        // 320px stride, gives 3·320 − 160 = 800.
        val distance = (targetIndex - pager.currentPage()).toFloat()
        val pageSize = pager.pageSize()
        return distance * ((pager.measureResultState.value as PagerMeasureResult).pageSpacing + pageSize) -
            (pager.scrollPosition.offsetFraction as FloatStateHolder).getFloat() * pager.pageSizeWithSpacing()
    }
    return (visiblePage as MeasuredPage).offset.toFloat()
}

override val flags: Int
get() {
    return (delegate as ContentInfo).flags
}
    /**
     * Kind 3 prints the counter's value and kind 29 wraps the ContentInfo's text. Any other kind
     * uses the default object string.
     */
    override fun toString(): String {
        return when(kind){
            3 -> (delegate as AtomicLong).get().toString()
            29 -> "ContentInfoCompat{$delegate}"
            else -> super.toString()
        }
    }
}
