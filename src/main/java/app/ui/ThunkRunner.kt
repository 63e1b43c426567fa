/*
 * ThunkRunner packs many unrelated zero-argument callbacks into one class. The constructor stores
 * an integer selector and two captured values, and invoke casts those values to the types the
 * chosen branch expects, then calls into UI, storage, serialization or dependency-registration
 * code. Branches return either Unit or whatever the delegated call returns, such as a stream, a
 * Boolean, a list or a built node. Branch 25 does the most work: it builds a ClassNode from a
 * LibraryManager's children, and when order constraints exist it places the children through a
 * worklist pass. A receiver paired with values of the wrong types fails only when invoke runs.
 */
package app.ui

import app.account2.BaseItem
import app.bridge.ChapterSyncHelper
import app.bridge.CodecConfig
import app.bridge.DialogState
import app.bridge.ElementKind
import app.bridge.LayoutSource
import app.bridge.RewardStateHolder
import app.bridge.XmlDecoder
import app.cache.ui.CacheManagementScreen
import app.cache.ui.CacheManagementViewModel
import app.cache.ui.CacheType
import app.codec.ChildList
import app.codec.ClassNode
import app.codec.DelimiterSpec
import app.codec.DescriptorContext
import app.codec.Edge
import app.codec.ElementCodecWrapper
import app.codec.IndexedContinuation
import app.codec.LeafNode
import app.codec.LibraryManager
import app.codec.PropertyInfo
import app.codec.SerialNode
import community2.CommunityCreateBoardScreen
import community2.CommunityEditBoardScreen
import community2.CommunityThreadDetailScreen
import community2.CommunityThreadFeedScreen
import app.community2.model.BoardModel
import app.community2.model.BoardScreenModel
import app.community2.SourceFilterData
import app.community2.ThreadDetailModel
import app.community2.ThreadScreenModel
import app.compose.ComposeHolder
import app.compose.PageLoader
import app.dialogs.DialogHolder
import app.dto.CommunityReplyDto
import app.dto.LinkedMangaDto
import app.geometry.PackedOffset
import app.model.Version
import app.notify.Border
import app.runtime.MutableStateHolder
import app.runtime.ProgressHolder
import app.runtime.State
import app.storage.DiskKeyUtil
import app.theme.AccentTheme
import app.theme.ThemeEvent
import app.theme.ThemeMode
import app.theme.ThemePickerModel
import app.theme.ThemeSetting
import app.ui2.DialogActions
import binding.BindingAction
import binding.BindingScreen
import app.util.Presenter
import filter.Preference
import focus.ScrollAnimator

import cafe.adriel.voyager.navigator.Navigator

import coil3.ComponentRegistry
import coil3.fetch.Fetcher
import coil3.gif.AnimatedImageDecoder

import java.io.File
import java.io.FileInputStream

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.descriptors.SerialKind

import uy.kohesive.injekt.api.InjektRegistrar

import eu.kanade.tachiyomi.di.TachiyomiComposeFunctions
import eu.kanade.tachiyomi.di.TachiyomiSupportFunctions

// Shared no-argument callback: [receiver] selects the action, [cfg] and [action] are the values it captured.
class ThunkRunner(
    val receiver: Int,
    val cfg: Any?,
    val action: Any?,
) : () -> Any? {
    /**
     * The casts are unchecked until this point, so a mismatched cfg or action throws
     * ClassCastException here and not at construction; any receiver not listed, including 29 and
     * above or negative values, lands in the final else branch.
     */
    override fun invoke(): Any? = when (receiver) {
        0 -> {
            val holder = cfg as ProgressHolder
            // Toggles between 1.0 and 2.0: 1.0 becomes 2.0, and any other value, such as 2.0 or
            // 0.0, becomes 1.0.
            val nextVal = if (holder.progress == 1.0f) 2.0f else 1.0f
            holder.progress = nextVal
            // Reads progress back after the write, so the stored offset is reset to
            // PackedOffset(0L) only when the read-back value is 1.0.
            if (holder.progress == 1.0f) {
                (action as MutableStateHolder<Any?>).value = PackedOffset(0L)
            }
            Unit
        }
        1 -> {
            val composeHolder = cfg as ComposeHolder
            val app = composeHolder.application.value as android.app.Application
            val contentResolver = app.getContentResolver()
            val page = action as eu.kanade.tachiyomi.source.model.Page
            // A null page uri falls back to Uri.EMPTY; openInputStream can return null, and the !!
            // turns that into a NullPointerException instead of returning null to the caller.
            contentResolver.openInputStream(page.uri ?: android.net.Uri.EMPTY)!!
        }
        2 -> {
            val pageLoader = cfg as PageLoader
            val cacheKey = action as String
            val chapterCache = pageLoader.chapterCache
            // The file name is the hashed cache key with ".0" appended, inside the chapter cache's
            // disk directory; FileInputStream throws FileNotFoundException when no such file
            // exists.
            val hashedKey = DiskKeyUtil.hashKeyForDisk(cacheKey) + ".0"
            val imageFile = File(chapterCache.diskCache.directory, hashedKey)
            FileInputStream(imageFile)
        }
        3 -> {
            val coroutineScope = cfg as CoroutineScope
            val pendingLaunch = action as BindingAction
            BindingScreen.invokeLaunchAction(coroutineScope, pendingLaunch)
        }
        4 -> {
            val screenModel = cfg as BoardScreenModel
            val navigator = action as Navigator
            // This branch and branches 5, 6, 8 and 9 only unpack their two values and hand them to
            // a static helper on the matching community screen, returning that helper's result
            // unchanged.
            CommunityCreateBoardScreen.submit(screenModel, navigator)
        }
        5 -> {
            val boardModel = cfg as BoardModel
            val navigator = action as Navigator
            CommunityEditBoardScreen.submitBoard(boardModel, navigator)
        }
        6 -> {
            val threadModel = cfg as ThreadScreenModel
            val linkedItem = action as LinkedMangaDto
            CommunityThreadDetailScreen.removeLinkedItem(threadModel, linkedItem)
        }
        7 -> {
            val callback = cfg as (CommunityReplyDto) -> Unit
            val reply = action as CommunityReplyDto
            callback(reply)
        }
        8 -> {
            val model = cfg as SourceFilterData
            val linkedItem = action as LinkedMangaDto
            CommunityThreadFeedScreen.onRemoveLinkedManga(model, linkedItem)
        }
        9 -> {
            val model = cfg as ThreadDetailModel
            val selectedSort = action as String
            CommunityThreadFeedScreen.applySort(model, selectedSort)
        }
        10 -> {
            val myNavigator = cfg as Navigator
            val communityScreen = action as CommunityThreadFeedScreen
            // Yields true only when the captured screen equals the navigator's current top entry,
            // so the callback can tell whether that screen is still in front.
            myNavigator.lastItem == communityScreen
        }
        11 -> {
            val model = cfg as CacheManagementViewModel
            val isEnabled = action as State<*>
            CacheManagementScreen.handleSelectAllToggle(model, isEnabled)
        }
        12 -> {
            val callback = cfg as (CacheType) -> Unit
            val type = action as CacheType
            callback(type)
        }
        13 -> {
            val source = cfg as XmlDecoder
            val state = action as DialogState
            // userId and type are read from the dialog state when invoke runs, not when the thunk
            // was built.
            val userId = state.userId
            val type = state.type
            val forbiddenEvent = RewardStateHolder(source, userId, type)
            DialogHolder(forbiddenEvent)
        }
        14 -> {
            val source = cfg as LayoutSource
            val patterns = action as DelimiterSpec
            val rawMarkup = source.readText()
            val normalized = BaseItem.collapseWhitespace(rawMarkup)
            // limit 0 means no cap on the number of parts and empty parts are kept; at each
            // position the first matching delimiter wins, e.g. "a,b;;c" with "," and ";" gives a,
            // b, an empty part, and c.
            normalized.split(
                *patterns.delimiters,
                ignoreCase = false,
                limit = 0,
            )
        }
        15 -> {
            val factory = cfg as Fetcher.Factory<*>
            val fileClass = action as KClass<*>
            ComponentRegistry.Builder.a(factory, fileClass)
        }
        16 -> {
            val decoder = cfg as AnimatedImageDecoder
            val hasAnimatedImage = action as Ref.BooleanRef
            AnimatedImageDecoder.a(decoder, hasAnimatedImage)
        }
        17 -> {
            val actions = cfg as DialogActions
            // The dismiss callback runs while the Boolean state is still true; the flag is cleared
            // only afterwards.
            actions.onDismiss.invoke()
            val state = action as MutableStateHolder<Boolean>
            state.value = false
            Unit
        }
        18 -> {
            val setter = cfg as () -> Unit
            // The setter runs first, and focus is requested after it.
            setter.invoke()
            val animator = action as ScrollAnimator
            animator.requestFocus()
            Unit
        }
        19 -> {
            val version = cfg as Version
            // Fires the callback only when count is zero or negative, e.g. count 0 runs it and
            // count 1 does nothing.
            if (version.count <= 0) {
                val callback = action as () -> Unit
                callback.invoke()
            }
            Unit
        }
        20 -> {
            val preference = cfg as Preference
            val themeSetting = action as ThemeSetting
            preference.set(themeSetting)
            Unit
        }
        21 -> {
            val callback = cfg as (ThemeEvent) -> Unit
            val event = action as ThemeEvent
            callback(event)
        }
        22 -> {
            val model = cfg as ThemePickerModel
            val newMode = action as ThemeMode
            // Forwards the selected mode to the model's callback; this branch and branch 23
            // discard the callback's result and return Unit.
            model.onModeSelected.invoke(newMode)
            Unit
        }
        23 -> {
            val model = cfg as ThemePickerModel
            val accent = action as AccentTheme
            model.onAccentSelected.invoke(accent)
            Unit
        }
        24 -> {
            val node = cfg as DescriptorContext
            // Contextual descriptors reuse the owner's own serial node; every other kind is looked
            // up through the helper in the scope taken from the owner's context.
            if (node.descriptor.kind == SerialKind.CONTEXTUAL) {
                node.owner.serialNode
            } else {
                val module = node.owner.context.scope()
                (action as ChapterSyncHelper).lookupNode(module, node.descriptor)
            }
        }
        25 -> {
            val manager = cfg as LibraryManager
            // A null constraint collection selects the unordered path in the else branch;
            // otherwise it is read as Edge constraints between children.
            val discoveredClasses = manager.serialNode.orderConstraints.value as Collection<Edge>?
            val contexts = action as CodecConfig
            val node = manager.serialNode
            if (discoveredClasses != null) {
                // Children are created in constraint order; the policy may still revise the constraints.
                val cachedNodes = arrayOfNulls<ChildList>(manager.childCount())
                val resolver = contexts.config().policy
                val rootNodeIdx = Ref.IntRef().apply {
                    // Int.MAX_VALUE marks that a value child is preferred but not yet found, -3
                    // means none; a leftover Int.MAX_VALUE is mapped back to -3 before building.
                    element = if (resolver.prefersValueChild()) Int.MAX_VALUE else -3
                }
                val firstPolymorphicIdx = Ref.IntRef().apply { element = -3 }

                // Each start node from computeNodeOrder is expanded into itself plus its collected
                // descendants; createChild receives the shared array and both IntRefs, which is
                // how the root and polymorphic indices reach the end of this branch.
                for (index in Border.computeNodeOrder(discoveredClasses, manager.childCount())) {
                    // The visited array is sized to this node's maxDepth plus one.
                    val visited = BooleanArray(Border.maxDepth(index) + 1)
                    val descendants = ArrayList<IndexedContinuation>()
                    descendants.add(index)
                    Border.collectDescendants(index, visited, descendants)
                    for (child in descendants) {
                        LibraryManager.createChild(child, cachedNodes, contexts, manager, rootNodeIdx, resolver, firstPolymorphicIdx)
                    }
                }

                // Every child slot must be filled before the policy is asked to revise the
                // constraints.
                val currentResolvers = cachedNodes.toList().requireNoNulls()
                val updatedResolvers = resolver.updateOrderConstraints(discoveredClasses, currentResolvers)
                // When the policy changed the constraints, all slots are cleared and every child
                // is rebuilt in the new order; rootNodeIdx and firstPolymorphicIdx keep their
                // first-pass values unless createChild writes them again.
                if (discoveredClasses != updatedResolvers) {
                    println("Order constraints updated for validity")
                    cachedNodes.fill(null)

                    for (index in Border.computeNodeOrder(updatedResolvers, manager.childCount())) {
                        val visited = BooleanArray(Border.maxDepth(index) + 1)
                        val descendants = ArrayList<IndexedContinuation>()
                        descendants.add(index)
                        Border.collectDescendants(index, visited, descendants)
                        for (child in descendants) {
                            LibraryManager.createChild(child, cachedNodes, contexts, manager, rootNodeIdx, resolver, firstPolymorphicIdx)
                        }
                    }
                }

                val resolvedNodes = cachedNodes.requireNoNulls().toList()
                val traversedIndices = Border.computeNodeOrder(updatedResolvers, manager.childCount())
                val parentLinks = node.descriptor
                val reachability = Presenter(resolvedNodes.size)
                // One entry per descriptor element; slots still null after the walk from root
                // nodes are filled in the next loop.
                val topologicalOrder = Array<IndexedContinuation?>(parentLinks.elementsCount) { null }
                val callIndices = ArrayList<IndexedContinuation>(parentLinks.elementsCount)
                val objectInitIndices = ArrayList<IndexedContinuation>(parentLinks.elementsCount)

                // Starts visitNode only from nodes with no predecessors, passing topologicalOrder
                // and both index lists.
                for (index in traversedIndices) {
                    if (index.predecessors.isEmpty()) {
                        Border.visitNode(topologicalOrder, resolvedNodes, objectInitIndices, callIndices, index)
                    }
                }

                // Elements the walk did not reach get a fresh IndexedContinuation and go to
                // objectInitIndices when their kind is NestedNull, otherwise to callIndices.
                for (parentIdx in 0 until parentLinks.elementsCount) {
                    if (topologicalOrder[parentIdx] == null) {
                        val index = IndexedContinuation(parentIdx)
                        topologicalOrder[parentIdx] = index

                        when (resolvedNodes[parentIdx].elementKind()) {
                            ElementKind.NestedNull -> objectInitIndices.add(index)
                            else -> callIndices.add(index)
                        }
                    }
                }

                // distances maps position -> node, orderedIndices maps node -> position (-1 while unplaced).
                val distances = IntArray(parentLinks.elementsCount) { -1 }
                val orderedIndices = IntArray(parentLinks.elementsCount) { -1 }
                var p = 0
                val versionRecords = ArrayList<Edge>(resolvedNodes.size)

                // Object-init entries are placed before call entries, so every position in the
                // first group is lower than any position in the second.
                for (group in arrayOf(objectInitIndices, callIndices)) {
                    val startEntries = ArrayList<IndexedContinuation>(group.size)
                    val endEntries = ArrayList<IndexedContinuation>(group.size)
                    val unspecifiedEntries = ArrayList<IndexedContinuation>(group.size)

                    for (index in group) {
                        // Splits the group by role ordinal into start, end and unspecified lists;
                        // any other ordinal throws NoWhenBranchMatchedException.
                        when (index.role.ordinal) {
                            0 -> startEntries.add(index)
                            1 -> endEntries.add(index)
                            2 -> unspecifiedEntries.add(index)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }

                    // Each start entry is marked in reachability against every end entry and every
                    // unspecified entry of the same group.
                    for (currentIndex in startEntries) {
                        val current = currentIndex.index
                        versionRecords.add(Edge(current, -2))
                        endEntries.forEach { reachability.markConnectedReversed(current, it.index) }
                        unspecifiedEntries.forEach { reachability.markConnectedReversed(current, it.index) }
                    }

                    // Each unspecified entry is checked against every end entry of the same group.
                    for (currentIndex in unspecifiedEntries) {
                        val current = currentIndex.index
                        versionRecords.add(Edge(-2, current))
                        for (endIndex in endEntries) {
                            reachability.setChecked(current, endIndex.index)
                        }
                    }

                    // The three role lists are ordered one after another: start entries, then end
                    // entries, then unspecified entries.
                    for (targetGroup in arrayOf(startEntries, endEntries, unspecifiedEntries)) {
                        val reachableFromTarget = BooleanArray(resolvedNodes.size)
                        for (targetNode in targetGroup) {
                            // The range covers a single index, so reachableFromTarget becomes
                            // exactly the membership set of this role list.
                            for (nodeIdx in targetNode.index..targetNode.index) {
                                reachableFromTarget[nodeIdx] = true
                            }
                        }

                        // Seeds the worklist with members that have no predecessor in the same
                        // list; e.g. if start entry B's only predecessor is start entry A, only A
                        // seeds, and B joins once A is placed.
                        val fullyAvailableTargets = targetGroup.filter { elem ->
                            !elem.predecessors.any { predecessor ->
                                reachableFromTarget[predecessor.index]
                            }
                        }
                        // Caches entries already found ready, so their predecessors are not
                        // checked again on later rounds.
                        val availableMatches = BooleanArray(resolvedNodes.size)
                        val worklist = ArrayList<IndexedContinuation>()
                        worklist.addAll(fullyAvailableTargets)
                        while (!worklist.isEmpty()) {
                            // Take the entry with the lowest index whose predecessors are all placed.
                            var l = 0
                            // A single entry is taken directly. Otherwise each entry that is not
                            // ready is ranked as elementsCount, above any real index, and the
                            // strict comparison keeps the earliest of equal ranks; e.g. worklist
                            // [5 not ready, 2 ready, 3 ready] with 6 elements ranks 6, 2, 3 and
                            // takes 2, while if none are ready the first entry is taken.
                            if (worklist.size != 1) {
                                val indexedIndex = worklist[0]
                                var m = indexedIndex.index
                                if (!availableMatches[m]) {
                                    if (indexedIndex.predecessors.all { orderedIndices[it.index] >= 0 }) {
                                        availableMatches[m] = true
                                    } else {
                                        m = parentLinks.elementsCount
                                    }
                                }

                                for (i in 1 until worklist.size) {
                                    val candidate = worklist[i]
                                    var candidateIdx = candidate.index
                                    if (!availableMatches[candidateIdx]) {
                                        if (candidate.predecessors.all { orderedIndices[it.index] >= 0 }) {
                                            availableMatches[candidateIdx] = true
                                        } else {
                                            candidateIdx = parentLinks.elementsCount
                                        }
                                    }
                                    if (m > candidateIdx) {
                                        m = candidateIdx
                                        l = i
                                    }
                                }
                            }

                            // distances and orderedIndices are written together so they stay
                            // inverse maps; p counts placements across both groups and all role
                            // lists.
                            val next = worklist.removeAt(l)
                            val placed = next.index
                            distances[p] = placed
                            orderedIndices[placed] = p
                            p++

                            for (successor in next.successors) {
                                reachability.setChecked(successor.index, placed)
                                if (reachableFromTarget[successor.index] && !worklist.contains(successor)) {
                                    worklist.add(successor)
                                }
                            }
                        }
                    }
                }

                // Turns the Int.MAX_VALUE marker back into -3 so ClassNode never sees it.
                val rootIndex = if (rootNodeIdx.element == Int.MAX_VALUE) -3 else rootNodeIdx.element
                val polymorphicIndex = firstPolymorphicIdx.element
                // The ordered path passes the node-to-position map and the reachability matrix,
                // where the unordered path passes null for both.
                ClassNode(manager, resolvedNodes, rootIndex, polymorphicIndex, orderedIndices, reachability)
            } else {
                // No order constraints: children are created in declaration order.
                var typeDiscriminatorIdx = -3
                val valueChildFirst = contexts.config().policy.prefersValueChild()
                // Int.MAX_VALUE when the policy prefers a value child, -1 otherwise; a leftover
                // Int.MAX_VALUE becomes -1 before building.
                var valueChildIdx = if (valueChildFirst) Int.MAX_VALUE else -1
                val elementsCount = node.descriptor.elementsCount
                val children = ArrayList<ChildList>(elementsCount)
                for (childIdx in 0 until elementsCount) {
                    val context = DescriptorContext(contexts.config(), manager, childIdx)
                    // Each child gets the policy's effective serializer for its own context and is
                    // built by the config's descriptor factory with the flag true.
                    val codec = contexts.config().policy.effectiveSerializer(context, context)
                    val install = contexts.config().descriptorFactory
                    val child = install.create(codec, context, context, true, ElementCodecWrapper(codec, context, context, contexts, true))
                    if (context.isTypeDiscriminator == true) {
                        typeDiscriminatorIdx = childIdx
                    }
                    // A LeafNode whose context is a value candidate becomes the value child, and a
                    // later candidate replaces an earlier one.
                    if (context.isValueCandidate && child is LeafNode || valueChildIdx < 0 && valueChildFirst && child is LeafNode) {
                        valueChildIdx = childIdx
                    }
                    children.add(child)
                }
                val valueIndex = if (valueChildIdx == Int.MAX_VALUE) -1 else valueChildIdx
                ClassNode(manager, children, valueIndex, typeDiscriminatorIdx, null, null)
            }
        }
        26 -> {
            val serializerParent = (action as PropertyInfo).parent
            val analysis = cfg as CodecConfig
            val codec = analysis.config().policy.effectiveSerializer(serializerParent, serializerParent)
            val install = analysis.config().descriptorFactory
            val context = serializerParent
            // Builds the codec for a property's parent context with the flag false, where branch
            // 25 passes true for its children.
            install.create(codec, serializerParent, context, false, ElementCodecWrapper(codec, serializerParent, context, analysis, false))
        }
        27 -> {
            val helper = cfg as ChapterSyncHelper
            val trackEntry = action as SerialNode
            helper.policy.resolve(trackEntry.descriptor)
        }
        28 -> {
            val registrar = action as InjektRegistrar
            val sets = cfg as TachiyomiComposeFunctions
            TachiyomiComposeFunctions.register(sets, registrar)
        }
        else -> {
            // The else branch pairs with branch 28: both register a function set in the Injekt
            // registrar, and an unmatched receiver with other values fails on these casts.
            val registrar = action as InjektRegistrar
            val sets = cfg as TachiyomiSupportFunctions
            TachiyomiSupportFunctions.register(sets, registrar)
        }
    }
}
