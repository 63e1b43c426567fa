/*
 * One comparator whose ordering is chosen by kind. Each case casts both arguments to a single type
 * and compares one or more of its fields. Callers must pass values of the type that matches their
 * kind, or the cast throws ClassCastException. Any kind not listed compares Keyed names.
 */
package app.flow

import android.view.View
import androidx.core.view.ViewCompat
import app.dto.CommunityReplyDto
import app.history.History
import chapters.ChapterModel
import entries.Keyed
import events.Event
import labels.Label
import labels.TaggedItem
import listing.NamedItem
import local.ChapterItem
import records.RecordList
import records.RecordRef
import recycler.ItemOrder
import recycler.ItemState
import remote.Manga
import sorting.Sortable
import storage.StorageFile
import java.util.Locale
import javax.xml.namespace.QName
import kotlin.comparisons.compareValues

/**
 * kind is fixed at construction, so one instance always applies the same ordering.
 */
class SortComparator(
    @JvmField val kind: Int,
) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int = when (kind) {
        // compareValues ranks a null name before any non-null name.
        0 -> compareValues((o1 as StorageFile).name(), (o2 as StorageFile).name())
        1 -> compareValues((o1 as MangaDetailState).title, (o2 as MangaDetailState).title)
        // Arguments are swapped, so chapter 12 sorts before chapter 3 (descending by number).
        2 -> compareValues((o2 as ChapterItem).chapterNumber, (o1 as ChapterItem).chapterNumber)
        3 -> {
            val e1 = ViewCompat.getElevation(o1 as View)
            val e2 = ViewCompat.getElevation(o2 as View)
            // Higher elevation sorts first: 8 against 2 returns -1, so views drawn on top lead the
            // list.
            if (e1 > e2) -1 else if (e1 < e2) 1 else 0
        }
        // Case-insensitive, so "abc" and "ABC" compare as equal.
        4 -> String.CASE_INSENSITIVE_ORDER.compare((o1 as Manga).title, (o2 as Manga).title)
        5 -> compareValues((o1 as Sortable).getSortValue(), (o2 as Sortable).getSortValue())
        6 -> compareValues(
            (o1 as Event).manga.title.lowercase(Locale.ROOT),
            (o2 as Event).manga.title.lowercase(Locale.ROOT),
        )
        7 -> compareValues(
            (o1 as Event).manga.title.lowercase(Locale.ROOT),
            (o2 as Event).manga.title.lowercase(Locale.ROOT),
        )
        8 -> compareValues((o1 as QName).localPart, (o2 as QName).localPart)
        // Swapped again, so the most recently fetched chapters come first.
        9 -> compareValues((o2 as ChapterItem).dateFetch, (o1 as ChapterItem).dateFetch)
        10 -> compareValues(
            (o1 as Event).manga.title,
            (o2 as Event).manga.title,
        )
        11 -> compareValues((o2 as ChapterItem).chapterNumber, (o1 as ChapterItem).chapterNumber)
        12 -> compareValues((o1 as ChapterItem).dateUpload, (o2 as ChapterItem).dateUpload)
        // Plain subtraction gives ascending order: 2 against 5 yields -3.
        13 -> ((o1 as ItemOrder).order - (o2 as ItemOrder).order)
        14 -> {
            val a = o1 as ItemState
            val b = o2 as ItemState
            // Items that have a recyclerView come first, then pinned items, then higher priority,
            // then lower previousPosition.
            if ((a.recyclerView == null) != (b.recyclerView == null)) {
                if (a.recyclerView != null) -1 else 1
            } else {
                if (a.pinned != b.pinned) {
                    if (a.pinned) -1 else 1
                } else {
                    // b minus a gives descending priority: a.priority 5 against b.priority 3 gives
                    // -2, so a comes first.
                    var c = b.priority - a.priority
                    if (c != 0) c else {
                        c = a.previousPosition - b.previousPosition
                        if (c != 0) c else 0
                    }
                }
            }
        }
        15 -> compareValues((o1 as NamedItem).title.lowercase(Locale.ROOT), (o2 as NamedItem).title.lowercase(Locale.ROOT))
        // Negating favorite turns true into false, which sorts before true, so favorites come
        // first.
        16 -> compareValues(!(o1 as RecordList).favorite, !(o2 as RecordList).favorite)
        17 -> String.CASE_INSENSITIVE_ORDER.compare((o1 as RecordRef).name, (o2 as RecordRef).name)
        // Arguments are swapped so the most-liked replies lead, and a missing count ranks as 0.
        18 -> compareValues(
            (o2 as CommunityReplyDto).getLikeCount2() ?: 0,
            (o1 as CommunityReplyDto).getLikeCount2() ?: 0,
        )
        19 -> String.CASE_INSENSITIVE_ORDER.compare((o1 as Label).name, (o2 as Label).name)
        // Ascending top coordinate, so views higher on screen come first.
        20 -> ((o1 as View).top - (o2 as View).top)
        // Both keys are cast to String, so an entry with any other key type throws.
        21 -> ((o1 as Map.Entry<*, *>).key as String).compareTo(
            (o2 as Map.Entry<*, *>).key as String,
        )
        22 -> compareValues((o1 as ChapterItem).dateUpload, (o2 as ChapterItem).dateUpload)
        23 -> compareValues((o1 as History).readAt, (o2 as History).readAt)
        24 -> compareValues((o1 as ChapterItem).dateUpload, (o2 as ChapterItem).dateUpload)
        25 -> compareValues((o1 as ChapterModel).dateUpload, (o2 as ChapterModel).dateUpload)
        26 -> compareValues((o1 as ChapterModel).dateUpload, (o2 as ChapterModel).dateUpload)
        27 -> compareValues((o1 as RecordList).name, (o2 as RecordList).name)
        28 -> compareValues(
            (o1 as TaggedItem).item.name,
            (o2 as TaggedItem).item.name,
        )
        else -> compareValues((o1 as Keyed).name, (o2 as Keyed).name)
    }
}
