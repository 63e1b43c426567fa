/*
 * Packs many unrelated one-argument callbacks into one function class: each instance holds a
 * captured target and an integer kind, and invoke picks the branch for that kind. The branches
 * cover download-cache and notification setup, chapter and filter predicates, SQL parameter
 * binding and row mapping, string rendering for collections, maps and type projections, membership
 * tests, and future completion. Each kind must be paired with a target of the type its branch
 * casts to.
 */
package app.flow

import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import app.cache.ui.CacheManagementScreen
import app.cache.ui.CacheManagementViewModel
import app.cache.ui.CleanupStrategy
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement
import app.compose.LazyRecordSequence
import app.compose.RecordMatcher
import app.data.PairQuery
import app.data.Query
import app.html.StringBuilderHelper
import app.notify.AutoIconProvider
import browse.MangaActions
import browse.MangaListModel
import coil3.Image
import coil3.disk.DiskLruCache
import coil3.request.ImageRequest
import coil3.request.ImageRequestsKt
import coil3.transform.Transformation
import com.tiegoo.xyy1.R
import errors.ErrorHandler
import eu.kanade.tachiyomi.data.download.DownloadJob
import futures.CancellableTask
import app.gift.GiftRecord
import app.gift.GiftRecordsScreen
import app.gift.GiftRecordsViewModel
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.ObjectSerializer
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import local.ChapterItem
import logging.Logger
import mapper.RowMapper
import markup.PrefixScope
import model.SourceEntry
import okhttp3.internal.assertionsEnabled as okHttpAssertionsEnabled
import profile.ProfileActions
import profile.ProfileSection
import reader.FlowValue
import remote.Manga
import resources.StringIds
import app.filter.ScreenState
import app.filter.SourceFunctions
import sorting.SortableItem
import storage.StringStorage
import util.StringUtils
import util2.LogTags
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture

/**
 * The target is the captured receiver that each branch casts to its own expected type, so a
 * mismatched kind and target pair fails with ClassCastException only when the function is invoked.
 */
class SwitchFunction1(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val manager = target as ManagerService
                val error = arg as Throwable?
                if (error != null && error !is CancellationException) {
                    val b2 = Logger.current
                    if (b2.isLoggable(5)) {
                        val s = LogTags.tagOf(manager)
                        StringBuilderHelper.reportThrowable(error, if (!"DownloadCache: failed to create cache".isBlank()) "DownloadCache: failed to create cache\n" else "DownloadCache: failed to create cache", b2, 5, s)
                    }
                }
                // These two steps run whether or not an error occurred, so the cache is marked
                // ready even after a failed build.
                manager.lastUpdated = System.currentTimeMillis()
                manager.onCacheReady()
                return Unit
            }
            1 -> {
                val builder = arg as NotificationCompat.Builder
                val a1 = (target as DownloadJob).applicationContext
                builder.setContentTitle(AutoIconProvider.resolveString(a1, StringIds.downloadTitle))
                // Sets the small icon through the notification field directly to the platform's
                // download icon.
                builder.mNotification.icon = android.R.drawable.stat_sys_download
                return Unit
            }
            2 -> {
                val builder = arg as NotificationCompat.Builder
                builder.setLargeIcon(BitmapFactory.decodeResource((target as ChapterListController).context.resources, R.drawable.ic_launcher))
                // The notification is not auto-cancelled, and updates alert only on the first
                // post, so progress refreshes stay silent.
                builder.setAutoCancel(false)
                builder.setOnlyAlertOnce(true)
                return Unit
            }
            3 -> {
                val chapter = arg as ChapterItem
                val value = (target as AppTextColors).chapters.value as Iterable<*>
                // Returns true only when no listed chapter shares the given chapter's id; for
                // example, list ids 1 and 2 with chapter id 3 give true, and chapter id 2 gives
                // false.
                return value.none { (it as FlowValue).chapter.id == chapter.id }
            }
            4 -> {
                val item = arg as SortableItem
                // A disabled item never matches; an enabled one matches when any of its values
                // passes the record matcher.
                if (item.isEnabled) {
                    val d = RecordMatcher(target as LazyRecordSequence, item, 1)
                    if (StringStorage.anyMatches(item.value, d)) return true
                }
                return false
            }
            // Branches 5, 6, 15, 16 and 20 hand the target and argument straight to a screen or
            // model handler and return its result.
            5 -> return MangaActions.onMangaSelected(target as MangaListModel, arg as Manga)
            6 -> return CacheManagementScreen.handleItemClick(target as CacheManagementViewModel, arg as CleanupStrategy)
            7 -> {
                val request = arg as ImageRequest
                // Ignores the request and always returns the captured image.
                return target as Image
            }
            8 -> {
                val e1 = arg as IOException
                return DiskLruCache.a(target as DiskLruCache)
            }
            9 -> return ImageRequestsKt.a(target as Ref.IntRef, arg as Transformation)
            10 -> {
                val scope = arg as SqlPreparedStatement
                // Binds the query key as the single parameter at index 0.
                scope.bindString(0, (target as Query).key)
                return Unit
            }
            11 -> {
                val cursor = arg as SqlCursor
                // Columns 0 to 13 are read in a fixed order that must match the selected column
                // order; the !! reads throw when a required column is null, while columns 4, 7, 10
                // and 11 may be null.
                val l = StringUtils.requireLong(cursor, "cursor", 0)
                val s = cursor.getString(1)!!
                val l1 = cursor.getLong(2)!!
                val s1 = cursor.getString(3)!!
                val s2 = cursor.getString(4)
                val b2 = cursor.getBoolean(5)!!
                val b3 = cursor.getBoolean(6)!!
                val l2 = cursor.getLong(7)
                val l3 = StringUtils.readLong(l2, cursor, 8)
                val b4 = cursor.getBoolean(9)!!
                val s3 = cursor.getString(10)
                val l4 = cursor.getLong(11)
                val l6 = StringUtils.readLong(l4, cursor, 12)
                val l7 = cursor.getLong(13)!!
                return (target as RowMapper).invoke(l, s, l1, s1, s2, b2, b3, l2, l3, b4, s3, l4, l6, l7)
            }
            12 -> {
                // Same fourteen-column mapping as kind 11, applied to a different query's rows.
                val cursor = arg as SqlCursor
                val l = StringUtils.requireLong(cursor, "cursor", 0)
                val s = cursor.getString(1)!!
                val l1 = cursor.getLong(2)!!
                val s1 = cursor.getString(3)!!
                val s2 = cursor.getString(4)
                val b2 = cursor.getBoolean(5)!!
                val b3 = cursor.getBoolean(6)!!
                val l2 = cursor.getLong(7)
                val l3 = StringUtils.readLong(l2, cursor, 8)
                val b4 = cursor.getBoolean(9)!!
                val s3 = cursor.getString(10)
                val l4 = cursor.getLong(11)
                val l6 = StringUtils.readLong(l4, cursor, 12)
                val l7 = cursor.getLong(13)!!
                return (target as RowMapper).invoke(l, s, l1, s1, s2, b2, b3, l2, l3, b4, s3, l4, l6, l7)
            }
            13 -> {
                val scope = arg as SqlPreparedStatement
                val i = target as PairQuery
                // Binds the pair as parameters 0 and 1.
                scope.bindLong(0, i.first)
                scope.bindLong(1, i.second)
                return Unit
            }
            14 -> {
                val scope = arg as SqlPreparedStatement
                val i = target as PairQuery
                // The leading boolean parameter shifts the pair to indices 1 and 2, unlike kind
                // 13.
                scope.bindBoolean(0, false)
                scope.bindLong(1, i.first)
                scope.bindLong(2, i.second)
                return Unit
            }
            15 -> return SourceFunctions.onEntrySelected(target as ScreenState, arg as SourceEntry)
            16 -> return ProfileActions.onInput(target as ProfileSection, arg as String)
            17 -> {
                val e1 = arg as Throwable
                (target as ErrorHandler).onError(e1)
                return Unit
            }
            18 -> {
                val s = arg as String
                val i = (target as PrefixScope).entries
                // The last entry with a matching prefix wins
                var index: Int? = null
                // Every entry is scanned, so when prefixes are a, b, a and the input is a, index
                // ends at 2.
                for (k in 0 until i.size()) {
                    if (s == i.prefixAt(k)) index = k
                }
                // Returns true when no prefix matched or the matched entry's value is null.
                return (if (index != null) i.valueAt(index) else null) == null
            }
            19 -> {
                val e1 = arg as IOException
                val companion = okhttp3.internal.cache.DiskLruCache.Companion
                val assertionsEnabled = okHttpAssertionsEnabled
                val i = target as okhttp3.internal.cache.DiskLruCache
                // When assertions are on, the caller must already hold the cache's monitor,
                // otherwise an AssertionError is thrown before the flag is set.
                if (assertionsEnabled && !Thread.holdsLock(i)) {
                    throw AssertionError("Thread " + Thread.currentThread().name + " MUST hold lock on " + i)
                }
                // An I/O failure while writing the journal is recorded as a flag instead of being
                // rethrown.
                i.hasJournalErrors = true
                return Unit
            }
            20 -> return GiftRecordsScreen.recordClickContent(target as GiftRecordsViewModel, arg as GiftRecord)
            // Identity comparison replaces a self-reference with a placeholder, so a collection
            // that contains itself does not recurse forever while it is printed.
            21 -> return if (arg === (target as AbstractCollection<*>)) "(this Collection)" else arg.toString()
            22 -> {
                val entry = arg as Map.Entry<*, *>
                val i = target as AbstractMap<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Renders one entry as key=value, substituting the placeholder when the key or the
                // value is the map itself.
                val builder1 = builder.append(if (key === i) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return builder1.append(if (value !== i) value.toString() else "(this Map)").toString()
            }
            23 -> {
                val projection = arg as KTypeProjection
                val a1 = projection.variance
                // A null variance marks a star projection; otherwise the type text gets an in or
                // out prefix, so an OUT projection of T prints as out T.
                return if (a1 == null) "*" else {
                    val b2 = projection.type
                    val reference = b2 as? TypeReference
                    // Type references use their own string form; any other type falls back to
                    // toString.
                    var s = reference?.asString(true) ?: b2.toString()
                    when (a1) {
                        KVariance.INVARIANT -> {}
                        KVariance.IN -> s = "in $s"
                        KVariance.OUT -> s = "out $s"
                    }
                    s
                }
            }
            // A null argument yields false, because isInstance rejects null.
            24 -> return (target as Class<*>).isInstance(arg)
            25 -> return (target as Array<*>).contains(arg)
            26 -> return (target as Collection<*>).contains(arg)
            27 -> {
                val e1 = arg as Throwable?
                val future = target as CompletableFuture<Any?>
                // Bridges a completion callback: a null throwable completes the future with Unit,
                // and anything else completes it exceptionally with that throwable.
                if (e1 == null) future.complete(Unit) else future.completeExceptionally(e1)
                return Unit
            }
            28 -> {
                val e1 = arg as Throwable?
                (target as CancellableTask).cancel(false)
                return Unit
            }
            else -> return ObjectSerializer.d(target as ObjectSerializer<*>, arg as ClassSerialDescriptorBuilder)
        }
    }
}
