/*
 * Draws one of two layouts chosen by kind, which the two public constructors fix: 0 for a click
 * callback and 1 for a list of entries, with rows and columns meaning different things in each.
 * Kind 0 builds a padded column holding a row and then u2_2.a. The row holds an inner column with
 * the title "我的金币" ("my coins") and the rows value, followed by ca_2.r with the callback. Kind 1
 * splits the entries into rows groups of up to columns items and passes each non-empty group to
 * ma.c_2.i. Every node opened with b0() is closed by q(true), and every X(key) by q(false).
 */
package welfare2

import c3.r0_2
import app.lambdas.ca_2
import app.lambdas.e0_2
import app.lambdas.g2_2
import app.lambdas.qf_2
import app.lambdas.rf_2
import app.lambdas.u2_2
import app.lambdas.ue_2
import app.lambdas.w2_2
import app.lambdas.y2_2
import h0.i2_2
import h0.k2_2
import i1.g3_2
import i1.q1_2

/**
 * payload holds either a Function0 or an ok.b_2, and invoke casts it by kind. Because this
 * constructor is private, only the two constructors below can pair a kind with a payload.
 */
class CoinStatsContent private constructor(
    val kind: Int,
    val payload: Any,
    val rows: Int,
    val columns: Int,
) : Function3<Any, i1.n_2, Int, Unit> {

    /**
     * Kind 0: rows is shown as the number under the title, and columns is passed to
     * ComposableContent.
     */
    constructor(rows: Int, columns: Int, onClick: Function0<*>) : this(0, onClick, rows, columns)

    /**
     * Kind 1: rows is the number of groups and columns the number of entries per group.
     */
    constructor(rows: Int, columns: Int, entries: ok.b_2) : this(1, entries, rows, columns)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, composer: i1.n_2, changed: Int) {
        // Any kind other than 0 takes the else branch, and only the entries constructor produces
        // one.
        when (kind) {

            0 -> {
                // Only kind 0 makes this skip test; kind 1 emits its groups on every call.
                if ((changed and 0x11) == 0x10 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    val modifier = u1.n_2.e
                    val fillWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    val spacing = 12f
                    val cardModifier = androidx.compose.foundation.layout.a_2.n(fillWidth, spacing)
                    // The arrangement uses the same 12 that pads the column.
                    val arrangement = h0.p_2.g(spacing)
                    val startAlignment = u1.b_2.m
                    val columnPolicy = h0.a0_2.a(arrangement, startAlignment, composer, 6)
                    val composerImpl = composer as i1.r_2
                    val columnHash = composerImpl.P
                    val columnLocals: q1_2 = composerImpl.n()
                    val columnMaterialized = u1.a_2.c(composer, cardModifier)
                    val nodeConstructor = t2.k.b
                    // This is the first of three nested nodes: the outer column, the full-width
                    // row and the inner column. Each repeats the same steps: read P and n(),
                    // materialize the modifier, b0(), m or k0 by O, then the H setters.
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeConstructor)
                    } else {
                        composerImpl.k0()
                    }
                    val setMeasurePolicy = t2.k.f
                    i1.e_2.H(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = t2.k.e
                    i1.e_2.H(composer, columnLocals, setLocals)
                    val setHash = t2.k.g
                    if (composerImpl.O || composerImpl.M() != columnHash) {
                        v.a_2.o(columnHash, composerImpl, columnHash, setHash)
                    }
                    val setModifier = t2.k.d
                    i1.e_2.H(composer, columnMaterialized, setModifier)
                    val rowModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    // The row reuses nodeConstructor and the four setters captured for the outer
                    // column.
                    val rowPolicy: k2_2 = i2_2.b(h0.p_2.g, u1.b_2.k, composer, 0x36)
                    val rowHash = composerImpl.P
                    val rowLocals: q1_2 = composerImpl.n()
                    val rowMaterialized = u1.a_2.c(composer, rowModifier)
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeConstructor)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, rowPolicy, setMeasurePolicy)
                    i1.e_2.H(composer, rowLocals, setLocals)
                    if (composerImpl.O || composerImpl.M() != rowHash) {
                        v.a_2.o(rowHash, composerImpl, rowHash, setHash)
                    }
                    i1.e_2.H(composer, rowMaterialized, setModifier)
                    val innerPolicy = h0.a0_2.a(h0.p_2.c, startAlignment, composer, 0)
                    val innerHash = composerImpl.P
                    val innerLocals: q1_2 = composerImpl.n()
                    val innerMaterialized = u1.a_2.c(composer, modifier)
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeConstructor)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, innerPolicy, setMeasurePolicy)
                    i1.e_2.H(composer, innerLocals, setLocals)
                    if (composerImpl.O || composerImpl.M() != innerHash) {
                        v.a_2.o(innerHash, composerImpl, innerHash, setHash)
                    }
                    i1.e_2.H(composer, innerMaterialized, setModifier)
                    // The title and the count are the only children of the innermost node, the one
                    // opened third.
                    val typography: g3_2 = rf_2.a
                    val titleStyle: r0_2 = (composerImpl.l(typography) as qf_2).n
                    val colorScheme: g3_2 = y2_2.a
                    ue_2.b(
                        "我的金币",
                        null,
                        (composerImpl.l(colorScheme) as w2_2).s,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleStyle,
                        composer,
                        6,
                        0,
                        0xfffa
                    )
                    // rows is shown unformatted; for example, 1250 appears as "1250".
                    val coinsText = rows.toString()
                    val coinsStyle: r0_2 = (composerImpl.l(typography) as qf_2).e
                    val fontWeight = h3.j.q
                    ue_2.b(
                        coinsText,
                        null,
                        (composerImpl.l(colorScheme) as w2_2).q,
                        0L,
                        null,
                        fontWeight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        coinsStyle,
                        composer,
                        0x30000,
                        0,
                        0xffda
                    )
                    // Closes the innermost node, so ca_2.r below becomes the row's next child.
                    composerImpl.q(true)
                    val buttonContent: q1.m_2 = TaskScreenKt.lambdaEmpty
                    // Only kind 0 reaches this cast, and there payload came from the onClick
                    // constructor.
                    ca_2.r(
                        payload as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        buttonContent,
                        composer,
                        805306368,
                        510
                    )
                    // Closes the row; the u2_2.a call after it is a child of the outer column.
                    composerImpl.q(true)
                    val buttonColors: g2_2 = e0_2.a(
                        0L,
                        0L,
                        (composerImpl.l(colorScheme) as w2_2).F,
                        (composerImpl.l(colorScheme) as w2_2).s,
                        composer,
                        0xCF
                    )
                    // Remembered click action, created once per composition slot
                    var action = composerImpl.M()
                    // When M() yields the i1.m_2.a marker, a new ClickAction(5) is made and passed
                    // to h0. Otherwise, the value M() returned is used unchanged.
                    if (action === i1.m_2.a) {
                        action = actions.ClickAction(5)
                        composerImpl.h0(action)
                    }
                    // The content lambda wraps ComposableContent(columns, 4, 0) in q1.n_2.c under
                    // a fixed key, and buttonColors from e0_2.a is passed alongside it.
                    u2_2.a(
                        action as Function0<Unit>,
                        q1.n_2.c(785574230, composer, app.book.ui.ComposableContent(columns, 4, 0.toByte())),
                        null,
                        false,
                        null,
                        null,
                        buttonColors,
                        null,
                        null,
                        composer,
                        0xC36,
                        0x774
                    )
                    // Closes the outer column, matching the first b0().
                    composerImpl.q(true)
                }
            }

            else -> {
                // Lays the entries out in rows of `columns` items each
                for (rowIndex in 0..<rows) {
                    // Each group gets a new list, which RowContent then receives.
                    val rowEntries = ArrayList<Pair<*, *>>()
                    for (columnIndex in 0..<columns) {
                        // Example: with rows 2, columns 3 and 4 entries, group 0 reads indices 0,
                        // 1 and 2, and group 1 reads 3, 4 and 5. If 4 and 5 come back null, group
                        // 1 keeps only entry 3. With rows 0 the loop never runs, and with columns
                        // 0 every group stays empty.
                        val index = rowIndex * columns + columnIndex
                        val entry = (payload as ok.b_2).getOrNull(index) as Pair<*, *>?
                        if (entry != null) {
                            rowEntries.add(entry)
                        }
                    }
                    val composerImpl = composer as i1.r_2
                    // A non-empty group is drawn under key -2147238147. An empty group still opens
                    // and closes key -2145982120, so every group index produces exactly one group.
                    if (!rowEntries.isEmpty()) {
                        composerImpl.X(-2147238147)
                        val vertical = 4f
                        val horizontal = 0f
                        // The padding is 0 horizontally and 4 vertically, passed as four q5.o_2
                        // values, and RowContent gets the group together with 2.
                        ma.c_2.i(
                            q5.o_2(ma.b_2.b0(horizontal), ma.b_2.b0(vertical), ma.b_2.b0(horizontal), ma.b_2.b0(vertical))
                                .c(q5.r_2(v5.e_2.a)),
                            1,
                            1,
                            q1.n_2.c(-1907631063, composerImpl, widget.RowContent(rowEntries, 2)),
                            composerImpl,
                            3072
                        )
                        composerImpl.q(false)
                        // continue skips the empty-group keys below.
                        continue
                    }
                    composerImpl.X(-2145982120)
                    composerImpl.q(false)
                }
            }
        }
    }
}
