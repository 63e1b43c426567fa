/*
 * Abstract base whose two untyped slots, state and context, hold different objects depending on
 * the constructor, and whose open methods cast them to the type they need: an IntArray for
 * setRange, an InvertMode and a RectF for hit testing, an ActivityDelegate and ChangeReceiver for
 * broadcast registration, a SimpleMap and Context for menu wrappers, and an XmlCodec for config.
 * register calls unregister first, so this object's previous receiver is removed before it
 * registers again. A method whose casts don't match the constructor used throws
 * ClassCastException.
 */
package app.bridge

import android.content.Context
import android.content.IntentFilter
import android.database.DataSetObservable
import android.database.DataSetObserver
import android.graphics.PointF
import android.graphics.RectF
import android.view.MenuItem
import android.view.ViewGroup
import androidx.glance.appwidget.protobuf.i_2
import ci.InvertMode
import di.HitRegion
import di.RegionTypes
import e7.ChangeReceiver
import em.XmlDescriptor
import i.ActivityDelegate
import java.util.ArrayList
import k4.CompatMenuItem
import kotlinx.serialization.modules.SerializersModule
import m.MenuItemWrapper
import r8.Segment
import r8.Style
import t.SimpleMap
import v6.PageContainer

abstract class ComponentBase {
    @JvmField
    var state: Any? = null

    @JvmField
    var context: Any? = null

    @Suppress("UNUSED_PARAMETER")
    constructor(
        variant: Int,
        flag: Boolean
    ) {
        // Variant 5 prepares the two-slot buffer setRange writes into, 6 the observable
        // notifyDataChanged fires, and any other value a unit-width rectangle with no inversion
        // for hit testing.
        when (variant) {
            5 -> state = IntArray(2)
            6 -> context = DataSetObservable()
            else -> {
                context = RectF(0f, 0f, 1f, 0.05f)
                state = InvertMode.NONE
            }
        }
    }

    constructor(context: Context) {
        this.context = context
    }

    constructor(count: Int) {
        // Fills the list with count fresh segments; zero or less gives an empty list.
        state = ArrayList<Segment>().apply {
            repeat(count) { add(Segment()) }
        }
    }

    constructor(codec: XmlCodec?, xmlDescriptor: XmlDescriptor) {
        this.state = codec
        this.context = xmlDescriptor
    }

    constructor(delegate: ActivityDelegate?) {
        state = delegate
    }

    abstract fun reset()

    open val config: ChapterSyncHelper
        get() = (state as XmlCodec).config

    abstract fun onStart()

    open val serializersModule: SerializersModule
        get() = (state as XmlCodec).serializersModule

    open fun unregister() {
        val receiver = context as ChangeReceiver?
        if (receiver != null) {
            try {
                (state as ActivityDelegate).context.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                // the receiver was not registered
            }
            // Clearing the slot makes the next register create a fresh receiver.
            context = null
        }
    }

    abstract fun filterFor(): IntentFilter

    open fun detachView(container: PageContainer, obj: ViewGroup) {
        container.removeView(obj)
    }

    abstract fun call(index: Int): IntArray?

    open fun hitTest(point: PointF): i_2 {
        val x = point.x
        val y = point.y
        // Regions are tested in list order after inversion, so the first one containing the point
        // wins; a miss gives RegionTypes.DEFAULT.
        val hit = invertedItems().firstOrNull { it.bounds.contains(x, y) }
        if (hit != null) {
            return hit.type
        }
        if ((context as RectF).contains(x, y)) {
            return RegionTypes.DEFAULT
        }
        return RegionTypes.DEFAULT
    }

    abstract fun getCount(): Int

    open fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item is CompatMenuItem) {
            // Only CompatMenuItem is wrapped; the map is created on first use and keeps one
            // wrapper per item, so repeated calls return the same wrapper.
            if (state as SimpleMap<*, *>? == null) {
                state = SimpleMap<CompatMenuItem, MenuItem>(null)
            }
            @Suppress("UNCHECKED_CAST")
            val wrappers = state as SimpleMap<CompatMenuItem, MenuItem>
            var wrapped = wrappers.get(item) as MenuItem?
            if (wrapped == null) {
                wrapped = MenuItemWrapper(context as Context, item)
                wrappers.put(item, wrapped)
            }
            return wrapped
        }
        return item
    }

    open fun setRange(start: Int, end: Int): IntArray? {
        // Negative or equal bounds give null, while start above end is accepted. The same array is
        // reused, so setRange(3, 7) returns [3, 7] and a later call overwrites what earlier
        // callers hold.
        if (start >= 0 && end >= 0 && start != end) {
            val range = state as IntArray
            range[0] = start
            range[1] = end
            return range
        }
        return null
    }

    abstract val items: List<HitRegion>

    // regions mirrored according to the current invert mode
    open fun invertedItems(): ArrayList<HitRegion> {
        // Bounds are in 0..1 units, so a flip maps x to 1 - x and swaps edges: left 0.1, right 0.3
        // flipped horizontally becomes left 0.7, right 0.9. With NONE the original region objects
        // are kept.
        val regions = items
        val list = ArrayList<HitRegion>(regions.size)
        for (item in regions) {
            val mode = state as InvertMode
            var region = item
            if (mode != InvertMode.NONE) {
                var bounds = item.bounds
                val horizontal = mode.flipHorizontal
                val vertical = mode.flipVertical
                if (horizontal && vertical) {
                    bounds = RectF(1f - bounds.right, 1f - bounds.bottom, 1f - bounds.left, 1f - bounds.top)
                } else if (vertical) {
                    bounds = RectF(bounds.left, 1f - bounds.bottom, bounds.right, 1f - bounds.top)
                } else if (horizontal) {
                    bounds = RectF(1f - bounds.right, bounds.top, 1f - bounds.left, bounds.bottom)
                }
                region = HitRegion(bounds, item.type)
            }
            list.add(region)
        }
        return list
    }

    open val text: String
        get() {
            val text = context as String?
            if (text == null) {
                throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
            }
            return text
        }

    open fun notifyDataChanged() {
        // The single observer in state is notified under this object's lock, then the observers of
        // the observable in context outside it.
        synchronized(this) {
            (state as DataSetObserver?)?.onChanged()
        }
        (context as DataSetObservable).notifyChanged()
    }

    abstract fun onStop()

    abstract fun rangeFor(offset: Int): IntArray

    abstract fun setOptions(options: Style)

    abstract fun onClose()

    open fun register() {
        unregister()
        val filter = filterFor()
        // An empty filter leaves nothing registered, since unregister already ran.
        if (filter.countActions() == 0) {
            return
        }
        if (context as ChangeReceiver? == null) {
            context = ChangeReceiver(this, 1)
        }
        (state as ActivityDelegate).context.registerReceiver(context as ChangeReceiver, filter)
    }

    abstract fun onResume()

    companion object {
        // For current 5 between 0 and 10 this gives 0.5; equal start and end divides by zero in
        // float, giving Infinity or NaN.
        @JvmStatic
        fun fraction(current: Int, start: Int, end: Int) = (current - start) / (end - start).toFloat()
    }
}
