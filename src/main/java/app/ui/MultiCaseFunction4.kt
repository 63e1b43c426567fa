/*
 * Packs several four-argument callbacks into one class around a single captured value. invoke
 * casts the arguments and the captured value for the branch chosen by kind, and throws
 * ClassCastException on a mismatch. Kinds 0, 1, 2 and 5 and the last branch take a composer third
 * and an Int of change bits fourth, pass them on, and return Unit. Kind 3 has the argument shape
 * of SQLiteDatabase.CursorFactory.newCursor and returns a cursor. Kind 4 returns a formatted label
 * or null.
 */
package app.ui

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator

import app.lambdas.j9_2
import app.lambdas.x9_2

import h0.l2_2

import app.comment.p0_2

import w.d0_2

/**
 * Four-argument callback holding one captured value; [kind] selects which body runs.
 */
class MultiCaseFunction4(val captured: Any?, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as l0.z_2
                val index = p2 as Int
                val composer = p3 as i1.n_2
                p4 as Int
                val pages = captured as List<*>
                a.b_2.c(pages[index] as String, androidx.compose.foundation.layout.d_2.c, composer, 48)
                Unit
            }
            1 -> {
                p1 as l0.z_2
                val page = p2 as Int
                val composer = p3 as i1.n_2
                val changed = p4 as Int
                val content = captured as q1.m_2
                // The 0x70 bits of changed move down into the 0xe bits. Example: changed = 0x1E
                // gives 0x1E shr 3 = 3, and 3 and 0xe = 2.
                content.invoke(page, composer, changed shr 3 and 0xe)
                Unit
            }
            2 -> {
                val animatedScope = p1 as v.i_2
                val screen = p2 as Screen
                val composer = p3 as i1.n_2
                val changed = p4 as Int
                val content = q1.n_2.c(-386201372, composer, bd.n_2(26, animatedScope, screen))
                // Keeps only the 0x70 bits of changed, adds the fixed 0x186 bits, and places
                // Navigator.$stable from bit 9 upward. Example: changed = 0x30 with $stable = 0
                // gives 0x1B6.
                val flags = changed and 0x70 or 0x186 or (Navigator.`$stable` shl 9)
                (captured as Navigator).saveableState("transition", screen, content, composer, flags, 0)
                Unit
            }
            3 -> {
                p1 as SQLiteDatabase?
                val driver = p2 as SQLiteCursorDriver?
                val editTable = p3 as String?
                val query = (p4 as SQLiteQuery?)!!
                (captured as n6.h_2).l(o6.h_2(query))
                SQLiteCursor(driver, editTable, query)
            }
            4 -> {
                val selected = p1 as Set<*>
                val labels: Map<*, *> = p2 as ok.c_2
                val composer = p3 as i1.n_2
                val changed = p4 as Int
                val composerImpl = composer as i1.r_2
                composerImpl.X(918799312)
                val selectedChanged = composerImpl.g(selected)
                // g(labels) is called only when the first test holds, because && short-circuits.
                // Example: changed = 0x20 always recomputes, since its 0x30 bits equal 32. With
                // changed = 0x40, 0x40 xor 0x30 = 0x70 > 32, so labels are checked. With changed =
                // 0x30 neither test holds, and only selectedChanged counts.
                val invalid = ((changed and 0x70 xor 0x30) > 32 && composerImpl.g(labels) || (changed and 0x30) == 32) or selectedChanged
                var cached = composerImpl.M()
                if (invalid || cached === i1.m_2.a) {
                    // Join the labels of the selected keys; a blank result is cached as null
                    val names = ArrayList<String>()
                    for (key in selected) {
                        // Keys with no label are skipped, so the joined text names only labelled
                        // keys. A key that is not a String throws ClassCastException.
                        val name = labels[key as String] as String?
                        if (name != null) names.add(name)
                    }
                    val joined = names.joinToString()
                    cached = if (!joined.isBlank()) joined else null
                    composerImpl.h0(cached)
                }
                var label = cached as String?
                if (label == null) {
                    composerImpl.X(-1797118129)
                    label = ma.b_2.W(qp.a_2.k7, composerImpl)
                } else {
                    composerImpl.X(-1797122841)
                }
                composerImpl.q(false)
                val format = captured as String?
                val result = if (format != null) String.format(format, label) else null
                composerImpl.q(false)
                result
            }
            5 -> {
                p1 as v.i_2
                val isSearching = p2 as Boolean
                val composer = p3 as i1.n_2
                p4 as Int
                if (isSearching) {
                    val composerImpl = composer as i1.r_2
                    composerImpl.X(-1197574221)
                    x9_2.b(0.0f, 0, 0, 31, 0L, 0L, composerImpl, null)
                    composerImpl.q(false)
                } else {
                    val composerImpl = composer as i1.r_2
                    composerImpl.X(-1197483887)
                    val rotation = w.f_2.c(
                        w.f_2.i("infiniteRotation", composerImpl, 0), 360.0f,
                        w.f_2.h(4, 0L, w.f_2.k(2000, 0, d0_2.d, 2)), "rotation", composerImpl, 29112, 0
                    )
                    // captured must return a Number. It is read on every call and converted to
                    // Float before w.i_2.b.
                    val progress = w.i_2.b(
                        ((captured as Function0<*>).invoke() as Number).toFloat(), j9_2.h, "progress",
                        composerImpl, 3072, 20
                    )
                    val progressChanged = composerImpl.g(progress)
                    var progressProvider = composerImpl.M()
                    // The p0_2 provider is rebuilt only when progress changed or the slot holds
                    // i1.m_2.a. Otherwise the stored provider is reused.
                    if (progressChanged || progressProvider === i1.m_2.a) {
                        progressProvider = p0_2(progress, 3)
                        composerImpl.h0(progressProvider)
                    }
                    x9_2.a(
                        progressProvider as Function0<*>,
                        x5.d_2.i(u1.n_2.e, (rotation.k.getValue() as Number).toFloat()), 0L, 0.0f,
                        0L, 0, 0.0f, composerImpl, 0, 124
                    )
                    composerImpl.q(false)
                }
                Unit
            }
            else -> {
                p1 as l2_2
                p2 as bp.g_2
                val composer = p3 as i1.n_2
                p4 as Int
                // The captured bp.g_2 is what reaches xb.c_2.b, together with the composer.
                xb.c_2.b(captured as bp.g_2, null, composer, 0)
                Unit
            }
        }
    }
}
