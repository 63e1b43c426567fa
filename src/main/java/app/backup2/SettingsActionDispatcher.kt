/*
 * One class stands in for many small callbacks: switchIndex, fixed at construction, picks which
 * branch invoke runs. Indexes 0 to 3 take a ProxyChapter and a Boolean and return an updated
 * ProxyChapter. Index 4 compares two SortableEntry names after lowercasing them. Every other index
 * treats p1 as i1.n_2 and p2 as an Int, draws one piece of UI and returns Unit. The instance keeps
 * no state apart from switchIndex. Branch 12, however, fills the static slot x.b_2.b, so its first
 * call does more work than later ones.
 */
package app.backup2

import b2.c1
import details.DetailScreen
import app.lambdas.c7_2
import app.lambdas.qf_2
import app.lambdas.rf_2
import app.lambdas.ue_2
import entries.SortableEntry
import h2.n0_2
import i1.g3_2
import java.util.Locale
import resources.StringIds
import screens.ScreenContent
import sections.Sections

/**
 * switchIndex is read on every invoke. A value with no branch of its own, such as 29 or -1, falls
 * into the else branch instead of failing.
 */
class SettingsActionDispatcher(@JvmField val switchIndex: Int) : (Any?, Any?) -> Any? {

    // Only the second argument selects the branch; the first one is ignored.
    @Suppress("UNUSED_PARAMETER")
    constructor(ignoredIndex: Int, switchIndex: Int) : this(switchIndex)

    /**
     * Arguments are cast to whatever the chosen branch expects. Passing a String as p1 to branch
     * 0, for example, throws ClassCastException, so callers must pair each index with the right
     * argument types.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.switchIndex) {
            // Branches 0 to 3 have the setter shape (ProxyChapter, Boolean) -> ProxyChapter that
            // SettingEntry stores. They differ only in which field name gets the flag in the copy
            // call.
            0 -> {
                val options = p1 as ProxyChapter
                val value = p2 as Boolean
                options.copy(sourceSettings = value)
            }
            1 -> {
                val options = p1 as ProxyChapter
                val value = p2 as Boolean
                options.copy(privateSettings = value)
            }
            2 -> {
                val options = p1 as ProxyChapter
                val value = p2 as Boolean
                options.copy(chapters = value)
            }
            3 -> {
                val options = p1 as ProxyChapter
                val value = p2 as Boolean
                options.copy(tracking = value)
            }
            4 -> {
                // Case-insensitive comparison of the two entries' names
                val first = p1 as SortableEntry
                val second = p2 as SortableEntry
                val name = first.data.info.name
                val locale = Locale.ROOT
                val firstName = name.lowercase(locale)
                val secondName = second.data.info.name.lowercase(locale)
                // The branch returns whatever mn.c_2.a returns. For "Alpha" and "alpha", both
                // strings reach it as "alpha", so case alone never separates two entries here.
                mn.c_2.a(firstName, secondName)
            }
            // Branches 5, 11 and 23 to 27 cast only p1 and never read p2. Each one forwards the
            // composer and i1.e_2.M(1) to a single content function.
            5 -> {
                val composer = p1 as i1.n_2
                ScreenContent.Content(composer, i1.e_2.M(1))
                Unit
            }
            // The test (p2 and 3) == 2 used from here on looks only at the two low bits of p2. For
            // p2 = 6 (binary 110) it gives 2 and reaches the D() check; for p2 = 7 it gives 3, so
            // the drawing path is always taken. Because && short-circuits, D() runs only when
            // those bits equal 2.
            6 -> {
                val composer = p1 as i1.n_2
                // Nothing changed and the composer may skip: jump to the end of the group
                if (((p2 as Int) and 3) == 2 && (composer as i1.r_2).D()) {
                    composer.Q()
                } else {
                    c7_2.b(a.b_2.m(), "\u4ece\u76f8\u518c\u9009\u62e9", null, 0L, composer, 48, 12)
                }
                Unit
            }
            // Branches 7 to 10 share one body that draws nothing. They only run the bit test, may
            // call Q(), and return Unit in every case.
            7, 8, 9, 10 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) == 2) {
                    val composerImpl = composer as i1.r_2
                    if (composerImpl.D()) {
                        composerImpl.Q()
                    }
                }
                Unit
            }
            11 -> {
                val composer = p1 as i1.n_2
                ma.b_2.i(composer, i1.e_2.M(1))
                Unit
            }
            12 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) == 2 && (composer as i1.r_2).D()) {
                    composer.Q()
                } else {
                    // Build the icon once and cache it
                    var icon = x.b_2.b
                    // x.b_2.b is a static slot shared by every instance, so the building code
                    // below runs only while that slot is still null. After the first build, later
                    // calls reuse the same object.
                    if (icon == null) {
                        val builder = h2.e_2(
                            "AutoMirrored.Outlined.OpenInNew", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                            true, 96
                        )
                        val emptyPath = n0_2.a
                        val fill = c1(b2.w_2.b)
                        val path = h2.g_2(0)
                        path.j(19.0f, 19.0f)
                        path.f(5.0f)
                        path.o(5.0f)
                        path.g(7.0f)
                        path.o(3.0f)
                        path.f(5.0f)
                        path.e(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.p(14.0f)
                        path.e(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                        path.g(14.0f)
                        path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.p(-7.0f)
                        path.g(-2.0f)
                        path.p(7.0f)
                        path.c()
                        path.j(14.0f, 3.0f)
                        path.p(2.0f)
                        path.g(3.59f)
                        path.i(-9.83f, 9.83f)
                        path.i(1.41f, 1.41f)
                        path.h(19.0f, 6.41f)
                        path.o(10.0f)
                        path.g(2.0f)
                        path.o(3.0f)
                        path.g(-7.0f)
                        path.c()
                        // The path is added to the builder before builder.b() is called, and the
                        // result is stored in x.b_2.b so that the next call skips this block.
                        h2.e_2.a(builder, path.e, 0, fill)
                        icon = builder.b()
                        x.b_2.b = icon
                    }
                    // This call passes a string resolved from StringIds.openInNewLabel. Branch 6
                    // passes a literal and branch 22 passes null. Across these c7_2.b calls the
                    // trailing null, 0L and 12 stay the same; the value after the composer is 48
                    // in branches 6 and 22 and 0 everywhere else.
                    c7_2.b(icon, ma.b_2.W(StringIds.openInNewLabel, composer), null, 0L, composer, 0, 12)
                }
                Unit
            }
            // Branches 13, 14 and 20 have the same call shape as branch 12, but their first
            // argument comes ready-made from a call, so nothing is cached.
            13 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) == 2 && (composer as i1.r_2).D()) {
                    composer.Q()
                } else {
                    c7_2.b(l2.c_2.d(), ma.b_2.W(StringIds.ex, composer), null, 0L, composer, 0, 12)
                }
                Unit
            }
            14 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) == 2 && (composer as i1.r_2).D()) {
                    composer.Q()
                } else {
                    c7_2.b(
                        ti.b_2.n(), ma.b_2.W(StringIds.willSpawnEnemiesLabel, composer), null, 0L,
                        composer, 0, 12
                    )
                }
                Unit
            }
            // Branches 15 to 19 call ue_2.b with a string resolved from StringIds and otherwise
            // identical arguments. Branches 16 and 17 make exactly the same call, both with
            // StringIds.emptyMessage1.
            15 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) == 2 && (composer as i1.r_2).D()) {
                    composer.Q()
                } else {
                    ue_2.b(
                        ma.b_2.W(StringIds.dpl, composer), null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                Unit
            }
            16 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) == 2 && (composer as i1.r_2).D()) {
                    composer.Q()
                } else {
                    ue_2.b(
                        ma.b_2.W(StringIds.emptyMessage1, composer), null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                Unit
            }
            17 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) == 2 && (composer as i1.r_2).D()) {
                    composer.Q()
                } else {
                    ue_2.b(
                        ma.b_2.W(StringIds.emptyMessage1, composer), null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                Unit
            }
            18 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) == 2 && (composer as i1.r_2).D()) {
                    composer.Q()
                } else {
                    ue_2.b(
                        ma.b_2.W(StringIds.AFK, composer), null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                Unit
            }
            19 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) == 2 && (composer as i1.r_2).D()) {
                    composer.Q()
                } else {
                    ue_2.b(
                        ma.b_2.W(StringIds.NET, composer), null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                Unit
            }
            20 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) == 2 && (composer as i1.r_2).D()) {
                    composer.Q()
                } else {
                    c7_2.b(
                        b1.a_2.v(), ma.b_2.W(StringIds.unblockMessage, composer), null, 0L,
                        composer, 0, 12
                    )
                }
                Unit
            }
            // Branches 21 and 28 differ from branches 15 to 19 in four ways: they pass a literal
            // string, use 6 instead of 0 after the composer, end with 65534 instead of 131070, and
            // pass a field of the value that composer.l(rf_2.a) returns (k here, j in branch 28).
            21 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) == 2 && (composer as i1.r_2).D()) {
                    composer.Q()
                } else {
                    // The cast to qf_2 assumes that l returns a qf_2 for rf_2.a; any other type
                    // throws ClassCastException.
                    val typographyLocal: g3_2 = rf_2.a
                    ue_2.b(
                        "\u641c\u6f2b\u753b/\u4f5c\u8005\u540d", null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, ((composer as i1.r_2).l(typographyLocal) as qf_2).k,
                        composer, 6, 0, 65534
                    )
                }
                Unit
            }
            22 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) == 2 && (composer as i1.r_2).D()) {
                    composer.Q()
                } else {
                    c7_2.b(b1.e_2.A(), null, null, 0L, composer, 48, 12)
                }
                Unit
            }
            23 -> {
                val composer = p1 as i1.n_2
                Sections.TopSection(composer, i1.e_2.M(1))
                Unit
            }
            24 -> {
                val composer = p1 as i1.n_2
                Sections.ListSection(composer, i1.e_2.M(1))
                Unit
            }
            25 -> {
                val composer = p1 as i1.n_2
                Sections.HeaderSection(composer, i1.e_2.M(1))
                Unit
            }
            26 -> {
                val composer = p1 as i1.n_2
                Sections.EmptySection(composer, i1.e_2.M(1))
                Unit
            }
            27 -> {
                val composer = p1 as i1.n_2
                DetailScreen.Content(composer, i1.e_2.M(1))
                Unit
            }
            28 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) == 2 && (composer as i1.r_2).D()) {
                    composer.Q()
                } else {
                    val typographyLocal: g3_2 = rf_2.a
                    ue_2.b(
                        "\u5c0f\u660e\u6b63\u5728\u52aa\u529b\u5f00\u53d1\u4e2d", null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null,
                        ((composer as i1.r_2).l(typographyLocal) as qf_2).j, composer, 6, 0, 65534
                    )
                }
                Unit
            }
            else -> {
                // This branch catches every index not listed above: 29 and up, and any negative
                // value. Like branches 21 and 28 it passes a literal and 6 after the composer, but
                // it keeps 131070, and passes null where they pass a field of the looked-up value.
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) == 2 && (composer as i1.r_2).D()) {
                    composer.Q()
                } else {
                    ue_2.b(
                        "\u786e\u8ba4\u9000\u51fa", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 6, 0, 131070
                    )
                }
                Unit
            }
        }
    }
}
