package app.filter

import eu.kanade.tachiyomi.source.model.Filter
import kotlin.NoWhenBranchMatchedException
import injection.DownloadRef as TriStateValue

class FilterStateUpdater(val filter: Filter<*>, val onChanged: () -> Unit, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) { when (kind) {
        // Cycles the tri-state filter: the current 0 becomes the next ENABLED_IS, 1 becomes
        // ENABLED_NOT and 2 becomes DISABLED, then the result is stored back as 1, 2 or 0.
        0 -> { val filterTriState = filter as eu.kanade.tachiyomi.source.model.Filter.TriState; val nextState = when (FilterComposables.toTriState(filterTriState.state).ordinal) { 0 -> TriStateValue.ENABLED_IS; 1 -> TriStateValue.ENABLED_NOT; 2 -> TriStateValue.DISABLED; else -> throw NoWhenBranchMatchedException() }; filterTriState.state = when (nextState) { TriStateValue.ENABLED_IS -> 1; TriStateValue.ENABLED_NOT -> 2; TriStateValue.DISABLED -> 0 }; onChanged() }
        // p1 must be a String here; any other type throws before onChanged runs.
        1 -> { filter as eu.kanade.tachiyomi.source.model.Filter.Text; filter.state = p1 as String; onChanged() }
        else -> { filter as eu.kanade.tachiyomi.source.model.Filter.Select<*>; filter.state = p1 as Int; onChanged() }
    } }
}
