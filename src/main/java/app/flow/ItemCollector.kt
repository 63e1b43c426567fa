/*
 * Adapts values from many different flows through one FlowCollector: the constructor's selector
 * picks a branch in emit, and owner and argument hold whatever objects that branch needs. Most
 * branches cast owner to a downstream FlowCollector and forward a transformed value to it, such as
 * a filtered, sorted, mapped or fallback value. Others act on owner directly: they update a
 * download notification, mutate screen-model state, cache lazily created helpers on a node, or
 * start an animation. Every cast is unchecked, so the selector and the runtime types of owner,
 * argument and value must match the branch, or emit throws ClassCastException.
 */
package app.flow

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import app.comparators.ItemComparator
import app.history.HistoryWithRelations
import app.icons.StringIds
import app.listing.PagedListState
import app.lottery.CoinPrize
import app.lottery.Prize
import app.lottery.WelfareScreenModel
import app.lottery.WelfareScreenModel2
import app.manga.Manga
import app.notification.NotificationIntents
import app.notify.AutoIconProvider
import app.ordering.SortSelectors
import app.queue.Download
import app.scroll.LazyListVisibility
import app.selection.SelectionMapper
import app.selectors.ContextSelector
import app.sorting.ListSorter
import app.source.SourceManager
import app.strings.StringUtils
import app.text.DateFormatter
import app.tracker.EnhancedTracker
import app.tracker.TrackerManager
import app.tracks.Track
import app.ui.list.Item
import app.values.StringSource
import com.tiegoo.xyy1.R
import eu.kanade.tachiyomi.data.notification.NotificationReceiver
import eu.kanade.tachiyomi.ui.main.MainActivity
import eu.kanade.tachiyomi.ui.manga.track.TrackArguments
import eu.kanade.tachiyomi.ui.manga.track.TrackItem
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * Flow collector whose behaviour is chosen by [selector]; [owner] and [argument]
 * are the objects the selected branch works on.
 */
class ItemCollector(
    val selector: Int,
    val owner: Any?,
    val argument: Any?
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Each selector value has its own branch from 0 to 21. Any other value, including a
        // negative one, falls through to the sorting branch at the end.
        when (selector) {
            0 -> {
                // The notifier's isDownloading flag is shared across calls. The first emission
                // while it is false builds the notification's fixed parts, and later emissions
                // only refresh the progress text.
                val notifier = (owner as Downloader).notifier
                val download = argument as Download
                val builder = notifier.progressNotificationBuilder
                val isDownloading = notifier.isDownloading
                val context = notifier.context
                val manga = download.manga
                // After this block sets isDownloading to true, it is skipped until something else
                // resets the flag. That keeps the icon, content intent and the two actions from
                // being added again on every progress update.
                if (!isDownloading) {
                    builder.w.icon = android.R.drawable.stat_sys_download
                    builder.c()
                    val intent = Intent(context, MainActivity::class.java)
                    intent.flags = 603979776
                    intent.action = "eu.kanade.tachiyomi.SHOW_DOWNLOADS"
                    builder.g = PendingIntent.getActivity(context, 0, intent, 201326592)
                    notifier.isDownloading = true
                    val pauseText = AutoIconProvider.getString(context, StringIds.pauseDownloads)
                    val pauseIntent = Intent(context, NotificationReceiver::class.java)
                    pauseIntent.action = "com.example.reader.NotificationReceiver.ACTION_PAUSE_DOWNLOADS"
                    val pauseBroadcast = PendingIntent.getBroadcast(context, 0, pauseIntent, 201326592)
                    // Both actions use request code 0. The pause broadcast targets
                    // NotificationReceiver, and the second action opens the chapter screen for
                    // this manga's id.
                    builder.a(R.drawable.ic_pause_24dp, pauseText, pauseBroadcast)
                    builder.a(
                        R.drawable.ic_book_24dp,
                        AutoIconProvider.getString(context, StringIds.openManga),
                        NotificationIntents.openChapter(context, manga.id)
                    )
                }
                // Built from downloaded and total images, so 12 of 40 pages gives the
                // stringIds.downloadProgress text filled with 12 and 40.
                val progressText = AutoIconProvider.getFormattedString(
                    context,
                    StringIds.downloadProgress,
                    download.downloadedImages,
                    download.pages!!.size
                )
                // When the preference is true, only the progress text is shown and builder.f is
                // cleared. Otherwise the progress moves to builder.f and builder.g receives a
                // title-plus-chapter line.
                if (notifier.preferences.value().get() as Boolean) {
                    builder.g(progressText)
                    builder.f(null)
                } else {
                    val title = DateFormatter.truncate(15, manga.title)
                    // Pattern.quote makes the title match literally, so characters such as '?' or
                    // '(' in a manga title are not read as regex syntax.
                    val quotedTitle = Pattern.quote(title)
                    val chapterName = download.chapter.name
                    // The quoted title is joined with a whitespace-and-dash separator expression.
                    // That match is removed once, ignoring case, from the chapter name, and the
                    // joined line is then cut to 30 characters.
                    val pattern = StringUtils.withOptionalSuffix(quotedTitle, "[\\s]*[-]*[\\s]*")
                    // Chapter name without a leading copy of the manga title
                    builder.g(
                        DateFormatter.truncate(
                            30,
                            title + " - " + Regex(pattern, RegexOption.IGNORE_CASE).replaceFirst(chapterName, "")
                        )
                    )
                    builder.f(progressText)
                }
                // Receives the total page count, the downloaded image count and false. It runs on
                // every emission, so each update passes fresh counts.
                builder.j(download.pages!!.size, download.downloadedImages, false)
                builder.h(2, true)
                // Every emission shows the notification with the same fixed id, -201.
                notifier.show(builder, -201)
            }
            1 -> {
                (owner as c7.i_2).d(argument as g7.q_2, value as c7.c_2)
            }
            // The object in node.o is created lazily from node.n and stored back, so later
            // interactions reuse the same instance.
            2 -> {
                val interaction = value as g0.l_2
                val node = owner as d1.a_2
                if (interaction is g0.p_2) {
                    var container = node.o
                    if (container == null) {
                        container = d1.b0_2.a(node.n)
                        node.o = container
                    }
                    val ripple = container.a(node)
                    ripple.a(
                        interaction,
                        node.j,
                        node.r,
                        node.s,
                        (node.l.value as b2.w_2).a,
                        (node.m.value as d1.h_2).d,
                        node.t
                    )
                    // The result is kept in node.p so that later interactions of the other two
                    // matched types can call d(false) on it. If node.p is still null, those calls
                    // do nothing.
                    node.p.value = ripple
                } else if (interaction is g0.q_2) {
                    (node.p.value as d1.t_2?)?.d(false)
                } else if (interaction is g0.o_2) {
                    (node.p.value as d1.t_2?)?.d(false)
                } else {
                    // Interactions of any other type are handed to node.i together with the
                    // CoroutineScope passed as argument.
                    node.i.g(interaction, argument as CoroutineScope)
                }
            }
            3 -> {
                val interaction = value as g0.l_2
                val node = owner as d1.x_2
                if (interaction is g0.r_2) {
                    // While node.p is true, the interaction goes straight to z0. Otherwise it is
                    // passed to node.q.b instead.
                    if (node.p) {
                        node.z0(interaction)
                    } else {
                        node.q.b(interaction)
                    }
                } else {
                    // node.m is created on first use from node.i and node.l. t2.g_2.k(node) runs
                    // only at that moment, not on later interactions.
                    var stateLayer = node.m
                    if (stateLayer == null) {
                        stateLayer = d1.e0_2(node.i, node.l)
                        t2.g_2.k(node)
                        node.m = stateLayer
                    }
                    stateLayer.g(interaction, argument as CoroutineScope)
                }
            }
            4 -> {
                d6.x1_2.b(owner as d6.x1_2, argument as d6.l0_2, value as d6.d0_2)
            }
            5 -> {
                val event = value as d6.v0_2
                if (Build.ID != null && Log.isLoggable("Paging", 2)) {
                    // The message is only built here, it is not logged
                    val message = "Collected $event"
                }
                val presenter = owner as e6.b_2
                // The block runs in presenter.a's context, and emit suspends until it finishes, so
                // upstream does not send the next event before this one is handled.
                withContext(
                    presenter.a,
                    d6.l2_2(event, presenter, argument as d6.f2_2, null) as suspend CoroutineScope.() -> Any?
                )
            }
            6 -> {
                val event = value as d6.v0_2
                val collector = owner as FlowCollector<Any?>
                // The event is transformed with the suspend function from argument, and the result
                // is forwarded downstream.
                collector.emit(event.a(argument as suspend (Any?) -> Any?))
            }
            7 -> {
                val event = value as d6.v0_2
                val collector = owner as FlowCollector<Any?>
                // Like the previous branch, but event.b is given a Boolean suspend predicate.
                collector.emit(event.b(argument as suspend (Any?) -> Boolean))
            }
            8 -> {
                val collector = owner as FlowCollector<Any?>
                val tracks = value as List<Track>
                val arguments = argument as TrackArguments
                val trackers = Injekt.get<TrackerManager>().loggedInTrackers()
                val source = Injekt.get<SourceManager>().get(arguments.sourceId)
                // Each logged-in tracker is paired with the first track whose trackerId matches,
                // or with null. With trackers of id 1 and 2 and one track for id 2, this gives
                // (null, tracker 1) and (track, tracker 2), in the order of loggedInTrackers.
                val items = trackers
                    .map { tracker -> TrackItem(tracks.firstOrNull { it.trackerId == tracker.id }, tracker) }
                    .filter { (it.tracker as? EnhancedTracker)?.accept(source) ?: true }
                collector.emit(items)
            }
            9 -> {
                var interaction = value as g0.l_2
                val mapper = argument as f1.k1_2
                // Shifts press positions and keeps releases/cancels paired with the shifted press
                if (interaction is g0.p_2) {
                    val shifted = g0.p_2(a2.c_2.i(interaction.a, mapper.a))
                    // The original is stored as a key in mapper.b, so a later value whose a refers
                    // to it can be rewritten to refer to the shifted copy.
                    mapper.b.put(interaction, shifted)
                    interaction = shifted
                } else if (interaction is g0.o_2) {
                    // Removing the entry keeps mapper.b from growing. If no entry exists, the
                    // interaction is forwarded unchanged.
                    val press = mapper.b.remove(interaction.a) as g0.p_2?
                    if (press != null) {
                        interaction = g0.o_2(press)
                    }
                } else if (interaction is g0.q_2) {
                    val press = mapper.b.remove(interaction.a) as g0.p_2?
                    if (press != null) {
                        interaction = g0.q_2(press)
                    }
                }
                (owner as FlowCollector<Any?>).emit(interaction)
            }
            // Converts the incoming list with SelectionMapper.toSet before forwarding it.
            10 -> {
                (owner as FlowCollector<Any?>).emit(SelectionMapper.toSet(value as List<*>))
            }
            11 -> {
                // A null value is replaced by the Manga held in argument, so downstream never
                // receives null from this branch.
                val manga = value as Manga?
                (owner as FlowCollector<Any?>).emit(manga ?: argument as Manga)
            }
            12 -> {
                // A null index is ignored.
                val index = value as Int?
                if (index != null) {
                    // Loading starts once the index is within the last three positions. With 20
                    // items, index 17 or higher calls argument. An empty list gives a threshold of
                    // -3, so any index triggers it. Nothing happens while isLoading is true.
                    val state = owner as PagedListState
                    // Near the end of the list: request more items
                    if (index >= state.items.size - 3 && !state.isLoading) {
                        (argument as Function0<*>).invoke()
                    }
                }
            }
            13 -> {
                val layoutInfo = value as WindowLayoutInfo
                // Only the first FoldingFeature is used. A layout without one emits nothing.
                val foldingFeature = layoutInfo.displayFeatures.firstOrNull { it is FoldingFeature } as? FoldingFeature
                if (foldingFeature != null) {
                    (owner as FlowCollector<Any?>).emit(foldingFeature)
                }
            }
            14 -> {
                val collector = owner as FlowCollector<Any?>
                // The block built from value runs on the dispatcher given as argument, and only
                // its result is forwarded.
                val result = withContext(
                    argument as CoroutineDispatcher,
                    m7.j(value as k7.c_2, null) as suspend CoroutineScope.() -> Any?
                )
                collector.emit(result)
            }
            // The incoming value is ignored. Each emission forwards argument's current() value
            // instead.
            15 -> {
                (owner as FlowCollector<Any?>).emit((argument as StringSource).current())
            }
            16 -> {
                // A failed Result leaves the state untouched. On success, the repository is
                // refreshed before the state update.
                if ((value as Result<*>).exceptionOrNull() == null) {
                    val screenModel = owner as WelfareScreenModel
                    screenModel.repository.refresh()
                    // rewardText shows double the prize amount, so an amount of 50 becomes "100",
                    // and status is reset to 0.
                    screenModel.mutableState.update { state ->
                        state.copy(rewardText = ((argument as CoinPrize).amount * 2).toString(), status = 0)
                    }
                }
            }
            17 -> {
                if ((value as Result<*>).exceptionOrNull() == null) {
                    val screenModel = owner as WelfareScreenModel2
                    screenModel.repository.refresh()
                    // Same as the previous branch, but it uses WelfareScreenModel2 and Prize.
                    screenModel.mutableState.update { state ->
                        state.copy(rewardText = ((argument as Prize).amount * 2).toString(), status = 0)
                    }
                }
            }
            18 -> {
                val histories = value as List<HistoryWithRelations>
                // Each history entry is wrapped in an Item, then sorted with an ItemComparator
                // built from 15 and 0 before it is forwarded.
                val items = histories.map { Item(it) }
                (owner as FlowCollector<Any?>).emit(ListSorter.sort(items, ItemComparator(15, 0.toByte())))
            }
            19 -> {
                val listState = argument as i0.d0_2
                // Index of the visible item with the largest visibility value
                val mostVisible = (listState.h().j as Iterable<*>).maxByOrNull {
                    LazyListVisibility.visibleFraction(listState, (it as i0.r_2).a)
                }
                if (mostVisible != null) {
                    (owner as FlowCollector<Any?>).emit((mostVisible as i0.r_2).a)
                }
            }
            20 -> {
                val target = (value as a2.c_2).a
                val magnifier = owner as t0.j
                // The current value of magnifier.o and the target must both pass ti.b_2.w, and
                // their a2.c_2.g results must differ, for the t0.h_2 block to be launched in the
                // scope given as argument.
                val currentSpecified = ti.b_2.w((magnifier.o.d() as a2.c_2).a)
                val animatable = magnifier.o
                if (currentSpecified && ti.b_2.w(target) &&
                    a2.c_2.g((animatable.d() as a2.c_2).a) != a2.c_2.g(target)
                ) {
                    (argument as CoroutineScope).launch(
                        block = t0.h_2(magnifier, target, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    // In every other case, the target is handed directly to animatable.f without
                    // launching anything.
                    animatable.f(a2.c_2(target))
                }
            }
            21 -> {
                val target = (value as a2.c_2).a
                val animatable = owner as w.e_2
                // Uses the same test as the previous branch, but the owner is itself the w.e_2
                // object and the launched block is w0.u0_2.
                if (ti.b_2.w((animatable.d() as a2.c_2).a) && ti.b_2.w(target) &&
                    a2.c_2.g((animatable.d() as a2.c_2).a) != a2.c_2.g(target)
                ) {
                    (argument as CoroutineScope).launch(
                        block = w0.u0_2(animatable, target, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    animatable.f(a2.c_2(target))
                }
            }
            else -> {
                // Reached for any selector not matched above.
                val context = argument as Context
                val contextSelector = ContextSelector(context, 6)
                // Items are ordered by SortSelectors.primary first. ContextSelector(context, 6)
                // only decides between items that tie on that key.
                val sorted = (value as List<*>).sortedWith(compareBy(SortSelectors.primary, contextSelector))
                (owner as FlowCollector<Any?>).emit(sorted)
            }
        }
    }
}
