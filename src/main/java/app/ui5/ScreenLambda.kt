/*
 * Supplies the content bodies that screens pass around as three-argument lambdas: each instance
 * holds an id, and invoke switches on it to emit one piece of UI through the composer given as the
 * second argument. Every body first casts the first argument to the scope type it expects and
 * reads the third as an Int of change bits. All bodies except id 2 then either emit their content
 * or, depending on those bits and on D(), call Q() on the composer instead. Most bodies emit a
 * single text label taken from a literal, from StringResources or from an Android string resource;
 * others call shared home-screen builders, a loading indicator or resourceMessage. Ids 12, 20 and
 * 21 build a padded row holding a statically cached outline icon and a column with a title and
 * subtitle, and every path returns Unit.
 */
package app.ui5

import app.compose3.getStringRes
import app.home.previewBanner
import app.home.previewShimmer
import app.home.sectionTitle
import app.home.shimmerRowsOfFour
import app.home.shimmerRowsOfTwo
import app.outlines.ComposeOutlines
import app.paths.PathOutlines
import app.resources.IdStringId
import app.text.StringResources
import app.widgets.resourceMessage
import com.tiegoo.xyy1.R
import app.lambdas.c7_2
import app.lambdas.of_2
import app.lambdas.qf_2
import app.lambdas.rf_2
import app.lambdas.ue_2
import app.lambdas.w2_2
import app.lambdas.y2_2
import h0.c0_2
import h0.i2_2
import h0.l2_2

/**
 * Composable lambda bodies shared by several screens; [id] selects the body to run.
 */
class ScreenLambda(@JvmField val id: Int) : Function3<Any?, Any?, Any?, Any?> {

    // Card row with a person icon and the category filter title.
    private fun categoryCardContent(p1: Any?, p2: Any?, p3: Any?): Any {
        // The cast only checks that p1 is a c0_2 and throws on any other type, before anything is
        // emitted; the value is not read after that.
        p1 as c0_2
        // p2 is cast again to i1.r_2 wherever composer methods are called, so an i1.n_2 that is
        // not an i1.r_2 throws at the first such cast.
        val composer = p2 as i1.n_2
        // p3 must be a non-null Int; a null or another type makes this cast throw.
        val changed = p3 as Int
        // The body runs unless changed and 17 equals exactly 16 and D() also returns true, in
        // which case only Q() is called. For example, changed = 16 gives 16 and 17 = 16, so D()
        // decides, while changed = 0 or 17 gives 0 or 17, so the body always runs.
        if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
            // baseModifier is used twice: padded as the start of the row modifier, and unpadded as
            // the column modifier further down.
            val baseModifier = u1.n_2.e
            val paddedModifier = androidx.compose.foundation.layout.a_2.o(baseModifier, 12, 14)
            // The row policy is built from h0.p_2.g(8) and the u1.b_2.j alignment, and it is
            // applied to the row below through setMeasurePolicy.
            val rowPolicy = i2_2.b(h0.p_2.g(8), u1.b_2.j, composer, 6)
            val composerImpl = composer as i1.r_2
            // P and n() are read before b0() is called; P is later compared with M() to decide
            // whether setCompositeKeyHash has to run.
            val rowKeyHash = composerImpl.P
            val rowLocals = composerImpl.n()
            val rowModifier = u1.a_2.c(composer, paddedModifier)
            val nodeFactory = t2.k.b
            // This body has two b0() calls, one for the row and one for the nested column, and
            // they are balanced by the two q(true) calls at its end. Adding or removing a node
            // here needs a matching change there.
            composerImpl.b0()
            // When O is true the composer receives nodeFactory through m(); otherwise k0() is
            // called and the factory is not used.
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.k0()
            }
            val setMeasurePolicy = t2.k.f
            // Policy, local map and modifier are applied with i1.e_2.H and their t2.k setters in
            // this fixed order, with the key-hash step between the locals and the modifier.
            i1.e_2.H(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = t2.k.e
            i1.e_2.H(composer, rowLocals, setLocalMap)
            val setKeyHash = t2.k.g
            // setCompositeKeyHash runs when O is true or when M() no longer equals the hash read
            // before b0(); in every other case this step is skipped.
            if (composerImpl.O || composerImpl.M() != rowKeyHash) {
                ComposeOutlines.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            val setModifier = t2.k.d
            i1.e_2.H(composer, rowModifier, setModifier)
            // The icon is kept in a static field. A call that finds null builds the vector from
            // the path commands below and stores it, and later calls reuse that object for as long
            // as the field stays non-null.
            var icon = b1.a_2.a
            if (icon == null) {
                // The builder carries the name Outlined.PersonOutline. The path is started with
                // PathOutlines.startPath, extended with the h2 commands below, and then added once
                // with the fill from b2.c1.
                val builder = h2.e_2("Outlined.PersonOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val emptyPath = h2.n0_2.a
                val fill = b2.c1(b2.w_2.b)
                val path = PathOutlines.startPath(12.0f, 5.9f)
                path.e(1.16f, 0.0f, 2.1f, 0.94f, 2.1f, 2.1f)
                path.m(-0.94f, 2.1f, -2.1f, 2.1f)
                path.l(9.9f, 9.16f, 9.9f, 8.0f)
                path.m(0.94f, -2.1f, 2.1f, -2.1f)
                path.k(0.0f, 9.0f)
                path.e(2.97f, 0.0f, 6.1f, 1.46f, 6.1f, 2.1f)
                path.p(1.1f)
                path.h(5.9f, 18.1f)
                path.h(5.9f, 17.0f)
                path.e(0.0f, -0.64f, 3.13f, -2.1f, 6.1f, -2.1f)
                path.j(12.0f, 4.0f)
                path.d(9.79f, 4.0f, 8.0f, 5.79f, 8.0f, 8.0f)
                path.m(1.79f, 4.0f, 4.0f, 4.0f)
                path.m(4.0f, -1.79f, 4.0f, -4.0f)
                path.m(-1.79f, -4.0f, -4.0f, -4.0f)
                path.c()
                path.j(12.0f, 13.0f)
                path.e(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f)
                path.p(3.0f)
                path.g(16.0f)
                path.p(-3.0f)
                path.e(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f)
                path.c()
                // The whole command list e is added as one entry with a single fill, and that
                // includes both c()-terminated subpaths.
                h2.e_2.a(builder, path.e, 0, fill)
                icon = builder.b()
                b1.a_2.a = icon
            }
            val colorSchemeLocal = y2_2.a
            val themeComposer = composer as i1.r_2
            // The icon is tinted with field a of the w2_2 read from the y2_2.a local through l().
            // It is emitted inside the row, ahead of the nested column.
            c7_2.b(icon, null, null, (themeComposer.l(colorSchemeLocal) as w2_2).a, composer, 48, 4)
            // The column policy comes from h0.p_2.c and u1.b_2.m. The column then repeats the
            // row's start sequence, reusing the nodeFactory and the setters captured above.
            val columnPolicy = h0.a0_2.a(h0.p_2.c, u1.b_2.m, composer, 0)
            // P and n() are read again here instead of reusing rowKeyHash and rowLocals, so the
            // comparison below uses the values current after the row's b0().
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.n()
            val columnModifier = u1.a_2.c(composer, baseModifier)
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.k0()
            }
            i1.e_2.H(composer, columnPolicy, setMeasurePolicy)
            i1.e_2.H(composer, columnLocals, setLocalMap)
            if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                ComposeOutlines.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            i1.e_2.H(composer, columnModifier, setModifier)
            // Both texts take their style from the qf_2 read from rf_2.a: field i styles the title
            // and field l styles the subtitle.
            val typographyLocal = rf_2.a
            // The title literal means "Category".
            ue_2.b(
                "分类", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (themeComposer.l(typographyLocal) as qf_2).i, composer, 6, 0, 65534
            )
            val subtitleStyle = (themeComposer.l(typographyLocal) as qf_2).l
            // The subtitle literal means "Filter by category/status". It also passes colour field
            // s from the colour scheme, and its last integer is 65530 where the title's is 65534.
            ue_2.b(
                "按分类/状态筛选", null, (themeComposer.l(colorSchemeLocal) as w2_2).s, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 6, 0, 65530
            )
            // There is one q(true) for each b0() above.
            composerImpl.q(true)
            composerImpl.q(true)
        } else {
            (composer as i1.r_2).Q()
        }
        // Returns Unit, which invoke passes straight back for id 21.
        return Unit
    }

    /**
     * Serves id 25. It shows a label meaning "Got it" with no modifier or style, behind the same
     * change-bit test as the other bodies.
     */
    private fun gotItButtonContent(p1: Any?, p2: Any?, p3: Any?): Any {
        // Expects the l2_2 scope used by every button-label body; any other type makes the cast
        // throw.
        p1 as l2_2
        val composer = p2 as i1.n_2
        val changed = p3 as Int
        if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
            ue_2.b(
                "知道了", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 131070
            )
        } else {
            (composer as i1.r_2).Q()
        }
        return Unit
    }

    /**
     * Serves id 26. Its output is identical to ids 22 and 25, so a wording change has to be made
     * in all three places.
     */
    private fun acknowledgeButtonContent(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as l2_2
        val composer = p2 as i1.n_2
        val changed = p3 as Int
        if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
            ue_2.b(
                "知道了", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 131070
            )
        } else {
            (composer as i1.r_2).Q()
        }
        return Unit
    }

    /**
     * Serves id 27. p1 must be the lazy-list scope type, and resourceMessage then shows
     * IdStringId.itemMessage with null as its second argument and 0 and 2 as its last two.
     */
    private fun messageItemContent(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as androidx.compose.foundation.lazy.a_2
        val composer = p2 as i1.n_2
        val changed = p3 as Int
        if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
            resourceMessage(IdStringId.itemMessage, null, composer, 0, 2)
        } else {
            (composer as i1.r_2).Q()
        }
        return Unit
    }

    /**
     * Serves id 28, with output identical to id 27.
     */
    private fun trailingMessageItemContent(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as androidx.compose.foundation.lazy.a_2
        val composer = p2 as i1.n_2
        val changed = p3 as Int
        if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
            resourceMessage(IdStringId.itemMessage, null, composer, 0, 2)
        } else {
            (composer as i1.r_2).Q()
        }
        return Unit
    }

    /**
     * The suppression covers the casts of the icon command lists to List<Nothing> in branch 12.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // These are read on every call but used only by branches 12, 18 and 20; the other branches
        // ignore them.
        val columnAlignment = u1.b_2.m
        val rowAlignment = u1.b_2.j
        val baseModifier = u1.n_2.e
        // Any id outside 0 to 28, including negative ids, falls to the else branch and shows the
        // purchase-confirmation label.
        when (id) {
            0 -> {
                // The o3.g_2 holder supplies field a, which is both checked through the composer's
                // f() and passed on as the indicator colour.
                val colorHolder = p1 as o3.g_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                var changed2 = changed
                // When the bits of mask 6 in changed are clear, f() on the colour fills them in:
                // true sets 4 and false sets 2. With changed = 0 and f() false, changed2 becomes
                // 2, the test below gives 2 and 19 = 2, and the indicator is emitted.
                if ((changed and 6) == 0) {
                    if ((composer as i1.r_2).f(colorHolder.a)) {
                        changed2 = changed2 or 4
                    } else {
                        changed2 = changed2 or 2
                    }
                }
                // Here the skip test uses mask 19 and target 18 rather than 17 and 16, so the
                // colour bits take part. For example, changed = 16 with f() false gives changed2 =
                // 18, and 18 and 19 = 18, so D() decides.
                if ((changed2 and 19) != 18 || !(composer as i1.r_2).D()) {
                    // The passed value keeps changed2 and 14 and adds 48. For example, changed2 =
                    // 18 gives 18 and 14 = 2, and 2 or 48 = 50.
                    ComposeComponents.LoadingIndicator(
                        color = colorHolder.a,
                        composer = composer,
                        changed = changed2 and 14 or 48
                    )
                } else {
                    (composer as i1.r_2).Q()
                }
            }

            // This branch is identical to branch 0, so ids 0 and 1 produce the same loading
            // indicator.
            1 -> {
                val colorHolder = p1 as o3.g_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                var changed2 = changed
                if ((changed and 6) == 0) {
                    if ((composer as i1.r_2).f(colorHolder.a)) {
                        changed2 = changed2 or 4
                    } else {
                        changed2 = changed2 or 2
                    }
                }
                if ((changed2 and 19) != 18 || !(composer as i1.r_2).D()) {
                    ComposeComponents.LoadingIndicator(
                        color = colorHolder.a,
                        composer = composer,
                        changed = changed2 and 14 or 48
                    )
                } else {
                    (composer as i1.r_2).Q()
                }
            }

            // Branch 2 emits no content. It calls Q() only when changed and 17 equals 16 and D()
            // returns true, and otherwise does nothing.
            2 -> {
                p1 as of_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 17) == 16) {
                    val composerImpl = composer as i1.r_2
                    if (composerImpl.D()) {
                        composerImpl.Q()
                    }
                }
            }

            // Ids 3 to 10 each show one label fetched from StringResources by an IdStringId.
            // Unlike the literal-text branches, they pass 0 rather than 6 as the first integer
            // after the composer.
            3 -> {
                p1 as l2_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
                    ue_2.b(
                        StringResources.getString(
                            id = IdStringId.primaryActionLabel,
                            composer = composer
                        ),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    (composer as i1.r_2).Q()
                }
            }

            // Differs from id 3 only in the string id, which is secondaryActionLabel.
            4 -> {
                p1 as l2_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
                    ue_2.b(
                        StringResources.getString(
                            id = IdStringId.secondaryActionLabel,
                            composer = composer
                        ),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    (composer as i1.r_2).Q()
                }
            }

            // dismissLabel is shared by ids 5, 7, 8 and 10, so those four ids render the same
            // text.
            5 -> {
                p1 as l2_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
                    ue_2.b(
                        StringResources.getString(
                            id = IdStringId.dismissLabel,
                            composer = composer
                        ),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    (composer as i1.r_2).Q()
                }
            }

            // Reuses id 3's primaryActionLabel, so ids 3 and 6 render the same text.
            6 -> {
                p1 as l2_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
                    ue_2.b(
                        StringResources.getString(
                            id = IdStringId.primaryActionLabel,
                            composer = composer
                        ),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    (composer as i1.r_2).Q()
                }
            }

            7 -> {
                p1 as l2_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
                    ue_2.b(
                        StringResources.getString(
                            id = IdStringId.dismissLabel,
                            composer = composer
                        ),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    (composer as i1.r_2).Q()
                }
            }

            8 -> {
                p1 as l2_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
                    ue_2.b(
                        StringResources.getString(
                            id = IdStringId.dismissLabel,
                            composer = composer
                        ),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    (composer as i1.r_2).Q()
                }
            }

            // Id 9 is the only body that uses extraActionLabel.
            9 -> {
                p1 as l2_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
                    ue_2.b(
                        StringResources.getString(
                            id = IdStringId.extraActionLabel,
                            composer = composer
                        ),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    (composer as i1.r_2).Q()
                }
            }

            10 -> {
                p1 as l2_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
                    ue_2.b(
                        StringResources.getString(
                            id = IdStringId.dismissLabel,
                            composer = composer
                        ),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    (composer as i1.r_2).Q()
                }
            }

            // Ids 11 and 17 both call shimmerRowsOfFour with zeros. Like the builders in ids 13 to
            // 16, they pass a fixed changed value instead of the incoming bits.
            11 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
                    shimmerRowsOfFour(0, 0, composer)
                } else {
                    (composer as i1.r_2).Q()
                }
            }

            // Uses the same row-and-column layout as categoryCardContent, here with an
            // Outlined.Campaign icon cached in a.a_2.r, the title "Announcement" and the subtitle
            // "History".
            12 -> {
                p1 as c0_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
                    val paddedModifier = androidx.compose.foundation.layout.a_2.o(baseModifier, 12, 14)
                    val rowPolicy = i2_2.b(h0.p_2.g(8), rowAlignment, composer, 6)
                    val composerImpl = composer as i1.r_2
                    val rowKeyHash = composerImpl.P
                    val rowLocals = composerImpl.n()
                    val rowModifier = u1.a_2.c(composer, paddedModifier)
                    val nodeFactory = t2.k.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    val setMeasurePolicy = t2.k.f
                    i1.e_2.H(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = t2.k.e
                    i1.e_2.H(composer, rowLocals, setLocalMap)
                    val setKeyHash = t2.k.g
                    if (composerImpl.O || composerImpl.M() != rowKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = t2.k.d
                    i1.e_2.H(composer, rowModifier, setModifier)
                    // This icon is built from five subpaths. Each is added to the builder with its
                    // own b2.c1 fill on the same colour b2.w_2.b; four are lists of h2 command
                    // objects and one comes from PathOutlines.startPath.
                    var icon = a.a_2.r
                    if (icon == null) {
                        val builder = h2.e_2("Outlined.Campaign", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val emptyPath = h2.n0_2.a
                        val fillColor = b2.w_2.b
                        val firstPathFill = b2.c1(fillColor)
                        val firstPath = ArrayList<Any>(32)
                        firstPath.add(h2.o_2(18.0f, 11.0f))
                        firstPath.add(h2.t_2(0.0f, 0.67f, 0.0f, 1.33f, 0.0f, 2.0f))
                        firstPath.add(h2.t_2(1.2f, 0.0f, 2.76f, 0.0f, 4.0f, 0.0f))
                        firstPath.add(h2.t_2(0.0f, -0.67f, 0.0f, -1.33f, 0.0f, -2.0f))
                        firstPath.add(h2.l_2(20.76f, 11.0f, 19.2f, 11.0f, 18.0f, 11.0f))
                        // The single close object h2.k.c ends the first, second, third and fifth
                        // command lists.
                        val close = h2.k.c
                        firstPath.add(close)
                        // The unchecked cast to List<Nothing> lets the ArrayList<Any> be handed to
                        // h2.e_2.a; it is the cast that the annotation on invoke suppresses.
                        h2.e_2.a(builder, firstPath as List<Nothing>, 0, firstPathFill)
                        val secondPathFill = b2.c1(fillColor)
                        val secondPath = ArrayList<Any>(32)
                        secondPath.add(h2.o_2(16.0f, 17.61f))
                        secondPath.add(h2.t_2(0.96f, 0.71f, 2.21f, 1.65f, 3.2f, 2.39f))
                        secondPath.add(h2.t_2(0.4f, -0.53f, 0.8f, -1.07f, 1.2f, -1.6f))
                        secondPath.add(h2.t_2(-0.99f, -0.74f, -2.24f, -1.68f, -3.2f, -2.4f))
                        secondPath.add(h2.l_2(16.8f, 16.54f, 16.4f, 17.08f, 16.0f, 17.61f))
                        secondPath.add(close)
                        h2.e_2.a(builder, secondPath as List<Nothing>, 0, secondPathFill)
                        val thirdPathFill = b2.c1(fillColor)
                        val thirdPath = ArrayList<Any>(32)
                        thirdPath.add(h2.o_2(20.4f, 5.6f))
                        thirdPath.add(h2.l_2(20.0f, 5.07f, 19.6f, 4.53f, 19.2f, 4.0f))
                        thirdPath.add(h2.t_2(-0.99f, 0.74f, -2.24f, 1.68f, -3.2f, 2.4f))
                        thirdPath.add(h2.t_2(0.4f, 0.53f, 0.8f, 1.07f, 1.2f, 1.6f))
                        thirdPath.add(h2.l_2(18.16f, 7.28f, 19.41f, 6.35f, 20.4f, 5.6f))
                        thirdPath.add(close)
                        h2.e_2.a(builder, thirdPath as List<Nothing>, 0, thirdPathFill)
                        val fourthPathFill = b2.c1(fillColor)
                        // The fourth subpath uses the startPath builder instead of a raw list, and
                        // its command list e is what gets added below.
                        val fourthPath = PathOutlines.startPath(4.0f, 9.0f)
                        fourthPath.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        fourthPath.p(2.0f)
                        fourthPath.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        fourthPath.g(1.0f)
                        fourthPath.p(4.0f)
                        fourthPath.g(2.0f)
                        fourthPath.p(-4.0f)
                        fourthPath.g(1.0f)
                        fourthPath.i(5.0f, 3.0f)
                        fourthPath.o(6.0f)
                        fourthPath.h(8.0f, 9.0f)
                        fourthPath.f(4.0f)
                        fourthPath.c()
                        fourthPath.j(9.03f, 10.71f)
                        fourthPath.h(11.0f, 9.53f)
                        fourthPath.p(4.94f)
                        fourthPath.i(-1.97f, -1.18f)
                        fourthPath.h(8.55f, 13.0f)
                        fourthPath.f(8.0f)
                        fourthPath.f(4.0f)
                        fourthPath.p(-2.0f)
                        fourthPath.g(4.0f)
                        fourthPath.g(0.55f)
                        fourthPath.h(9.03f, 10.71f)
                        fourthPath.c()
                        h2.e_2.a(builder, fourthPath.e, 0, fourthPathFill)
                        val fifthPathFill = b2.c1(fillColor)
                        val fifthPath = ArrayList<Any>(32)
                        fifthPath.add(h2.o_2(15.5f, 12.0f))
                        fifthPath.add(h2.t_2(0.0f, -1.33f, -0.58f, -2.53f, -1.5f, -3.35f))
                        fifthPath.add(h2.a0_2(6.69f))
                        fifthPath.add(h2.l_2(14.92f, 14.53f, 15.5f, 13.33f, 15.5f, 12.0f))
                        fifthPath.add(close)
                        h2.e_2.a(builder, fifthPath as List<Nothing>, 0, fifthPathFill)
                        // builder.b() runs only after all five subpaths have been added, and the
                        // result is stored in a.a_2.r before it is drawn.
                        icon = builder.b()
                        a.a_2.r = icon
                    }
                    val colorSchemeLocal = y2_2.a
                    val themeComposer = composer as i1.r_2
                    // Same tint source and trailing arguments as the person icon in
                    // categoryCardContent.
                    c7_2.b(icon, null, null, (themeComposer.l(colorSchemeLocal) as w2_2).a, composer, 48, 4)
                    val columnPolicy = h0.a0_2.a(h0.p_2.c, columnAlignment, composer, 0)
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.n()
                    val columnModifier = u1.a_2.c(composer, baseModifier)
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, columnPolicy, setMeasurePolicy)
                    i1.e_2.H(composer, columnLocals, setLocalMap)
                    if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    i1.e_2.H(composer, columnModifier, setModifier)
                    // The title literal means "Announcement" and the subtitle literal means
                    // "History"; their styles and colours match the category card.
                    val typographyLocal = rf_2.a
                    ue_2.b(
                        "公告", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (themeComposer.l(typographyLocal) as qf_2).i, composer, 6, 0, 65534
                    )
                    val subtitleStyle = (themeComposer.l(typographyLocal) as qf_2).l
                    ue_2.b(
                        "历史记录", null, (themeComposer.l(colorSchemeLocal) as w2_2).s, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 6, 0, 65530
                    )
                    // Balances the two b0() calls in this branch.
                    composerImpl.q(true)
                    composerImpl.q(true)
                } else {
                    (composer as i1.r_2).Q()
                }
            }

            // Ids 13 to 15 emit shared home-screen placeholders, each called with changed = 0.
            13 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
                    previewBanner(
                        composer = composer,
                        changed = 0
                    )
                } else {
                    (composer as i1.r_2).Q()
                }
            }

            14 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
                    previewShimmer(
                        composer = composer,
                        changed = 0
                    )
                } else {
                    (composer as i1.r_2).Q()
                }
            }

            15 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
                    shimmerRowsOfTwo(
                        composer = composer,
                        changed = 0
                    )
                } else {
                    (composer as i1.r_2).Q()
                }
            }

            16 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
                    // sectionTitle receives a literal meaning "Popular" and changed = 6.
                    sectionTitle(
                        title = "热门",
                        composer = composer,
                        changed = 6
                    )
                } else {
                    (composer as i1.r_2).Q()
                }
            }

            17 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
                    shimmerRowsOfFour(0, 0, composer)
                } else {
                    (composer as i1.r_2).Q()
                }
            }

            // This header takes its text from StringResources and uses typography field k. It
            // passes the padded modifier built from baseModifier with 20 and 28, plus changed 48
            // and final integer 65532, unlike the unpadded labels.
            18 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
                    val title = StringResources.getString(
                        id = IdStringId.sectionHeader,
                        composer = composer
                    )
                    val typographyLocal = rf_2.a
                    val titleStyle = ((composer as i1.r_2).l(typographyLocal) as qf_2).k
                    ue_2.b(
                        title, androidx.compose.foundation.layout.a_2.o(baseModifier, 20, 28), 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532
                    )
                } else {
                    (composer as i1.r_2).Q()
                }
            }

            // The literal label means "Search".
            19 -> {
                p1 as l2_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
                    ue_2.b(
                        "搜索", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070
                    )
                } else {
                    (composer as i1.r_2).Q()
                }
            }

            // The third use of the icon card layout: an Outlined.AccessTime icon cached in
            // y6.u_2.p, a title meaning "Recently watching" and a subtitle meaning "View records".
            20 -> {
                p1 as c0_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
                    val paddedModifier = androidx.compose.foundation.layout.a_2.o(baseModifier, 12, 14)
                    val rowPolicy = i2_2.b(h0.p_2.g(8), rowAlignment, composer, 6)
                    val composerImpl = composer as i1.r_2
                    val rowKeyHash = composerImpl.P
                    val rowLocals = composerImpl.n()
                    val rowModifier = u1.a_2.c(composer, paddedModifier)
                    val nodeFactory = t2.k.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    val setMeasurePolicy = t2.k.f
                    i1.e_2.H(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = t2.k.e
                    i1.e_2.H(composer, rowLocals, setLocalMap)
                    val setKeyHash = t2.k.g
                    if (composerImpl.O || composerImpl.M() != rowKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = t2.k.d
                    i1.e_2.H(composer, rowModifier, setModifier)
                    // Cached the same way as the other two icons: the icon is built only while
                    // y6.u_2.p is null.
                    var icon = y6.u_2.p
                    if (icon == null) {
                        val builder = h2.e_2("Outlined.AccessTime", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val emptyPath = h2.n0_2.a
                        val fill = b2.c1(b2.w_2.b)
                        val path = PathOutlines.startPath(11.99f, 2.0f)
                        path.d(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.m(4.47f, 10.0f, 9.99f, 10.0f)
                        path.d(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                        path.l(17.52f, 2.0f, 11.99f, 2.0f)
                        path.c()
                        path.j(12.0f, 20.0f)
                        path.e(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                        path.m(3.58f, -8.0f, 8.0f, -8.0f)
                        path.m(8.0f, 3.58f, 8.0f, 8.0f)
                        path.m(-3.58f, 8.0f, -8.0f, 8.0f)
                        // ComposeOutlines.closeMoveAndLine and relativeLinesAndClose receive the
                        // path object itself, so their steps go into the same command list e that
                        // is added below.
                        ComposeOutlines.closeMoveAndLine(path, 12.5f, 7.0f, 11.0f, 7.0f)
                        path.p(6.0f)
                        path.i(5.25f, 3.15f)
                        ComposeOutlines.relativeLinesAndClose(path, 0.75f, -1.23f, -4.5f, -2.67f)
                        h2.e_2.a(builder, path.e, 0, fill)
                        icon = builder.b()
                        y6.u_2.p = icon
                    }
                    val colorSchemeLocal = y2_2.a
                    val themeComposer = composer as i1.r_2
                    c7_2.b(icon, null, null, (themeComposer.l(colorSchemeLocal) as w2_2).a, composer, 48, 4)
                    val columnPolicy = h0.a0_2.a(h0.p_2.c, columnAlignment, composer, 0)
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.n()
                    val columnModifier = u1.a_2.c(composer, baseModifier)
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, columnPolicy, setMeasurePolicy)
                    i1.e_2.H(composer, columnLocals, setLocalMap)
                    if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    i1.e_2.H(composer, columnModifier, setModifier)
                    val typographyLocal = rf_2.a
                    ue_2.b(
                        "最近在看", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (themeComposer.l(typographyLocal) as qf_2).i, composer, 6, 0, 65534
                    )
                    val subtitleStyle = (themeComposer.l(typographyLocal) as qf_2).l
                    ue_2.b(
                        "查看记录", null, (themeComposer.l(colorSchemeLocal) as w2_2).s, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 6, 0, 65530
                    )
                    // Balances the row's and the column's b0() calls.
                    composerImpl.q(true)
                    composerImpl.q(true)
                } else {
                    (composer as i1.r_2).Q()
                }
            }

            // Delegated to a helper, so invoke returns the helper's Unit here instead of reaching
            // the final return.
            21 -> return categoryCardContent(p1, p2, p3)
            // Ids 22, 25 and 26 all emit the same "Got it" label.
            22 -> {
                p1 as l2_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
                    ue_2.b(
                        "知道了", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070
                    )
                } else {
                    (composer as i1.r_2).Q()
                }
            }

            // The literal label means "Confirm".
            23 -> {
                p1 as l2_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
                    ue_2.b(
                        "确认", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070
                    )
                } else {
                    (composer as i1.r_2).Q()
                }
            }

            // The literal label means "Cancel".
            24 -> {
                p1 as l2_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
                    ue_2.b(
                        "取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070
                    )
                } else {
                    (composer as i1.r_2).Q()
                }
            }

            // Ids 25 to 28 are delegated like id 21, and each helper repeats the change-bit test
            // on its own.
            25 -> return gotItButtonContent(p1, p2, p3)
            26 -> return acknowledgeButtonContent(p1, p2, p3)
            27 -> return messageItemContent(p1, p2, p3)
            28 -> return trailingMessageItemContent(p1, p2, p3)
            else -> {
                // The fallback for every other id expects the same l2_2 scope as the button
                // labels. It fetches its text through getStringRes with R.string.confirm_purchase
                // and styles it with typography field m.
                p1 as l2_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as i1.r_2).D()) {
                    val label = getStringRes(
                        composer = composer,
                        id = R.string.confirm_purchase
                    )
                    val typographyLocal = rf_2.a
                    ue_2.b(
                        label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((composer as i1.r_2).l(typographyLocal) as qf_2).m, composer, 0, 0, 65534
                    )
                } else {
                    (composer as i1.r_2).Q()
                }
            }
        }
        // Reached by every inline branch; ids 21 and 25 to 28 have already returned their helper's
        // Unit.
        return Unit
    }
}
