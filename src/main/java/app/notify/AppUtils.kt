/*
 * Collects unrelated helpers in one singleton. There are three icon getters that build a vector
 * path on first read and keep the result in a nullable field. There are Android content helpers
 * that look up document providers, check whether a document exists, resolve file paths and copy
 * WorkDatabase cursors, plus a reader that walks a big-endian table directory to a little-endian
 * metadata block. There are also scheduling and cancellation helpers for work records, and
 * pointer-event loops. The composable functions cast the composer to i1.r_2 and follow one
 * pattern: they fold argument checks into a dirty bitmask and skip when the mask and impl.D()
 * allow it. They reuse impl.M() unless a check reports true or it equals i1.m_2.a, otherwise
 * storing a new value through impl.h0, and they finish by giving impl.v() a restart lambda.
 */
package app.notify

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.work.impl.WorkDatabase
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import java.io.CharArrayReader
import java.io.IOException
import java.io.Reader
import java.io.StringReader
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import nl.adaptivity.xmlutil.EventType

object AppUtils {
    @JvmField
    var iconCache: h2.f_2? = null

    /**
     * Stays null until the first read of OutlinedRefresh, which stores the built icon here; every
     * later read returns this same instance instead of rebuilding the path.
     */
    @JvmField
    var refreshIcon: h2.f_2? = null

    /**
     * Filled by the first read of OutlinedSelectAll and returned unchanged by later reads; setting
     * it back to null makes the next read build the icon again.
     */
    @JvmField
    var selectAllIcon: h2.f_2? = null

    @JvmField
    var auxIconCache: h2.f_2? = null

    @JvmField
    var spareIconCache: h2.f_2? = null

    /**
     * Cache for RoundedDisabledByDefault, written only by that getter after its builder finishes.
     */
    @JvmField
    var disabledByDefaultIcon: h2.f_2? = null

    const val ZERO = 0

    /**
     * Folds emittable.a from a null start with j5.e_2.n and casts the result to r5.a_2?, then
     * drops it. The method returns true whenever the fold and the cast complete, and a non-null
     * result of another type ends in ClassCastException instead.
     */
    @JvmStatic
    fun checkModifierElement(emittable: j5.j): Boolean {
        emittable.a.foldIn(null, j5.e_2.n) as r5.a_2?
        return true
    }

    @JvmStatic
    fun hasDocumentsProvider(context: Context, authority: String): Boolean {
        val intent = Intent("android.content.action.DOCUMENTS_PROVIDER")
        // Flag value 0 adds no match options. Every provider that answers the action is listed,
        // and the loop compares each authority by exact, case-sensitive equality, so an empty list
        // gives false.
        val resolveInfoList =
            context.packageManager.queryIntentContentProviders(intent, /* flags= */ 0)
        for (resolveInfo in resolveInfoList) {
            if (authority == resolveInfo.providerInfo.authority) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun isAtMinExtent(snapshot: l0.g0_2): Boolean {
        // The negated greater-than also counts a NaN offset as being at the minimum: 0f, -3f and
        // NaN give true, while 0.5f gives false.
        return !(mainAxisOffset(snapshot) > 0.0f)
    }

    /**
     * Tries two parses from the same iterator and returns the first that succeeds, or null. The
     * first parse reads b1.f_2.F and then b1.f_2.E on the token after it, and builds an mm.b_2.s
     * node. The fallback reads b1.f_2.E alone and builds an mm.b_2.t node. Both record startIndex
     * from iterator.i before either parse runs, so the node range always begins where the call
     * started.
     */
    @JvmStatic
    fun parseInlineLink(iterator: ak.j): an.c_2? {
        val label = b1.f_2.F(iterator)
        // One token of this type between the two parts is stepped over before the second part is
        // read; a second such token is not skipped.
        val skippedType = mm.b_2.T
        val startIndex = iterator.i
        val result: an.c_2?
        if (label != null) {
            val next = label.a.e()
            val destination = b1.f_2.E(if (next.m() == skippedType) next.e() else next)
            if (destination != null) {
                // Children of the second part come first in the combined list, followed by those
                // of the first part; delimiters are joined in the same order.
                val children = destination.b + label.b
                val end = destination.a
                // IntRange is inclusive, so startIndex 4 and end.i 9 give 4..10, which reaches one
                // index past the last consumed token.
                val range = IntRange(startIndex, end.i + 1)
                val withRange = children + an.d_2(range, mm.b_2.s)
                val delimiters = destination.c + label.c
                result = an.c_2(end, withRange, delimiters)
            } else {
                result = null
            }
        } else {
            result = null
        }
        // Reached when the first parse found no first part or no second part. The fallback starts
        // again from the untouched iterator, so tokens looked at by the failed attempt are read
        // again.
        if (result == null) {
            val destination = b1.f_2.E(iterator) ?: return null
            var end = destination.a
            var next = end.e()
            if (next.m() == skippedType) {
                next = next.e()
            }
            // If the token after the destination, after at most one skipped token, has m() equal
            // to mm.b_2.M and p() equal to mm.b_2.N, the node is widened to end at the token that
            // follows it.
            if (next.m() == mm.b_2.M && next.p() == mm.b_2.N) {
                end = next.e()
            }
            val range = IntRange(startIndex, end.i + 1)
            val children = destination.b + an.d_2(range, mm.b_2.t)
            return an.c_2(end, children, destination.c)
        }
        return result
    }

    @JvmStatic
    fun query(db: WorkDatabase, sqlQuery: n6.h_2, maybeCopy: Boolean): Cursor {
        val cursor = db.m(sqlQuery)
        if (maybeCopy && cursor is AbstractWindowedCursor) {
            val count = cursor.count
            // A cursor with no window reports its own count here and so is never copied. For
            // example, a count of 5000 with 1200 rows in the window is copied, while 5000 in both
            // is returned directly.
            val rowsInWindow = if (cursor.hasWindow()) cursor.window.numRows else count
            // The window cannot hold every row, so the rows are copied into memory.
            if (rowsInWindow < count) {
                // use closes the source once the copy is built, even when a getter throws. The
                // returned MatrixCursor holds its own values, so the caller never receives the
                // closed cursor.
                val copy = cursor.use { source ->
                    val rows = MatrixCursor(source.columnNames, source.count)
                    while (source.moveToNext()) {
                        val row = arrayOfNulls<Any>(source.columnCount)
                        val columnCount = source.columnCount
                        for (column in 0 until columnCount) {
                            // Codes 0 to 4 are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and
                            // BLOB. Any other code aborts the copy with IllegalStateException, and
                            // the source is still closed.
                            row[column] = when (source.getType(column)) {
                                0 -> null
                                1 -> source.getLong(column)
                                2 -> source.getDouble(column)
                                3 -> source.getString(column)
                                4 -> source.getBlob(column)
                                else -> throw IllegalStateException()
                            }
                        }
                        rows.addRow(row)
                    }
                    rows
                }
                return copy
            }
        }
        return cursor
    }

    @JvmStatic
    fun readMetadata(buffer: MappedByteBuffer): e5.b_2 {
        // The duplicate shares the bytes but has its own position and order, so the caller's
        // buffer is not moved by any of the reads below.
        val data = buffer.duplicate()
        data.order(ByteOrder.BIG_ENDIAN)
        (data as Buffer).position(data.position() + 4)
        // The mask turns the signed short into 0..65535. For example, a raw -1 becomes 65535,
        // which the next check rejects.
        val tableCount = data.short.toInt() and 0xffff
        if (tableCount > 100) {
            throw IOException("Cannot read metadata.")
        }
        (data as Buffer).position(data.position() + 6)
        var index = 0
        var metaOffset: Long
        // Each record is read as tag, 4 skipped bytes, an unsigned offset and 4 more skipped
        // bytes, which keeps the position on record boundaries whether or not the tag matches.
        while (true) {
            if (index >= tableCount) {
                // -1 cannot collide with a real offset, because offsets are masked into
                // 0..4294967295.
                metaOffset = -1L
                break
            }
            val tag = data.int
            (data as Buffer).position(data.position() + 4)
            metaOffset = data.int.toLong() and 0xffffffffL
            (data as Buffer).position(data.position() + 4)
            // 'meta' table tag
            if (1835365473 == tag) {
                break
            }
            index++
        }
        if (metaOffset != -1L) {
            // After the loop the position sits just past the matching record, so the jump is taken
            // relative to it. For example, position 60 and metaOffset 300 give a skip of 240.
            val skip = (metaOffset - data.position()).toInt()
            (data as Buffer).position(data.position() + skip)
            (data as Buffer).position(data.position() + 12)
            val mapCount = data.int.toLong() and 0xffffffffL
            var mapIndex = 0
            // Each map record is 12 bytes: a tag, an offset relative to the meta table's start,
            // and a length that is read only to advance.
            while (mapIndex < mapCount) {
                val tag = data.int
                val dataOffset = data.int.toLong() and 0xffffffffL
                data.int
                // 'Emji' or 'emji' map tag
                if (1164798569 != tag && 1701669481 != tag) {
                    mapIndex++
                    continue
                }
                (data as Buffer).position((dataOffset + metaOffset).toInt())
                val metadata = e5.b_2()
                // Only the located block is read little-endian. The buffer stored in metadata.d
                // keeps this order for later readers.
                data.order(ByteOrder.LITTLE_ENDIAN)
                // getInt with an index does not move the position. At position 340, an int of 12
                // gives root 352; an int of 8 at 352 gives b = 344, and c is the short at 344.
                val rootOffset = data.getInt(data.position())
                val root = data.position() + rootOffset
                metadata.d = data
                metadata.a = root
                metadata.b = root - data.getInt(root)
                metadata.c = (metadata.d as ByteBuffer).getShort(metadata.b)
                return metadata
            }
        }
        // Reached when there is no meta record or when no map carries either tag.
        throw IOException("Cannot read metadata.")
    }

    @JvmStatic
    fun rememberCoroutineScope(composer: i1.n_2): h9.z_2 {
        val impl = composer as i1.r_2
        // Each impl.Y call here is followed later by one impl.q(false), four of each and in nested
        // order, and the two impl.M reads fall between them at fixed points.
        impl.Y(-197125857)
        val empty = i1.m_2.a
        impl.Y(773894976)
        impl.Y(-492369756)
        val remembered = impl.M()
        // A stored value equal to i1.m_2.a counts as empty, so only the first pass builds the
        // holder; later passes reuse it.
        val scopeHolder = if (remembered == empty) {
            w.k.c(i1.n0_2.h(EmptyCoroutineContext, impl), impl)
        } else {
            remembered
        }
        impl.q(false)
        val scope = (scopeHolder as i1.a0_2).e
        impl.q(false)
        impl.Y(1157296644)
        val changed = impl.g(scope)
        var holder = impl.M()
        // Also rebuilt when the scope from the holder differs as judged by impl.g, so a new holder
        // never leaves a stale wrapper behind.
        if (changed || holder == empty) {
            holder = h9.z_2(scope)
            impl.h0(holder)
        }
        impl.q(false)
        val result = holder as h9.z_2
        impl.q(false)
        return result
    }

    @JvmStatic
    fun go.b_2.toDomain(): go.c_2 {
        return go.c_2(
            this.a,
            this.b,
            this.c,
            this.d,
            this.e,
            this.f,
            this.g,
            this.h,
            this.i,
            this.j,
            this.k,
            this.l,
            this.n
        )
    }

    @JvmStatic
    fun MangaList(mangas: List<*>, onMangaClick: Function1<*, *>, composer: i1.n_2, changed: Int) {
        val impl = composer as i1.r_2
        impl.Z(-948093729)
        // The test holds only when bits 2 and 16 are set and bit 1 is clear. For example, impl.i
        // false for both arguments gives 2 or 16, and changed 0 gives 18, so the body is skipped
        // if impl.D() is also true.
        if ((((if (impl.i(mangas)) 4 else 2) or changed or (if (impl.i(onMangaClick)) 32 else 16)) and 0x13) == 18 &&
            impl.D()
        ) {
            impl.Q()
        } else {
            // An empty list registers kc.a_2 with 0 and returns before any pager or layout is
            // emitted, so the registration with 1 at the end is not reached.
            if (mangas.isEmpty()) {
                val scope = impl.v()
                if (scope != null) {
                    scope.d = kc.a_2(changed, mangas, onMangaClick, 0)
                    return
                }
                return
            }
            impl.Y(1352421093)
            val inputs = arrayOf<Any>()
            val saver = x7.u_2.h
            impl.Y(-1078956111)
            // The initial value x7.v_2(0) is rebuilt only when impl.e(0) reports true or nothing
            // is stored.
            val pageChanged = impl.e(0)
            var initialState = impl.M()
            if (pageChanged || initialState == i1.m_2.a) {
                initialState = x7.v_2(0)
                impl.h0(initialState)
            }
            val init = initialState as Function0<*>
            impl.q(false)
            // Passes an empty inputs array, the saver x7.u_2.h and the stored init. The result is
            // cast to x7.u_2 and shared by the pager and the indicator below.
            val pagerState = m9.d_2.O(inputs, saver, null, init, impl, 72, 4) as x7.u_2
            impl.q(false)
            val pageCount: Int = mangas.size
            // Kotlin's Boolean or does not short-circuit, so both impl.i(mangas) and
            // impl.g(pagerState) run on every pass.
            val effectChanged = impl.i(mangas) or impl.g(pagerState)
            var effect = impl.M()
            if (effectChanged || effect == i1.m_2.a) {
                effect = kc.b_2(mangas, pagerState, null)
                impl.h0(effect)
            }
            // The page count goes in with the stored kc.b_2 value, which is rebuilt only when the
            // list or pager state changed.
            i1.n0_2.d(impl, pageCount, effect as Function2<*, *, *>)
            val base = u1.n_2.e
            val columnModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.d_2.d(base, 1.0f), 12f, 10f
            )
            val measurePolicy = h0.a0_2.a(h0.p_2.c, u1.b_2.m, impl, 0)
            val compositeKey = impl.P
            val localMap = impl.n()
            val materialized = u1.a_2.c(impl, columnModifier)
            val constructor = t2.k.b
            impl.b0()
            // When impl.O is true the node is made through impl.m with t2.k.b; otherwise impl.k0
            // runs. impl.b0 opens the node and impl.q(true) closes it after the indicator.
            if (impl.O) {
                impl.m(constructor)
            } else {
                impl.k0()
            }
            i1.e_2.H(impl, measurePolicy, t2.k.f)
            i1.e_2.H(impl, localMap, t2.k.e)
            val setCompositeKey = t2.k.g
            // The composite key is written when impl.O is true or when the stored value differs
            // from impl.P.
            if (impl.O || impl.M() != compositeKey) {
                v.a_2.o(compositeKey, impl, compositeKey, setCompositeKey)
            }
            i1.e_2.H(impl, materialized, t2.k.d)
            // The pager gets mangas.size pages at full width and 190f high, with item content
            // built from hh.q_2(mangas, onMangaClick) under key 380121988.
            x4.a_2.b(
                mangas.size,
                androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.d(base, 1.0f), 190f),
                pagerState, 0.0f, null, null, null, false,
                q1.n_2.c(380121988, impl, hh.q_2(mangas, onMangaClick)), impl, 48
            )
            // The indicator's modifier gets 8f as the second of its four padding values and is
            // aligned with u1.b_2.n inside the column.
            val indicatorModifier = androidx.compose.foundation.layout.a_2.r(base, 0.0f, 8f, 0.0f, 0.0f, 13)
            val alignment = u1.b_2.n
            x5.d_2.c(
                pagerState, indicatorModifier.then(HorizontalAlignElement(alignment)), 0, null, 0L, 0L,
                0.0f, 0.0f, 0.0f, null, impl, 0
            )
            impl.q(true)
        }
        val scope = impl.v()
        if (scope != null) {
            scope.d = kc.a_2(changed, mangas, onMangaClick, 1)
        }
    }

    @JvmStatic
    fun BrightnessSettings(screenModel: ci.m_2, composer: i1.n_2, changed: Int) {
        val impl = composer as i1.r_2
        impl.Z(772238989)
        // Skipped only when bit 16 is set and bit 1 is clear. Bit 16 comes from
        // impl.i(screenModel) returning false or from changed.
        if ((((if (impl.i(screenModel)) 32 else 16) or changed) and 0x11) == 16 && impl.D()) {
            impl.Q()
        } else {
            val preferences = screenModel.d
            val customBrightnessState =
                ma.b_2.v((preferences.a as kn.j).a("pref_custom_brightness_key", false), impl)
            val customBrightnessTitle = qp.a_2.i1
            val title = ma.b_2.W(customBrightnessTitle, impl)
            val store = preferences.a
            rp.n_2.h(title, (store as kn.j).a("pref_custom_brightness_key", false), impl, 0)
            val customBrightness = customBrightnessState.value as Boolean
            val empty = i1.m_2.a
            // The two branches open with different impl.X keys, and each closes with
            // impl.q(false), so switching the flag swaps one group for the other.
            if (customBrightness) {
                impl.X(1927493137)
                // Reads the int stored under this key with a default of 0, shown on a slider from
                // -75 to 100 inclusive.
                val brightness =
                    (ma.b_2.v((store as kn.j).b(0, "custom_brightness_value"), impl).value as Number).toInt()
                val range = IntRange(-75, 100)
                val label = ma.b_2.W(customBrightnessTitle, impl)
                val labelColor = (impl.l(e1.y2_2.a) as e1.w2_2).H
                val modelChanged = impl.i(screenModel)
                var onChange = impl.M()
                if (modelChanged || onChange == empty) {
                    // The integer passed to ed.a_2 differs per slider (0 to 4), so each slider
                    // gets its own lambda.
                    onChange = ed.a_2(screenModel, 0)
                    impl.h0(onChange)
                }
                rp.n_2.A(brightness, range, label, onChange as Function1<*, *>, 0, null, null, labelColor, impl, 24576, 96)
                impl.q(false)
            } else {
                impl.X(1927896757)
                impl.q(false)
            }

            val colorFilterEnabledState = ma.b_2.v((store as kn.j).a("pref_color_filter_key", false), impl)
            rp.n_2.h(ma.b_2.W(qp.a_2.j1, impl), (store as kn.j).a("pref_color_filter_key", false), impl, 0)
            if (colorFilterEnabledState.value as Boolean) {
                impl.X(1928192621)
                // One packed int supplies all four color sliders, which all read the same state
                // value.
                val colorFilterState = ma.b_2.v(preferences.a(), impl)
                val colorScheme = e1.y2_2.a

                // Channels come from byte positions. For 0x80FF4020, red is 255, green 64, blue 32
                // and alpha 128.
                val red = (colorFilterState.value as Number).toInt() shr 16 and 0xff
                val redRange = IntRange(0, 255)
                val redLabel = ma.b_2.W(qp.a_2.Q1, impl)
                val redColor = (impl.l(colorScheme) as e1.w2_2).H
                val redModelChanged = impl.i(screenModel)
                var onRedChange = impl.M()
                if (redModelChanged || onRedChange == empty) {
                    onRedChange = ed.a_2(screenModel, 1)
                    impl.h0(onRedChange)
                }
                rp.n_2.A(red, redRange, redLabel, onRedChange as Function1<*, *>, 0, null, null, redColor, impl, 24576, 96)

                val green = (colorFilterState.value as Number).toInt() shr 8 and 0xff
                val greenRange = IntRange(0, 255)
                val greenLabel = ma.b_2.W(qp.a_2.R1, impl)
                val greenColor = (impl.l(colorScheme) as e1.w2_2).H
                val greenModelChanged = impl.i(screenModel)
                var onGreenChange = impl.M()
                if (greenModelChanged || onGreenChange == empty) {
                    onGreenChange = ed.a_2(screenModel, 2)
                    impl.h0(onGreenChange)
                }
                rp.n_2.A(green, greenRange, greenLabel, onGreenChange as Function1<*, *>, 0, null, null, greenColor, impl, 24576, 96)

                val blue = (colorFilterState.value as Number).toInt() and 0xff
                val blueRange = IntRange(0, 255)
                val blueLabel = ma.b_2.W(qp.a_2.S1, impl)
                val blueColor = (impl.l(colorScheme) as e1.w2_2).H
                val blueModelChanged = impl.i(screenModel)
                var onBlueChange = impl.M()
                if (blueModelChanged || onBlueChange == empty) {
                    onBlueChange = ed.a_2(screenModel, 3)
                    impl.h0(onBlueChange)
                }
                rp.n_2.A(blue, blueRange, blueLabel, onBlueChange as Function1<*, *>, 0, null, null, blueColor, impl, 24576, 96)

                // The shift keeps the sign, but the 0xff mask still yields 0..255. For example,
                // the negative Int 0x80FF4020 shifted by 24 gives 0xFFFFFF80, which masks to 128.
                val alpha = (colorFilterState.value as Number).toInt() shr 24 and 0xff
                val alphaRange = IntRange(0, 255)
                val alphaLabel = ma.b_2.W(qp.a_2.T1, impl)
                val alphaColor = (impl.l(colorScheme) as e1.w2_2).H
                val alphaModelChanged = impl.i(screenModel)
                var onAlphaChange = impl.M()
                if (alphaModelChanged || onAlphaChange == empty) {
                    onAlphaChange = ed.a_2(screenModel, 4)
                    impl.h0(onAlphaChange)
                }
                rp.n_2.A(alpha, alphaRange, alphaLabel, onAlphaChange as Function1<*, *>, 0, null, null, alphaColor, impl, 24576, 96)

                // The mode is read under its own key with a default of 0 and passed with
                // screenModel into ed.b_2 for the content under key 366300456.
                val colorFilterModeState = ma.b_2.v((store as kn.j).b(0, "color_filter_mode"), impl)
                rp.n_2.y(qp.a_2.X3, q1.n_2.c(366300456, impl, ed.b_2(screenModel, colorFilterModeState, 0)), impl, 48)
                impl.q(false)
            } else {
                impl.X(1930229941)
                impl.q(false)
            }

            // The grayscale and inverted-color toggles are drawn whatever the two flags above
            // hold.
            rp.n_2.h(ma.b_2.W(qp.a_2.z7, impl), (store as kn.j).a("pref_grayscale", false), impl, 0)

            rp.n_2.h(ma.b_2.W(qp.a_2.h8, impl), (store as kn.j).a("pref_inverted_colors", false), impl, 0)
        }
        val scope = impl.v()
        if (scope != null) {
            // Registered on both the skipped and the drawn path, capturing the original arguments.
            scope.d = ed.c_2(screenModel, changed, 0)
        }
    }

    @JvmStatic
    fun WidgetSizes(
        changed: Int,
        size: Long,
        composer: i1.n_2,
        content: Function2<*, *, *>,
        sizeMode: l5.r2_2
    ) {
        val impl = composer as i1.r_2
        impl.Z(1526030150)
        // sizeMode takes the 0x6 slot, size 0x30 and content 0x380; each check sets the higher bit
        // when it reports true.
        val dirty = (if (impl.g(sizeMode)) 4 else 2) or changed or (if (impl.f(size)) 32 else 16) or
            (if (impl.g(content)) 256 else 128)
        // 0x93 masks the lower bit of each of the three slots plus bit 1. The test equals 146 only
        // when all three lower bits are set and bit 1 is clear.
        if ((dirty and 0x93) == 146 && impl.D()) {
            impl.Q()
        } else {
            val sizes: Collection<*>
            if (sizeMode is l5.q2) {
                impl.Y(-1173540356)
                impl.q(false)
                sizes = listOf(o3.g_2(size))
            } else {
                if (sizeMode !is l5.p2_2) {
                    impl.Y(-1173645715)
                    impl.q(false)
                    // Any sizeMode that is neither l5.q2 nor l5.p2_2 throws after closing its
                    // group.
                    throw NoWhenBranchMatchedException()
                }
                impl.Y(-1173538668)
                if (Build.VERSION.SDK_INT >= 31) {
                    impl.Y(-2019914396)
                    val options = impl.l(l5.a0_2.a) as Bundle
                    impl.Y(-1173535336)
                    val sizeChanged = impl.f(size)
                    var fallback = impl.M()
                    if (sizeChanged || fallback == i1.m_2.a) {
                        // The fallback is rebuilt only when impl.f(size) reports true or nothing
                        // is stored, so a new size reaches l5.s_2.b.
                        fallback = l5.n2_2(size)
                        impl.h0(fallback)
                    }
                    val fallbackSize = fallback as Function0<*>
                    impl.q(false)
                    sizes = l5.s_2.b(options, fallbackSize)
                    impl.q(false)
                } else {
                    impl.Y(-2019826759)
                    val options = impl.l(l5.a0_2.a) as Bundle
                    val minHeight = options.getInt("appWidgetMinHeight", 0)
                    val maxWidth = options.getInt("appWidgetMaxWidth", 0)
                    // Built only when both extents are nonzero. For example, minHeight 100 and
                    // maxWidth 300 give an entry from 300 and 100, while minHeight 0 gives null.
                    val landscape = if (minHeight != 0 && maxWidth != 0) {
                        o3.g_2(ma.c_2.c(maxWidth, minHeight))
                    } else {
                        null
                    }
                    val maxHeight = options.getInt("appWidgetMaxHeight", 0)
                    val minWidth = options.getInt("appWidgetMinWidth", 0)
                    val portrait = if (maxHeight != 0 && minWidth != 0) {
                        o3.g_2(ma.c_2.c(minWidth, maxHeight))
                    } else {
                        null
                    }
                    var optionSizes: Collection<*> = listOfNotNull(landscape, portrait)
                    // When all four extents are missing, the given size is used as the only entry.
                    if (optionSizes.isEmpty()) {
                        optionSizes = listOf(o3.g_2(size))
                    }
                    sizes = optionSizes
                    impl.q(false)
                }
                impl.q(false)
            }

            // distinct drops equal sizes, so matching landscape and portrait entries give one
            // call. The flags move sizeMode from 0x6 to 0x30 and keep content at 0x380. For
            // example, dirty 4|32|256 maps to 32|256 = 288.
            sizes.distinct().map { entry ->
                SizedContent(
                    dirty shl 3 and 0x70 or (dirty and 0x380),
                    (entry as o3.g_2).a,
                    impl,
                    content,
                    sizeMode
                )
            }
        }
        val scope = impl.v()
        if (scope != null) {
            // The restart lambda captures the original changed value, not dirty.
            scope.d = l5.m2_2(sizeMode, size, content, changed)
        }
    }

    @JvmStatic
    fun GlanceNode(first: j5.p_2, second: j5.n_2, value: Int, composer: i1.n_2, changed: Int) {
        val impl = composer as i1.r_2
        impl.Z(491792371)
        // The 0x6000 term always sets bit 8192, so the 0x2493 test reaches 9362 only when changed
        // supplies bit 16. The false outcomes of the three checks supply 2, 128 and 1024.
        if ((((if (impl.g(first)) 4 else 2) or changed or (if (impl.g(second)) 256 else 128) or
                (if (impl.e(value)) 2048 else 1024) or 0x6000) and 0x2493) == 9362 &&
            impl.D()
        ) {
            impl.Q()
        } else {
            impl.Y(135631275)
            impl.q(false)
            val factory = j5.o_2.e
            impl.Y(-1115894518)
            impl.Y(1886828752)
            // impl.a of any other type calls i1.e_2.v and then throws NullPointerException, so no
            // node is written.
            if (impl.a !is j5.b_2) {
                i1.e_2.v()
                throw NullPointerException()
            }
            impl.V()
            if (impl.O) {
                // The node is built through a0.a_2(factory, 27) only when impl.O is true;
                // otherwise impl.k0 runs.
                impl.m(a0.a_2(factory, 27))
            } else {
                impl.k0()
            }
            // The setters run in this fixed order, and the last one always writes null.
            i1.e_2.H(impl, first, j5.e_2.j)
            i1.e_2.H(impl, second, j5.e_2.k)
            i1.e_2.H(impl, q5.i_2(value), j5.e_2.l)
            i1.e_2.H(impl, null, j5.e_2.m)
            // impl.q(true) closes the node opened by impl.V, and the two impl.q(false) calls close
            // the two impl.Y groups opened before it.
            impl.q(true)
            impl.q(false)
            impl.q(false)
        }
        val scope = impl.v()
        if (scope != null) {
            scope.d = e1.y4_2(first, second, value, changed)
        }
    }

    // Packs the value into the upper 32 bits, leaving the lower half zero.
    @JvmStatic
    fun packHorizontalOffset(value: Int): Long {
        // For example, 5 gives 0x0000000500000000, which is 21474836480, and -1 gives
        // 0xFFFFFFFF00000000, since sign-extended bits shift out past bit 63.
        return (value.toLong() shl 32) or (0L and 0xffffffffL)
    }

    @JvmStatic
    fun VerticalGrid(
        columns: j0.c_2,
        modifier: u1.q_2?,
        state: j0.c0_2?,
        contentPadding: h0.z1_2?,
        verticalArrangement: h0.l_2,
        horizontalArrangement: h0.i_2,
        flingBehavior: e0.n0_2?,
        userScrollEnabled: Boolean,
        content: Function1<*, *>,
        composer: i1.n_2,
        changed: Int,
        defaults: Int
    ) {
        val impl = composer as i1.r_2
        impl.Z(1485410512)
        var dirty = if ((changed and 6) == 0) {
            (if (impl.g(columns)) 4 else 2) or changed
        } else {
            changed
        }
        // defaults bit 2 marks modifier, 4 state, 8 contentPadding, 0x10 the 0x6000 slot and 0x100
        // userScrollEnabled as not passed.
        val modifierDefault = defaults and 2
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.g(modifier)) 32 else 16)
        }
        var currentState = state
        if ((changed and 0x180) == 0) {
            val stateBits = if ((defaults and 4) == 0) {
                if (impl.g(state)) 256 else 128
            } else {
                128
            }
            dirty = dirty or stateBits
        }
        val paddingDefault = defaults and 8
        var currentPadding = contentPadding
        if (paddingDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (impl.g(contentPadding)) 2048 else 1024)
        }
        if ((defaults and 0x10) != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            // This slot checks the constant false rather than any parameter.
            dirty = dirty or (if (impl.h(false)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (impl.g(verticalArrangement)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (impl.g(horizontalArrangement)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            // The flingBehavior slot is filled with 0x400000 without checking the argument, and it
            // is cleared again before forwarding.
            dirty = dirty or 0x400000
        }
        val enabledDefault = defaults and 0x100
        var scrollEnabled = userScrollEnabled
        if (enabledDefault != 0) {
            dirty = dirty or 0x6000000
        } else if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (impl.h(userScrollEnabled)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (impl.i(content)) 536870912 else 268435456)
        }
        val currentFling: e0.n0_2?
        if ((dirty and 0x12492493) == 306783378 && impl.D()) {
            impl.Q()
            currentFling = flingBehavior
        } else {
            impl.S()
            val empty = i1.m_2.a
            val adjusted: Int
            // With bit 1 of changed set and impl.B() false, the passed arguments are kept as they
            // are and no defaults are applied.
            if ((changed and 1) != 0 && !impl.B()) {
                impl.Q()
                // 0xfe3fffff clears 0x1c00000, the whole flingBehavior slot. The state slot 0x380
                // is cleared as well when state was defaulted.
                adjusted = (if ((defaults and 4) != 0) dirty and 0x380.inv() else dirty) and 0xfe3fffff.toInt()
                currentFling = flingBehavior
            } else {
                if (modifierDefault != 0) {
                    currentModifier = u1.n_2.e
                }
                if ((defaults and 4) != 0) {
                    currentState = j0.d0_2.a(0, 3, impl)
                    dirty = dirty and 0x380.inv()
                }
                if (paddingDefault != 0) {
                    val zero = 0f
                    // A defaulted padding becomes h0.b2_2 with all four values 0f.
                    currentPadding = h0.b2_2(zero, zero, zero, zero)
                }
                val overscroll = v.u0_2.a(impl)
                val overscrollChanged = impl.g(overscroll)
                var fling = impl.M()
                // The fling value is rebuilt from the current overscroll value only when impl.g
                // reports a change or nothing is stored.
                if (overscrollChanged || fling == empty) {
                    fling = e0.n0_2(overscroll)
                    impl.h0(fling)
                }
                currentFling = fling as e0.n0_2
                adjusted = dirty and 0xfe3fffff.toInt()
                if (enabledDefault != 0) {
                    scrollEnabled = true
                }
            }
            impl.r()
            val shifted = adjusted shr 3
            // Packs three slots into 0xe, 0x70 and 0x380: columns stays, horizontalArrangement
            // comes from 0x380000 (shifted right by 15), and contentPadding comes from 0x1c00
            // (shifted right by 3).
            val cacheDirty = (adjusted and 0xe) or ((adjusted shr 15) and 0x70) or (shifted and 0x380)
            // Slot value 4 forces true; 2 gives 2 xor 6 = 4, which is not above 4, so false; 0
            // gives 6 > 4 and defers to impl.g(columns).
            val columnsChanged =
                (((cacheDirty and 0xe) xor 6) > 4 && impl.g(columns)) || (cacheDirty and 6) == 4
            // Non-short-circuit or runs all three tests, so each impl.g call happens on every
            // pass.
            val invalid =
                ((((cacheDirty and 0x70) xor 0x30) > 32 && impl.g(horizontalArrangement)) || (cacheDirty and 0x30) == 32) or
                    columnsChanged or
                    ((((cacheDirty and 0x380) xor 0x180) > 256 && impl.g(currentPadding)) || (cacheDirty and 0x180) == 256)
            var slots = impl.M()
            if (invalid || slots == empty) {
                slots = j0.e_2(e1.j0_2(currentPadding, columns, horizontalArrangement, 6))
                impl.h0(slots)
            }
            val slotCache = slots as j0.e_2
            val contentShifted = adjusted shl 9
            b1.b_2.c(
                currentModifier, currentState, slotCache, currentPadding, currentFling, scrollEnabled,
                verticalArrangement, horizontalArrangement, content, impl,
                (shifted and 0xe) or 0x30000 or (shifted and 0x70) or (adjusted and 0x1c00) or (0xe000 and adjusted) or
                    (shifted and 0x1c00000) or (0xe000000 and contentShifted) or (contentShifted and 0x70000000),
                (adjusted shr 27) and 0xe
            )
        }
        val scope = impl.v()
        if (scope != null) {
            // The restart lambda captures the resolved modifier, state, padding, fling and scroll
            // values rather than the raw arguments.
            scope.d = e1.n1_2(
                columns, currentModifier, currentState, currentPadding, verticalArrangement,
                horizontalArrangement, currentFling, scrollEnabled, content, changed, defaults
            )
        }
    }

    @JvmStatic
    fun SizedContent(changed: Int, size: Long, composer: i1.n_2, content: Function2<*, *, *>, sizeMode: l5.r2_2) {
        val impl = composer as i1.r_2
        impl.Z(-53921383)
        var dirty = (if (impl.f(size)) 4 else 2) or changed
        // sizeMode is checked only when changed leaves its 0x30 slot empty.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.g(sizeMode)) 32 else 16)
        }
        // The content bit is ORed into this test only and is not kept in dirty.
        if (((dirty or (if (impl.g(content)) 256 else 128)) and 0x93) == 146 && impl.D()) {
            impl.Q()
        } else {
            i1.e_2.b(
                arrayOf<i1.t1_2>(j5.h_2.a.a(o3.g_2(size))),
                q1.n_2.b(-1209815847, impl, l5.m2_2(content, size, sizeMode)),
                impl,
                48
            )
        }
        val scope = impl.v()
        if (scope != null) {
            scope.d = e1.k7_2(size, sizeMode, content, changed, 1)
        }
    }

    @JvmStatic
    suspend fun awaitFirstDown(scope: n2.d0_2): Any? {
        while (true) {
            val event = n2.d0_2.c(scope) as n2.h_2
            if ((event.c and 0x42) != 0) {
                val changes = event.a as List<*>
                val size = changes.size
                var allDown = true
                for (index in 0 until size) {
                    val change = changes[index] as n2.s_2
                    // A single failing change ends the scan and the loop waits for the next event;
                    // earlier passing changes are not kept.
                    if (change.b() || change.h || !change.d) {
                        allDown = false
                        break
                    }
                }
                if (allDown) {
                    return changes[0]
                }
            }
        }
    }

    @JvmStatic
    fun distributeSpacing(totalSpace: Int, count: Int, spacing: Int): ArrayList<Int> {
        val availableSpace = totalSpace - (count - 1) * spacing
        val baseSize = availableSpace / count
        val remainder = availableSpace % count
        val result = ArrayList<Int>(count)

        for (i in 0 until count) {
            val size = baseSize + if (i < remainder) 1 else 0
            result.add(size)
        }
        return result
    }

    @JvmStatic
    fun Throwable.isAuthError(): Boolean {
        return when {
            this is cn.p_2 && this.e == 401 -> true
            else -> {
                // A null message becomes empty and so matches nothing. The check is a lowercase
                // substring search, so "HTTP 401" matches.
                val msg = message?.lowercase() ?: ""
                msg.contains("401") ||
                    msg.contains("unauthorized") ||
                    msg.contains("登录") ||
                    msg.contains("未登录") ||
                    msg.contains("权限")
            }
        }
    }

    @JvmStatic
    suspend fun awaitAllPointersUp(scope: n2.d0_2) {
        var changes = scope.m.l.a as List<*>
        while (true) {
            val size = changes.size
            var anyPressed = false
            for (index in 0 until size) {
                if ((changes[index] as n2.s_2).d) {
                    anyPressed = true
                    break
                }
            }
            if (!anyPressed) {
                return
            }
            changes = (scope.b(n2.i_2.Final) as n2.h_2).a as List<*>
        }
    }

    @JvmStatic
    suspend fun awaitPointerScope(node: n2.f0_2, block: Function2<*, *, *>) {
        // The caller's coroutine context and block go together into an e0.b2_2 passed to node.x0.
        val context = coroutineContext
        node.x0(e0.b2_2(context, block, null))
    }

    @JvmStatic
    fun calculateNextRunTime(
        isFaster: Boolean,
        level: Int,
        policyInt: Int,
        baseInterval: Long,
        nextScheduleNs: Long,
        padInt: Int,
        flag: Boolean,
        mi: Long,
        nextDiff: Long,
        previousVal: Long,
        smallestDiff: Long
    ): Long {
        // All results below are in the same units as nextScheduleNs; the constants are
        // milliseconds.
        fa.a_2.x(policyInt, "backoffPolicy")

        val MAX_BACKOFF_MILLIS = 5L * 60 * 60 * 1000  // 18,000,000
        val WINDOW_MS = 15 * 60 * 1000L // 900,000ms = 15 min

        // This branch wins over every other case. For example, nextScheduleNs 1,000,000,
        // smallestDiff 1,500,000 and a nonzero padInt give 1,900,000, because the window sets the
        // earliest time.
        if (smallestDiff != Long.MAX_VALUE && flag) {
            if (padInt != 0) {
                val earliest = nextScheduleNs + WINDOW_MS
                if (smallestDiff < earliest) {
                    return earliest
                }
            }
            return smallestDiff
        }

        return when {
            isFaster -> {
                // With base 30,000 and level 3, policy 2 gives 90,000. Any other policy gives
                // 30,000 times 2 to the power 2, which is 120,000, and level 0 halves the base.
                var delay = if (policyInt == 2) {
                    baseInterval * level
                } else {
                    Math.scalb(baseInterval.toFloat(), level - 1).toLong()
                }
                // The cap applies to both policies before the delay is added.
                if (delay > MAX_BACKOFF_MILLIS) delay = MAX_BACKOFF_MILLIS
                nextScheduleNs + delay
            }
            flag -> {
                // For nextScheduleNs 1,000,000 with padInt 0, mi 600,000, nextDiff 300,000 and
                // previousVal 600,000, the candidate is 1,600,000. It is then moved to 600,000 -
                // 300,000 + 1,600,000 = 1,900,000.
                var candidate = if (padInt == 0) nextScheduleNs + mi else nextScheduleNs + previousVal
                if (nextDiff != previousVal && padInt == 0) {
                    candidate = previousVal - nextDiff + candidate
                }
                candidate
            }
            else -> {
                // -1 marks no schedule and maps to Long.MAX_VALUE.
                if (nextScheduleNs == -1L) {
                    Long.MAX_VALUE
                } else {
                    nextScheduleNs + mi
                }
            }
        }
    }

    @JvmStatic
    fun cancelWorkChain(scheduler: y6.s_2, workId: String) {
        val workDatabase = scheduler.A
        val workSpecDao = workDatabase.v()
        val dependencyDao = workDatabase.f()

        val frontier = mutableListOf(workId)

        while (frontier.isNotEmpty()) {
            // removeLast makes the walk depth-first; an id reachable along two paths is visited
            // once per path.
            val id = frontier.removeLast()

            val state = workSpecDao.i(id)
            if (state != x6.l0_2.SUCCEEDED && state != x6.l0_2.FAILED) {
                val db = workSpecDao.a
                // The statement is released in the outer finally and db.k runs in the inner one,
                // so both happen even when the update throws. db.q runs only after a successful
                // update.
                db.b()
                val statementHolder = workSpecDao.f
                val statement = statementHolder.a()
                statement.bindString(1, id)
                try {
                    db.c()
                    try {
                        statement.executeUpdateDelete()
                        db.q()
                    } finally {
                        db.k()
                    }
                } finally {
                    statementHolder.l(statement)
                }
            }

            val parents = dependencyDao.h(id)
            // Ids returned here are queued whatever their state, so a finished record does not
            // stop the walk from passing through it.
            frontier.addAll(parents)
        }

        val processor = scheduler.D
        // The add to processor.i and the processor.b call happen under the lock on processor.k,
        // and the result of processor.b goes to y6.e_2.d.
        val cancelled = synchronized(processor.k) {
            x6.z_2.c()
            processor.i.add(workId)
            processor.b(workId)
        }
        y6.e_2.d(cancelled, 1)

        for (listener in scheduler.C as List<y6.g_2>) {
            listener.b(workId)
        }
    }

    @JvmStatic
    fun containsPoint(rect: a2.d_2, x: Float, y: Float): Boolean {
        val left = rect.a_4
        return x <= rect.c && left <= x && y <= rect.d && rect.b <= y
    }

    @JvmStatic
    fun mainAxisOffset(snapshot: l0.g0_2): Float {
        // The horizontal orientation reads a2.c_2.f of snapshot.o(), and every other orientation
        // reads a2.c_2.g.
        if (snapshot.k().e == e0.d2_2.Horizontal) {
            return a2.c_2.f(snapshot.o())
        }
        return a2.c_2.g(snapshot.o())
    }

    @JvmStatic
    fun documentExists(context: Context, uri: Uri): Boolean {
        val contentResolver = context.contentResolver
        var exists = false
        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(uri, arrayOf("document_id"), null, null, null)
            if (cursor != null && cursor.count > 0) {
                exists = true
            }
        } catch (e: Exception) {
            return false
        } finally {
            b1.f_2.k(cursor)
        }
        return exists
    }

    @JvmStatic
    fun em.b0_2.describeElement(index: Int): String {
        val child = this.t(index)
        if (child is em.p0_2) {
            @Suppress("UNCHECKED_CAST")
            return (child.x.values as Iterable<Any?>).joinToString(
                " | ",
                this.l.a.getElementName(index) + "(",
                ")",
                transform = ac.c_2(28) as (Any?) -> CharSequence
            )
        }
        return child.x().toString()
    }

    @JvmStatic
    fun fragmentReader(fragment: fm.f_2): fm.i_2 {
        val compactFragment = fragment as fm.c_2
        val content = compactFragment.b
        val reader = CharArrayReader(content)
        val namespaces = compactFragment.a
        // The fragment is wrapped in a synthetic root element that declares its namespaces.
        val builder = StringBuilder("<SDFKLJDSF:wrapper xmlns:SDFKLJDSF=\"http://wrapperns\"")
        var index = 0
        while (index < namespaces.size) {
            val next = index + 1
            val namespace: ul.t_2 = ul.y_2(namespaces, index)
            val prefix = namespace.prefix
            val namespaceUri = namespace.namespaceURI
            // An empty prefix becomes a default namespace declaration; any other prefix is written
            // as a prefixed declaration.
            if ("" == prefix) {
                builder.append(" xmlns")
            } else {
                builder.append(" xmlns:")
                builder.append(prefix)
            }
            builder.append("=\"")
            builder.append(ma.c_2.f0(namespaceUri))
            builder.append('"')
            index = next
        }
        val header = builder.append(" >").toString()
        // The header, the fragment characters and the closing tag are read in this order as one
        // stream through fm.a_2.
        val readers = arrayOf<Reader>(StringReader(header), reader, StringReader("</SDFKLJDSF:wrapper>"))
        val combined = fm.a_2(readers)
        val xmlReader = vl.d_2(combined)
        val result = fm.i_2(xmlReader)
        result.i = gm.a_2(null, arrayOf<String>(), arrayOf<String>())
        // result.g() is called only when xmlReader.s0() is true and the current event is
        // START_ELEMENT.
        if (xmlReader.s0() && xmlReader.n0() == EventType.START_ELEMENT) {
            result.g()
        }
        return result
    }

    @JvmStatic
    public val RoundedDisabledByDefault: h2.f_2
        get() {
            val cached = disabledByDefaultIcon
            if (cached != null) {
                return cached
            }
            val builder = h2.e_2("Rounded.DisabledByDefault", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = b2.c1(b2.w_2.b)
            val path = h2.g_2(0)
            path.j(3.0f, 5.0f)
            path.p(14.0f)
            path.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.g(14.0f)
            path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.o(5.0f)
            path.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.f(5.0f)
            path.d(3.9f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f)
            v.a_2.r(path, 16.3f, 16.29f, 16.3f, 16.29f)
            path.e(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f)
            path.h(12.0f, 13.41f)
            path.i(-2.89f, 2.89f)
            path.e(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f)
            path.i(0.0f, 0.0f)
            path.e(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f)
            path.h(10.59f, 12.0f)
            path.h(7.7f, 9.11f)
            path.e(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f)
            path.i(0.0f, 0.0f)
            path.e(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
            path.h(12.0f, 10.59f)
            path.i(2.89f, -2.88f)
            path.e(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
            path.i(0.0f, 0.0f)
            path.e(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
            path.h(13.41f, 12.0f)
            path.i(2.89f, 2.88f)
            path.d(16.68f, 15.27f, 16.68f, 15.91f, 16.3f, 16.29f)
            path.c()
            h2.e_2.a(builder, path.e, 0, fill)
            val icon = builder.b()
            disabledByDefaultIcon = icon
            return icon
        }

    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String? {
        if (uri != null) {
            try {
                val authority = uri.authority
                if ("com.android.externalstorage.documents" == authority) {
                    // Trailing empty parts are dropped. "primary:Download/a.txt" splits into
                    // "primary" and "Download/a.txt", while "primary:" leaves one part, and
                    // parts[1] then throws and ends in null.
                    val parts = DocumentsContract.getDocumentId(uri).split(":").dropLastWhile { it.isEmpty() }
                    val type = parts[0]
                    val relativePath = parts[1]
                    // The match ignores case, so "PRIMARY" also maps to the external storage
                    // directory.
                    if ("primary".equals(type, ignoreCase = true)) {
                        return "${Environment.getExternalStorageDirectory()}/$relativePath"
                    }
                    val externalCacheDirs = context.externalCacheDirs
                    var root: String? = null
                    // A later matching directory overwrites an earlier one, and root ends right
                    // after the matched type text inside that directory's path.
                    for (dir in externalCacheDirs) {
                        val path = dir.path
                        val indexOf = path.indexOf(type)
                        if (indexOf >= 0) {
                            root = path.substring(0, indexOf + type.length)
                        }
                    }
                    if (root != null) {
                        return "$root/$relativePath"
                    }
                } else {
                    if ("com.android.providers.downloads.documents" == authority) {
                        val documentId = DocumentsContract.getDocumentId(uri)
                        // A non-numeric document id throws NumberFormatException on toLong, which
                        // is caught and turned into null.
                        return b1.f_2.H(
                            context,
                            ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"),
                                documentId.toLong()
                            ),
                            "_data"
                        )
                    }
                    if ("com.android.providers.media.documents" == authority) {
                        val parts = DocumentsContract.getDocumentId(uri).split(":").dropLastWhile { it.isEmpty() }
                        val type = parts[0]
                        val id = parts[1]
                        // Only image, video and audio map to a media collection; any other type
                        // returns null at once.
                        val contentUri = when (type) {
                            "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            else -> return null
                        }
                        return b1.f_2.H(context, ContentUris.withAppendedId(contentUri, id.toLong()), "_data")
                    }
                }
            } catch (e: Exception) {
                // Unresolvable documents yield no path.
            }
        }
        return null
    }

    @JvmStatic
    public val OutlinedRefresh: h2.f_2
        get() {
            val cached = refreshIcon
            if (cached != null) {
                return cached
            }
            val builder = h2.e_2("Outlined.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = b2.c1(b2.w_2.b)
            val path = z0.a_2.a(17.65f, 6.35f)
            path.d(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
            path.e(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
            path.m(3.57f, 8.0f, 7.99f, 8.0f)
            path.e(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
            path.g(-2.08f)
            path.e(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
            path.e(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
            path.m(2.69f, -6.0f, 6.0f, -6.0f)
            path.e(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
            path.h(13.0f, 11.0f)
            path.g(7.0f)
            path.o(4.0f)
            path.i(-2.35f, 2.35f)
            path.c()
            h2.e_2.a(builder, path.e, 0, fill)
            val icon = builder.b()
            refreshIcon = icon
            return icon
        }

    @JvmStatic
    fun appendSpanTree(builder: StringBuilder, index: Int, richSpan: ca.c_2, startText: String) {
        val description = richSpan.toString()
        val children = richSpan.b
        builder.append(startText + "Text " + index + " `" + description + "`: " + children.size + " children")
        builder.append('\n')
        val size = children.size
        for (i in 0 until size) {
            appendSpanTree(builder, i, children[i] as ca.c_2, "$startText-")
        }
    }

    @JvmStatic
    public val OutlinedSelectAll: h2.f_2
        get() {
            val cached = selectAllIcon
            if (cached != null) {
                return cached
            }
            val builder = h2.e_2("Outlined.SelectAll", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = b2.c1(b2.w_2.b)
            val path = h2.g_2(0)
            path.j(3.0f, 5.0f)
            path.g(2.0f)
            path.h(5.0f, 3.0f)
            path.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.c()
            path.j(3.0f, 13.0f)
            path.g(2.0f)
            path.p(-2.0f)
            a0.x_2.A(path, 3.0f, 11.0f, 2.0f)
            v.a_2.s(path, 7.0f, 21.0f, 2.0f, -2.0f)
            a0.x_2.A(path, 7.0f, 19.0f, 2.0f)
            path.j(3.0f, 9.0f)
            path.g(2.0f)
            path.h(5.0f, 7.0f)
            a0.x_2.A(path, 3.0f, 7.0f, 2.0f)
            v.a_2.s(path, 13.0f, 3.0f, -2.0f, 2.0f)
            path.g(2.0f)
            path.h(13.0f, 3.0f)
            path.c()
            path.j(19.0f, 3.0f)
            path.p(2.0f)
            path.g(2.0f)
            path.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.c()
            path.j(5.0f, 21.0f)
            path.p(-2.0f)
            path.h(3.0f, 19.0f)
            path.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.c()
            path.j(3.0f, 17.0f)
            path.g(2.0f)
            path.p(-2.0f)
            a0.x_2.A(path, 3.0f, 15.0f, 2.0f)
            path.j(9.0f, 3.0f)
            path.h(7.0f, 3.0f)
            path.p(2.0f)
            path.g(2.0f)
            path.h(9.0f, 3.0f)
            path.c()
            path.j(11.0f, 21.0f)
            path.g(2.0f)
            path.p(-2.0f)
            path.g(-2.0f)
            path.p(2.0f)
            path.c()
            v.a_2.s(path, 19.0f, 13.0f, 2.0f, -2.0f)
            path.g(-2.0f)
            path.p(2.0f)
            path.c()
            path.j(19.0f, 21.0f)
            path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.g(-2.0f)
            path.p(2.0f)
            path.c()
            path.j(19.0f, 9.0f)
            path.g(2.0f)
            path.h(21.0f, 7.0f)
            path.g(-2.0f)
            path.p(2.0f)
            path.c()
            path.j(19.0f, 17.0f)
            path.g(2.0f)
            path.p(-2.0f)
            path.g(-2.0f)
            path.p(2.0f)
            path.c()
            v.a_2.s(path, 15.0f, 21.0f, 2.0f, -2.0f)
            path.g(-2.0f)
            path.p(2.0f)
            path.c()
            path.j(15.0f, 5.0f)
            path.g(2.0f)
            path.h(17.0f, 3.0f)
            path.g(-2.0f)
            path.p(2.0f)
            path.c()
            path.j(7.0f, 17.0f)
            path.g(10.0f)
            path.h(17.0f, 7.0f)
            a0.x_2.A(path, 7.0f, 7.0f, 10.0f)
            v.a_2.s(path, 9.0f, 9.0f, 6.0f, 6.0f)
            a0.x_2.B(path, 9.0f, 15.0f, 9.0f, 9.0f)
            h2.e_2.a(builder, path.e, 0, fill)
            val icon = builder.b()
            selectAllIcon = icon
            return icon
        }

    @JvmStatic
    fun stringResource(composer: i1.n_2, id: Int): String {
        val impl = composer as i1.r_2
        impl.l(AndroidCompositionLocals_androidKt.a)
        // getString throws Resources.NotFoundException for an id with no string resource.
        return (impl.l(AndroidCompositionLocals_androidKt.b) as Context).resources.getString(id)
    }

    @JvmStatic
    fun getTriggerName(tableName: String, triggerType: String): String {
        // Backticks quote the name as an SQL identifier. For example, "users" and "INSERT" give
        // `room_table_modification_trigger_users_INSERT`.
        return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
    }
}
