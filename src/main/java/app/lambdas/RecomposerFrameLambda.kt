/*
 * Serves two unrelated callbacks that share one set of captured fields, chosen by kind. kind 0
 * reads input as a LazyItemsScope and adds monthCount items built by a ScreenContentLambda from
 * the other fields. Any other kind reads input as a number and runs one Recomposer frame. It
 * dispatches the clock when frame work is pending, then recomposes the queued compositions and
 * re-queues those invalidated along the way. Next it inserts pending values, and last it applies
 * changes, then late changes, then the changes-applied notice. The collection fields belong to
 * this lambda and are reused on every frame.
 */
package app.lambdas

import android.os.Trace
import androidx.collection.MutableScatterSet
import composable.ComposableLambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.ranges.IntRange
import lists.LazyItemsScope
import material.CalendarDay
import material.CalendarMonthInfo
import material.CalendarSource
import runtime.CompositionImpl
import runtime.ControlledComposition
import runtime.RecomposeHelpers
import runtime.Recomposer
import community2.ScreenContentLambda
import snapshots.GlobalSnapshot
import snapshots.Snapshots

/**
 * Every field is typed Any? and given its meaning by the branch, so target holds an IntRange for
 * kind 0 and the Recomposer otherwise.
 */
class RecomposerFrameLambda(
    val target: Any?,
    val applied: Any?,
    val pending: Any?,
    val toRecompose: Any?,
    val toApply: Any?,
    val invalidations: Any?,
    val scope: Any?,
    val toCheck: Any?,
    val modified: Any?,
    val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val itemsScope = input as LazyItemsScope
                val spacing = DatePickerMetrics.spacing
                val intRange = target as IntRange
                // For a range 1..2 this gives (2 - 1 + 1) * 12 = 24 items; a range such as 5..4,
                // where last is first minus one, gives 0.
                val monthCount = (intRange.last - intRange.first + 1) * 12
                val stateHolder = toApply as CalendarDay
                val selectableDates = toCheck as SelectableDateRule
                val pickerColors = modified as PickerColors
                val calendarSource = applied as CalendarSource
                val monthInfo = pending as CalendarMonthInfo
                val onSelect = toRecompose as Function1<*, *>
                val selection = invalidations as Long?
                val formatter = scope as DateFormatter
                val name = ScreenContentLambda(
                    calendarSource,
                    monthInfo,
                    onSelect,
                    stateHolder,
                    selection,
                    formatter,
                    selectableDates,
                    pickerColors,
                )
                // The ScreenContentLambda is wrapped as a ComposableLambda with a fixed key, then
                // handed to LazyItemsScope.items together with monthCount.
                val composableLambda = ComposableLambda(
                    name,
                    true,
                    1137566309,
                )
                LazyItemsScope.items(itemsScope, monthCount, composableLambda, 6)
            }

            else -> {
                // The input must be a Number; it is converted to Long for
                // recomposer.clock.dispatch.
                val toSafeLong = (input as Number).toLong()
                val recomposer = target as Recomposer
                val lock = recomposer.lock
                val hasFrameWork: Boolean
                // Only the hasFrameWork check holds the recomposer lock; the clock dispatch below
                // runs outside it.
                synchronized(lock) {
                    hasFrameWork = recomposer.hasFrameWork()
                }
                if (hasFrameWork) {
                    Trace.beginSection("Recomposer:animation")
                    // The animation trace section is closed in finally, so an exception from the
                    // clock or snapshot code cannot leave it open.
                    try {
                        recomposer.clock.dispatch(toSafeLong)
                        // Advance the global snapshot when it holds pending changes.
                        val hasModified: Boolean
                        // A null modified set counts as empty, so in that case the global snapshot
                        // is not advanced.
                        synchronized(Snapshots.lock) {
                            val modifiedSet = (Snapshots.globalSnapshot.get() as GlobalSnapshot).modified
                            hasModified = modifiedSet != null && modifiedSet.isNotEmpty()
                        }
                        if (hasModified) {
                            Snapshots.advanceGlobalSnapshot()
                        }
                    } finally {
                        Trace.endSection()
                    }
                }

                // These casts fix the role of each collection field in this branch; they run after
                // the clock dispatch, so a wrong field type fails only once the animation step is
                // done.
                val appliedSet = applied as MutableScatterSet<Any>
                val pendingSet = pending as MutableScatterSet<ControlledComposition>
                val recomposeList = toRecompose as MutableList<ControlledComposition>
                val applyList = toApply as MutableList<Any?>
                val invalidationSet = invalidations as MutableScatterSet<ControlledComposition>
                val scopeList = scope as MutableList<ControlledComposition>
                val checkSet = toCheck as MutableScatterSet<ControlledComposition>
                val modifiedValues = modified as Set<Any?>
                // Recomposition runs on every call, whether or not frame work was found above.
                Trace.beginSection("Recomposer:recompose")
                try {
                    Recomposer.recompose(recomposer)
                    // Invalidations recorded on the recomposer are copied into recomposeList and
                    // the source is cleared inside the same lock.
                    synchronized(recomposer.lock) {
                        recomposer.compositionInvalidations.forEach { recomposeList.add(it) }
                        recomposer.compositionInvalidations.clear()
                    }
                    // The sets still hold data from the previous frame, so they are emptied first;
                    // from here on pendingSet records every composition recomposed in this frame.
                    appliedSet.clear()
                    pendingSet.clear()
                    // Each pass recomposes recomposeList, re-queues newly invalidated compositions
                    // and, if none are queued, inserts values. Once both lists are empty the apply
                    // phase runs once and the loop exits. Every error path reports to
                    // processCompositionError, resets all the collections through
                    // clearRecompositionState and breaks.
                    while (true) {
                        if (recomposeList.isEmpty() && applyList.isEmpty()) {
                            // Nothing left to compose: apply the collected changes and finish the frame.
                            if (scopeList.isNotEmpty()) {
                                // changeCount goes up once per apply phase, and only when at least
                                // one recomposition returned a composition to apply.
                                recomposer.changeCount += 1L
                                try {
                                    // All recomposed compositions join checkSet before any
                                    // applyChanges runs, so changesApplied later reaches each of
                                    // them once, even one that also shows up in invalidationSet.
                                    for (i in 0 until scopeList.size) {
                                        checkSet.add(scopeList[i])
                                    }
                                    for (i in 0 until scopeList.size) {
                                        (scopeList[i] as CompositionImpl).applyChanges()
                                    }
                                } catch (e: Exception) {
                                    recomposer.processCompositionError(e, null)
                                    RecomposeHelpers.clearRecompositionState(recomposer, recomposeList, applyList, scopeList, invalidationSet, checkSet, appliedSet, pendingSet)
                                    break
                                } finally {
                                    // scopeList is cleared in finally, so it ends empty after both
                                    // success and failure.
                                    scopeList.clear()
                                }
                            }
                            // Late changes run only after all regular changes, for the
                            // compositions that performInsertValues returned.
                            if (invalidationSet.isNotEmpty()) {
                                try {
                                    checkSet.addAll(invalidationSet)
                                    invalidationSet.forEach { (it as CompositionImpl).applyLateChanges() }
                                } catch (e: Exception) {
                                    recomposer.processCompositionError(e, null)
                                    RecomposeHelpers.clearRecompositionState(recomposer, recomposeList, applyList, scopeList, invalidationSet, checkSet, appliedSet, pendingSet)
                                    break
                                } finally {
                                    invalidationSet.clear()
                                }
                            }
                            // changesApplied comes last, once for each composition in checkSet,
                            // which covers both recomposed and late-changed compositions.
                            if (checkSet.isNotEmpty()) {
                                try {
                                    checkSet.forEach { (it as CompositionImpl).changesApplied() }
                                } catch (e: Exception) {
                                    recomposer.processCompositionError(e, null)
                                    RecomposeHelpers.clearRecompositionState(recomposer, recomposeList, applyList, scopeList, invalidationSet, checkSet, appliedSet, pendingSet)
                                    break
                                } finally {
                                    checkSet.clear()
                                }
                            }
                            // After the notices, pending work is drained under the lock and the
                            // current snapshot is told its objects are initialized; the clears
                            // that follow leave the shared sets empty for the next frame.
                            synchronized(recomposer.lock) {
                                recomposer.drainPending()
                            }
                            Snapshots.currentSnapshot().notifyObjectsInitialized()
                            pendingSet.clear()
                            appliedSet.clear()
                            recomposer.compositionsRemoved = null
                            break
                        }
                        try {
                            // A non-null result from performRecompose is queued in scopeList for
                            // applyChanges; every composition tried, whether or not it returned
                            // one, is marked in pendingSet.
                            for (i in 0 until recomposeList.size) {
                                val composition = recomposeList[i]
                                val recomposed = Recomposer.performRecompose(recomposer, composition, appliedSet)
                                if (recomposed != null) {
                                    scopeList.add(recomposed)
                                }
                                pendingSet.add(composition)
                            }
                        } catch (e: Exception) {
                            recomposer.processCompositionError(e, null)
                            RecomposeHelpers.clearRecompositionState(recomposer, recomposeList, applyList, scopeList, invalidationSet, checkSet, appliedSet, pendingSet)
                            break
                        } finally {
                            // Clearing here, before the re-queue step, means the next pass holds
                            // only compositions that were newly invalidated.
                            recomposeList.clear()
                        }
                        // Pick up compositions invalidated by values changed during this pass.
                        if (appliedSet.isNotEmpty() || recomposer.compositionInvalidations.isNotEmpty()) {
                            // Only compositions not yet recomposed in this frame are checked, and
                            // one is queued if it observes any value in modifiedValues.
                            synchronized(recomposer.lock) {
                                val known = recomposer.knownCompositions()
                                for (i in 0 until known.size) {
                                    val composition = known[i]
                                    if (!pendingSet.contains(composition)) {
                                        val impl = composition as CompositionImpl
                                        if (impl.observesAnyOf(modifiedValues)) {
                                            recomposeList.add(impl)
                                        }
                                    }
                                }
                                // An invalidation is removed only when it is moved into
                                // recomposeList. One for a composition already recomposed or
                                // already queued stays on the recomposer; for example, a
                                // composition in pendingSet that is invalidated again is left for
                                // a later frame.
                                recomposer.compositionInvalidations.removeIf { composition ->
                                    if (!pendingSet.contains(composition) && !recomposeList.contains(composition)) {
                                        recomposeList.add(composition)
                                        true
                                    } else {
                                        false
                                    }
                                }
                            }
                        }
                        // Values are inserted only when nothing is waiting to be recomposed.
                        // fillToInsert refills applyList after each performInsertValues, so
                        // insertions that lead to further insertions are drained. The compositions
                        // returned go to invalidationSet for applyLateChanges.
                        if (recomposeList.isEmpty()) {
                            try {
                                RecomposeHelpers.fillToInsert(applyList, recomposer)
                                while (applyList.isNotEmpty()) {
                                    val inserted = recomposer.performInsertValues(applyList, appliedSet)
                                    invalidationSet += inserted
                                    RecomposeHelpers.fillToInsert(applyList, recomposer)
                                }
                            } catch (e: Exception) {
                                recomposer.processCompositionError(e, null)
                                RecomposeHelpers.clearRecompositionState(recomposer, recomposeList, applyList, scopeList, invalidationSet, checkSet, appliedSet, pendingSet)
                                break
                            }
                        }
                    }
                } finally {
                    Trace.endSection()
                }
            }
        }
    }
}
