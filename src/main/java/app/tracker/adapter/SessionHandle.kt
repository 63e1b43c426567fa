/*
 * Holds three untyped slots (source, owner, cache) and reuses them for unrelated jobs: rebuilding
 * and pruning a pointer hit tree, building serializable manga records from database queries,
 * reading stored JSON preferences, deleting a row with a pooled statement, measuring constraint
 * widgets, relaying window layout changes and holding paging or canvas state. Which constructor
 * ran, or which setter filled the slots, decides which methods can work, because each method casts
 * the slots to the one type it expects and a mismatch fails with ClassCastException. Methods share
 * no other state, so no call order is needed beyond filling the slots first.
 */
package app.tracker.adapter

import app.flow.ChapterEntry
import app.flow.LayoutSource
import android.app.Activity
import android.content.SharedPreferences
import android.view.Choreographer
import androidx.window.layout.c0_2
import androidx.window.layout.u_2
import androidx.window.layout.v_2
import androidx.window.layout.w_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import app.paging.PasswordScreenModel
import app.paging.UserHomeViewModel
import app.paging.LoadStates
import app.paging.BoardModel
import app.backup2.ProxyChapter
import app.compose.LongKeyedMap
import app.compose.NodeList
import app.compose.PointerChanges
import app.compose.TagChips
import app.holder.ComponentHolder
import app.frame.FrameListener
import app.model.serialization.HistoryRecord
import app.model.serialization.MangaRecord
import app.data.query.GetHistory
import app.category.GetCategories
import app.data.query.DatabaseHandler
import app.item.ChapterItem
import app.manga.Manga
import app.input.HitNode
import app.input.HitParent
import app.collection.NodeVector
import app.node.PointerNode
import app.layout.Coordinates
import app.state.CardScopeHolder
import app.drawing.CanvasState
import app.graphics.DrawCanvas
import app.unit.Direction
import app.unit.ScreenDensity
import app.measure.WidgetMeasure
import app.measurer.ConstraintMeasure
import app.widget.LayoutWidget
import app.widget.WidgetContainer
import app.registry.ListenerRegistry
import app.sqlite.StatementPool
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock

class SessionHandle {
    /**
     * Untyped on purpose: the same three fields hold maps, query handlers, locks, registries or
     * states, depending on the use.
     */
    var source: Any? = null
    var owner: Any? = null
    var cache: Any? = null

    /**
     * Kind 9 gives three empty weak-key maps, 13 takes the database handler and two query objects
     * from Injekt, and every other value puts the same idle state into all three slots.
     */
    constructor(kind: Int) {
        when (kind) {
            9 -> {
                owner = WeakHashMap<Any, Any>()
                source = WeakHashMap<Any, Any>()
                cache = WeakHashMap<Any, Any>()
            }
            13 -> {
                source = Injekt.get<DatabaseHandler>()
                owner = Injekt.get<GetCategories>()
                cache = Injekt.get<GetHistory>()
            }
            else -> {
                val j = UserHomeViewModel.idle
                owner = j
                source = j
                cache = j
            }
        }
    }
    /**
     * Choreographer.getInstance is per thread and needs a Looper on the calling thread, so this
     * constructor must run on such a thread, usually the main one; the listener is handed this
     * handle.
     */
    constructor(registry: ComponentHolder) {
        this.source = registry
        this.owner = Choreographer.getInstance()
        this.cache = FrameListener(this)
    }
    /**
     * Leaves all slots null until a setter such as restoreStates or setStateFor fills them.
     */
    constructor()

    /**
     * Threads one pointer's hit path into the tree under owner: nodes are matched level by level
     * against existing children while they match, and from the first miss on, fresh HitNodes are
     * created for the rest. Every touched or new node gets pointerId and is appended to that
     * pointer's NodeList in cache.
     */
    fun rebuildIndex(pointerId: Long, nodes: List<PointerNode>, prune: Boolean) {
        val root = owner as HitParent
        val map = cache as LongKeyedMap
        // clear the map while keeping its capacity
        map.size = 0
        val metadata = map.metadata
        if (metadata !== TagChips.emptyGroup) {
            // Resets every control byte, then writes 0xFF at byte position capacity; e.g. capacity
            // 15 gives word 15 shr 3 = 1 and shift (15 and 7) shl 3 = 56, so the top byte of word
            // 1 is set.
            metadata.fill(-0x7f7f7f7f7f7f7f80L)
            val slots = map.metadata
            val capacity = map.capacity
            val index = capacity shr 3
            val sentinel = 255L shl ((capacity and 7) shl 3)
            slots[index] = slots[index] and sentinel.inv() or sentinel
        }
        // Only the first capacity value slots are nulled; the growth limit is then recomputed from
        // capacity since the size is now 0.
        map.values.fill(null, 0, map.capacity)
        map.growthLimit = TagChips.loadedCapacity(map.capacity) - map.size

        var parent: HitParent = root
        // Stays true only while every earlier level found a match; once a level misses, no deeper
        // existing child can belong to this path, so matching stops.
        var merging = true
        for (i in 0 until nodes.size) {
            val inputNode = nodes[i]
            var node: HitNode?
            if (merging) {
                val children = parent.children
                val count = children.size
                var found: Any? = null
                if (count > 0) {
                    val content = children.content
                    for (k in 0 until count) {
                        // Equality is on the wrapped input node, not on the HitNode itself, so a
                        // node kept from an earlier pass is reused and marked hit.
                        if ((content[k] as HitNode).inputNode == inputNode) {
                            found = content[k]
                            break
                        }
                    }
                }
                node = found as HitNode?
                if (node != null) {
                    node.hit = true
                    node.pointerIds.add(pointerId)
                    var list = map.get(pointerId)
                    if (list == null) {
                        list = NodeList()
                        map.set(pointerId, list)
                    }
                    (list as NodeList).add(node)
                    parent = node
                    continue
                }
                merging = false
            }
            // A new node is both linked under the current parent and becomes the parent of the
            // next input node, so the created part forms a single chain.
            node = HitNode(inputNode)
            node.pointerIds.add(pointerId)
            var list = map.get(pointerId)
            if (list == null) {
                list = NodeList()
                map.set(pointerId, list)
            }
            (list as NodeList).add(node)
            parent.children.add(node)
            parent = node
        }

        // Because the map was emptied at the top, the only entry it can hold here is the one for
        // pointerId; each entry's list is offered to every top-level child.
        if (prune) {
            val keys = map.keys
            val values = map.values
            val slots = map.metadata
            val lastIndex = slots.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = slots[i]
                    // skip groups without any occupied slot
                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // For every word before the last, i - lastIndex is negative, its inverse
                        // is non-negative and ushr 31 yields 0, so 8 slots are read; at i ==
                        // lastIndex it yields 1, so 7 are read, e.g. lastIndex 1, i 1 gives 8 - 1
                        // = 7.
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            // A byte below 128 has its top bit clear, which is how an occupied
                            // slot is told apart here; the shift below moves the next slot's byte
                            // into place.
                            if ((slot and 0xffL) < 128L) {
                                val index = (i shl 3) + j
                                val id = keys[index]
                                val list = values[index] as NodeList
                                val children = root.children
                                val size = children.size
                                if (size > 0) {
                                    val content = children.content
                                    for (k in 0 until size) {
                                        (content[k] as HitNode).prune(id, list)
                                    }
                                }
                            }
                            slot = slot shr 8
                        }
                        // Only the last word reads fewer than 8 slots, so this ends the scan after
                        // it.
                        if (count != 8) {
                            return
                        }
                    }
                    if (i == lastIndex) {
                        return
                    }
                    i++
                }
            }
        }
    }

    /**
     * Builds a record from the manga's own fields, then adds scanlators always and chapters,
     * categories, tracking and history only when the matching flag in context is set; sections
     * that are off or come back empty keep the empty list set below.
     */
    suspend fun loadMangaDetails(item: Manga, context: ProxyChapter): MangaRecord {
        val handler = source as DatabaseHandler
        val record = MangaRecord()
        record.source = item.source
        record.url = item.url
        record.title = item.title
        record.artist = item.artist
        record.author = item.author
        record.description = item.description
        record.genre = item.genre ?: emptyList()
        record.status = item.status.toInt()
        record.thumbnailUrl = item.thumbnailUrl
        record.dateAdded = item.dateAdded
        // Only the low three bits are kept, e.g. viewer flags 0x0B give 3, while viewerFlags
        // itself stays whole.
        record.viewer = item.viewerFlags.toInt() and 7
        record.chapters = emptyList()
        record.categories = emptyList()
        record.tracking = emptyList()
        record.favorite = item.favorite
        record.chapterFlags = item.chapterFlags.toInt()
        record.viewerFlags = item.viewerFlags.toInt()
        record.history = emptyList()
        record.updateStrategy = item.updateStrategy
        record.lastModifiedAt = item.lastModifiedAt
        record.favoriteModifiedAt = item.favoriteModifiedAt
        record.scanlators = emptyList()
        record.version = item.version
        record.notes = item.notes

        record.scanlators = handler.awaitList { scanlatorsQueries.getByMangaId(item.id) }

        if (context.chapters) {
            // ifEmpty maps an empty result to null, so an empty query leaves the preset empty list
            // in place.
            val chapters = handler.awaitList { chaptersQueries.getByMangaId(item.id) }.ifEmpty { null }
            if (chapters != null) {
                record.chapters = chapters
            }
        }

        if (context.categories) {
            val categories = (owner as GetCategories).await(item.id)
            if (!categories.isEmpty()) {
                // Categories are stored by their order value, not their id.
                record.categories = categories.map { it.order }
            }
        }

        if (context.tracking) {
            val tracks = handler.awaitList { tracksQueries.getByMangaId(item.id) }
            if (!tracks.isEmpty()) {
                record.tracking = tracks
            }
        }

        // Returning here skips the history lookup and its per-entry chapter queries.
        if (!context.history) {
            return record
        }
        val historyList = (this.cache as GetHistory).await(item.id)
        if (historyList.isEmpty()) {
            return record
        }
        // Each history row costs one extra chapter query, so records with long histories are slow;
        // a null lastRead is written as 0.
        val entries = historyList.map { history ->
            val chapter = handler.awaitOne { chaptersQueries.getById(history.chapterId) }
            val entry = HistoryRecord()
            entry.url = chapter.url
            entry.lastRead = history.lastRead?.time ?: 0L
            entry.readDuration = history.readDuration
            entry
        }
        if (!entries.isEmpty()) {
            record.history = entries
        }
        return record
    }

    /**
     * Walks every stored preference value; non-string values are skipped and strings that fail to
     * decode are silently dropped, so the result holds only entries that parse as LayoutSource, in
     * the map's iteration order.
     */
    fun getStoredItems(): ArrayList<LayoutSource> {
        val values = (this.owner as SharedPreferences).all.values
        val layoutSourceList = ArrayList<LayoutSource>()
        for (iterator in values) {
            var identifier3: LayoutSource? = null
            try {
                val string = iterator as? String
                if (string != null) {
                    val bl = this.source as Json
                    identifier3 = bl.decodeFromString<LayoutSource>(string)
                }
            }
            catch (ignored: Exception) {
            }
            if (identifier3 != null) {
                layoutSourceList.add(identifier3)
            }
        }
        return layoutSourceList
    }

    /**
     * The statement comes from the pool in owner and the key is bound to parameter 1, since SQLite
     * parameters start at 1. The outer finally returns the statement to the pool even when the
     * update or the surrounding calls throw.
     */
    fun deleteByKey(key: String) {
        val roomDatabase: WorkDatabase = this.source as WorkDatabase_Impl
        roomDatabase.b()
        val statementPool = this.owner as StatementPool
        val SDK_INT = statementPool.acquire()
        SDK_INT.bindString(1, key)
        try {
            roomDatabase.c()
            try {
                SDK_INT.executeUpdateDelete()
                roomDatabase.q()
            }
            finally {
                roomDatabase.k()
            }
        }
        finally {
            statementPool.release(SDK_INT)
        }
    }

    /**
     * Runs only when prepareCache accepts the change set; then every top-level child gets the main
     * pass, then every child gets the final pass, and hits are cleared afterwards whatever the
     * passes returned.
     */
    fun applyUpdate(item: PasswordScreenModel, boolean: Boolean): Boolean {
        val root = owner as HitParent
        if (root.prepareCache(item.changes as PointerChanges, source as Coordinates, item, boolean)) {
            val children = root.children
            var dispatched = false
            val count = children.size
            if (count > 0) {
                val content = children.content
                for (k in 0 until count) {
                    // The call stands left of ||, so every child is dispatched even after one has
                    // already reported true.
                    dispatched = (content[k] as HitNode).dispatchMain(item, boolean) || dispatched
                }
            }
            var finished = false
            val count2 = children.size
            if (count2 > 0) {
                val content = children.content
                for (k in 0 until count2) {
                    finished = (content[k] as HitNode).dispatchFinal(item) || finished
                }
            }
            // Cleared before returning so the next event starts without marks from this one.
            root.clearHits(item)
            if (finished || dispatched) {
                return true
            }
        }
        return false
    }

    /**
     * Ordinal 0 maps to source, 1 to owner and 2 to cache; setStateFor uses the same mapping, so
     * both must change together.
     */
    fun getStateFor(pageIndex: BoardModel): CardScopeHolder {
        return when (pageIndex.ordinal) {
            0 -> this.source as CardScopeHolder
            1 -> this.owner as CardScopeHolder
            2 -> this.cache as CardScopeHolder
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun getFilter(): DrawCanvas {
        return (this.cache as CanvasState).params.canvas
    }

    /**
     * Reads the same params.size field that setTimestamp writes.
     */
    fun getDuration(): Long {
        return (this.cache as CanvasState).params.size
    }

    /**
     * Loads one manga at a time in input order; any element that is not a Manga fails the cast and
     * ends the whole call.
     */
    suspend fun loadDetailsForAll(items: ArrayList<Any?>, context: ProxyChapter): List<MangaRecord> {
        val itemList = java.util.ArrayList<MangaRecord>(items.size)
        for (item in items) {
            itemList.add(this.loadMangaDetails(item as Manga, context) as MangaRecord)
        }
        return itemList
    }

    /**
     * Copies the parent's behaviors and current size into the shared measure object, lets the
     * measurer fill in results, and writes size and baseline back. The return value is whatever
     * the measurer left in needsSolverPass.
     */
    fun measureWidget(
        widgetsCount: Int,
        parent: LayoutWidget,
        verticalDimension: ConstraintMeasure
    ): Boolean {
        val atomicInteger = parent.behaviors
        val i2 = atomicInteger[0]
        val i = parent.behaviors[1]
        val measure = this.owner as WidgetMeasure
        measure.horizontalBehavior = i2
        measure.verticalBehavior = i
        measure.horizontalDimension = parent.currentWidth()
        measure.verticalDimension = parent.currentHeight()
        // Reset so a true left by an earlier measurement is not returned for this one.
        measure.needsSolverPass = false
        measure.strategy = widgetsCount
        val i6 = if (measure.horizontalBehavior == 3) 1 else 0
        val i5 = if (measure.verticalBehavior == 3) 1 else 0
        // A dimension with behavior 3 and a positive ratio, whose match default is 4, is measured
        // as behavior 1 instead; e.g. horizontal 3, ratio 1.5 and matchDefaults[0] 4 switch
        // horizontal to 1.
        val i4 = if (i6 != 0 && parent.dimensionRatio > 0.0f) 1 else 0
        val i3 = if (i5 != 0 && parent.dimensionRatio > 0.0f) 1 else 0
        val c0vline = parent.matchDefaults
        if (i4 != 0 && c0vline[0] == 4) {
            measure.horizontalBehavior = 1
        }
        if (i3 != 0 && c0vline[1] == 4) {
            measure.verticalBehavior = 1
        }
        verticalDimension.measure(parent, measure)
        parent.setWidth(measure.measuredWidth)
        parent.setHeight(measure.measuredHeight)
        parent.hasBaseline = measure.hasBaseline
        parent.setBaselineDistance(measure.measuredBaseline)
        // Put back to 0 so the shared measure object does not carry this call's value into the
        // next use.
        measure.strategy = 0
        return measure.needsSolverPass
    }

    /**
     * The lock in owner guards only the per-activity map in cache; an unchanged layout returns
     * early, and the finally still releases the lock.
     */
    fun onWindowLayoutChanged(activity: Activity, layoutInfo: c0_2) {
        val iVar = this.owner as ReentrantLock
        iVar.lock()
        @Suppress("UNCHECKED_CAST")
        val list = this.cache as WeakHashMap<Activity, c0_2?>
        try {
            if (layoutInfo == list[activity]) {
                return
            }
            list[activity] = layoutInfo
        }
        finally {
            iVar.unlock()
        }
        // Listeners are notified after the lock is released; the copy-on-write list lets iteration
        // run over a snapshot while entries are added or removed.
        @Suppress("UNCHECKED_CAST")
        val accept = ((this.source as u_2).b as w_2).b as CopyOnWriteArrayList<v_2>
        for (v in accept) {
            // Only entries tied to this activity get the new layout stored and forwarded.
            if (v.a != activity) {
                continue
            }
            v.c = layoutInfo
            v.b.accept(layoutInfo)
        }
    }

    /**
     * refresh goes to source, append to cache and prepend to owner.
     */
    fun restoreStates(it: LoadStates) {
        this.source = it.refresh
        this.cache = it.append
        this.owner = it.prepend
    }

    fun setStateFor(pageIndex: BoardModel, currentGrid: CardScopeHolder) {
        when (pageIndex.ordinal) {
            0 -> { this.source = currentGrid }
            1 -> { this.owner = currentGrid }
            2 -> { this.cache = currentGrid }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun setFilter(filter: DrawCanvas) {
        (this.cache as CanvasState).params.canvas = filter
    }

    fun setMetadata(metadata: ScreenDensity) {
        (this.cache as CanvasState).params.density = metadata
    }

    fun setSource(source: Direction) {
        (this.cache as CanvasState).params.direction = source
    }

    fun setTimestamp(a: Long) {
        (this.cache as CanvasState).params.size = a
    }

    /**
     * Casts every slot, so it fails unless all three hold CardScopeHolder values.
     */
    fun snapshotStates(): LoadStates {
        return LoadStates(this.source as CardScopeHolder, this.owner as CardScopeHolder, this.cache as CardScopeHolder)
    }

    /**
     * Minimum sizes are cleared while width and height are set, then restored with negative values
     * raised to 0, e.g. a saved minWidth of -5 comes back as 0. The container in cache then lays
     * out with i as its pass.
     */
    fun applyDimensions(parent: WidgetContainer, i: Int, mWidth: Int, i2: Int) {
        val i3 = parent.minWidth
        val i4 = parent.minHeight
        parent.minWidth = 0
        parent.minHeight = 0
        parent.setWidth(mWidth)
        parent.setHeight(i2)
        if (i3 < 0) {
            parent.minWidth = 0
        }
        else {
            parent.minWidth = i3
        }
        if (i4 < 0) {
            parent.minHeight = 0
        }
        else {
            parent.minHeight = i4
        }
        val layoutSource = this.cache as WidgetContainer
        layoutSource.pass = i
        layoutSource.layout()
    }

    @Suppress("UNCHECKED_CAST")
    fun removeListener() {
        val registry = source as ListenerRegistry
        val map = registry.entries as MutableMap<String, Any?>
        val key = owner as String
        val iterator = (map.remove(key) as MutableList<Any?>?) ?: return
        iterator.remove(cache)
        if (!iterator.isEmpty()) {
            (registry.entries as MutableMap<String, Any?>).put(key, iterator)
        }
    }

    /**
     * Refills the list in source with the children that have behavior 3 in either direction, then
     * marks the parent's graph dirty so it is recomputed.
     */
    fun collectFixedWidgets(parent: WidgetContainer) {
        @Suppress("UNCHECKED_CAST")
        val fixedWidgets = this.source as ArrayList<LayoutWidget>
        fixedWidgets.clear()
        val iterator = parent.children.iterator()
        while (iterator.hasNext()) {
            val atomicInteger = iterator.next() as LayoutWidget
            val i2 = atomicInteger.behaviors[0]
            val iArr = atomicInteger.behaviors[1]
            if (i2 == 3 || iArr == 3) {
                fixedWidgets.add(atomicInteger)
            }
        }
        val dependencyNode = parent.graph
        dependencyNode.dirty = true
    }

    companion object {
        var instance: SessionHandle? = null

        @JvmStatic
        fun mergeNewItems(items: List<ChapterEntry>, index: List<ChapterItem>): ArrayList<ChapterEntry> {
            val mutableList = ArrayList(items)
            objs@for (data in index) {
                for (local in items) {
                    if (local.chapterId == data.id) {
                        continue@objs
                    }
                }
                mutableList.add(ChapterEntry(data.id, data.title, data.url, data.summary))
            }
            return mutableList
        }
    }
}
