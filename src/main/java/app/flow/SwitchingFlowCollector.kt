/*
 * Adapts one upstream flow to many downstream shapes: a single collector class picks a behaviour
 * by the integer kind fixed at construction, then casts each incoming value to the type that kind
 * expects. Depending on the kind, it transforms the value, filters it, or fans it into a structure
 * before passing it on to the wrapped collector. A value of the wrong type for the kind fails with
 * a cast exception.
 */
package app.flow

import app.compose2.Article
import app.compose2.SourceGroup
import app.filter.FilterState
import app.style.SettingsState
import app.tracker.adapter.TrackEntry
import app.ui.callbacks.Caption
import app.ui.library.LibraryItem
import data.CombinedData
import data.ScopedData
import eu.kanade.tachiyomi.source.CatalogueSource
import eu.kanade.tachiyomi.source.model.Page
import events.Event
import install.InstallStep
import reader.PageItem
import resources.StringResources
import sources.FlowValue
import state.Snapshot
import store.ReadResult
import util2.Download
import util2.DownloadState
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Forwards each value to [collector], mapped or filtered according to [kind].
 */
class SwitchingFlowCollector(val collector: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
    /**
     * Each branch either emits at most one value or throws, so downstream sees the same value
     * count as upstream or fewer.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Emits true only when exactly one download is running; zero or two running downloads
            // both give false.
            0 -> collector.emit((value as List<Download>).count { it.state == DownloadState.RUNNING } == 1)
            // Passes only true values; false values are dropped.
            1 -> if (value as Boolean) collector.emit(value)
            2 -> if ((value as PageItem).status == Page.State.Queue) collector.emit(value)
            3 -> collector.emit(StringResources.toItemList((value as List<*>).sortedWith(SortComparator(4))))
            4 -> collector.emit((value as Snapshot).item)
            5 -> collector.emit((value as Snapshot).manga)
            6 -> {
                val scoped = value as ScopedData
                // Wraps the cache's downstream flow so the scoped data is told when collection
                // starts and when it completes, including on cancellation or error.
                val flow = scoped.cache.downstream
                    .onStart { scoped.onCollectStart() }
                    .onCompletion { scoped.onCollectComplete() }
                collector.emit(
                    CombinedData(flow, scoped.parent.receiver, scoped.parent.hintReceiver) { scoped.cachedEvent() }
                )
            }
            7 -> {
                val (_, second) = value as Pair<*, *>
                // Drops pairs whose second element is null.
                if (second != null) collector.emit(second)
            }

            // Goes through Long, so a fractional number is truncated (3.7 gives 3) and a long
            // beyond Int range keeps only its low 32 bits.
            8 -> collector.emit((value as Number).toLong().toInt())
            9 -> collector.emit((value as FilterState).filter)
            10 -> collector.emit((value as List<*>).groupBy { (it as Event).id })
            11 -> collector.emit((value as List<*>).map { (it as TrackEntry).toTrack() })
            12 -> collector.emit((value as Map<*, *>).values.toList())
            13 -> collector.emit((value as List<*>).toSet())
            14 -> {
                // Maps 1 to Pending and 2 to Downloading; any other code emits nothing.
                val step = when ((value as Number).toInt()) {
                    1 -> InstallStep.Pending
                    2 -> InstallStep.Downloading
                    else -> null
                }
                if (step != null) collector.emit(step)
            }

            15 -> if (value as Boolean) collector.emit(value)
            // Swallows every value for this kind.
            16 -> Unit
            17 -> collector.emit((value as ConcurrentHashMap<*, *>).values.filterIsInstance<CatalogueSource>())
            18 -> {
                val list = value as List<*>
                val grouped = list.groupBy { (it as FlowValue).source }
                val sections = ArrayList<SourceGroup>(grouped.size)
                // Groups keep the order in which each source first appears in the list.
                grouped.forEach { (source, items) ->
                    val section = SourceGroup(source.id, source.name, items.size)
                    val mapped = items.map { Article(it as FlowValue, section) }
                    // Any items the group already holds stay after the new articles, and a missing
                    // list is created before appending.
                    if (!section.items.isNullOrEmpty()) section.items!!.addAll(0, mapped)
                    else {
                        if (section.items == null) section.items = ArrayList()
                        section.items!!.addAll(mapped)
                    }
                    sections.add(section)
                }
                collector.emit(sections)
            }

            19 -> collector.emit((value as Caption).text)
            20 -> if ((value as Number).toInt() == 1) collector.emit(value)
            21 -> collector.emit((value as LibraryItem).title)
            // Passes only false values, the inverse of kinds 1 and 15.
            22 -> if (!(value as Boolean)) collector.emit(value)
            23 -> if (!(value as Boolean)) collector.emit(value)
            24 -> {
                // Failure and Crash results rethrow their error into the collecting coroutine, so
                // only Success reaches downstream, unwrapped.
                when (val result = value as ReadResult) {
                    is ReadResult.Failure -> throw result.error
                    is ReadResult.Crash -> throw result.error
                    is ReadResult.Success<*> -> collector.emit(result.value)
                    is ReadResult.Unknown -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }

            25 -> collector.emit((value as SettingsState).title)
            26 -> collector.emit((value as Snapshot).flag)
            27 -> collector.emit((value as Snapshot).manga)
            28 -> collector.emit((value as Snapshot).page)
            else -> collector.emit((value as Snapshot).page?.value)
        }
    }


}
