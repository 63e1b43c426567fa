/*
 * Packs four Compose content lambdas into one class. A constructor fixes kind and a payload in
 * arg, and invoke casts its three arguments and dispatches on kind. The third argument is always
 * read as an Int flag word, and kinds 0, 2 and 3 first test it against 0x11 and may call Q()
 * instead of doing their work. Kind 1 turns a library's HTML texts into an annotated string,
 * caches it through the composer passed as second argument, and renders it with the payload's
 * style; other kinds above 2 render arg as plain text.
 */
package app.richtext2

import android.graphics.Typeface
import android.text.Html
import android.text.Layout
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

import b2.t0_2
import app.ui.lambda.j0_2
import app.ui.lambda.q0_2
import app.ui.lambda.z_2
import app.lambdas.f7_2
import app.lambdas.qf_2
import app.lambdas.ue_2
import h0.l2_2
import h0.x_2
import u2.h1_2

/**
 * Composable content lambdas; [kind] selects which one [invoke] runs.
 */
class ContentLambda : (Any?, Any?, Any?) -> Unit {
    /**
     * Selects the branch of invoke: 0, 1 and 2 run their own helper, and any other value runs
     * invoke3.
     */
    val kind: Int
    /**
     * Payload whose type depends on kind: a PersistentMap for 0, an f7_2 for 1, a j9.i_2 for 2 and
     * a String for any other kind; a mismatch throws ClassCastException only when invoke runs.
     */
    val arg: Any?

    constructor(persistentMap: PersistentMap, richTextState: RichTextState) {
        // Builds kind 0 with the map as payload, which invoke0 casts back to PersistentMap.
        kind = 0
        arg = persistentMap
    }

    constructor(library: j9.i_2, extendedColors1: qf_2, appTextStyle: f7_2, contentPadding: k9.b_2) {
        // Builds kind 2 with the library as payload, the value invoke2 casts back to j9.i_2.
        kind = 2
        arg = library
    }

    constructor(value: Any?, kind: Int) {
        // General form: kind 1 must pass an f7_2 and kinds above 2 a String, because those helpers
        // cast arg to these types.
        this.kind = kind
        this.arg = value
    }

    /**
     * Casts each argument to the type the chosen helper expects; the third may be any Number and
     * is narrowed with toInt, so a Long keeps only its low 32 bits.
     */
    override fun invoke(flowOnLambda: Any?, attachIntLambda: Any?, launchCacheRemoveLambda: Any?) {
        when (kind) {
            0 -> invoke0(
                launchCacheRemoveLambda = flowOnLambda as String,
                mapDatXpAndLccSearchLambda = attachIntLambda as i1.n_2,
                changedMusicNumber1 = (launchCacheRemoveLambda as Number).toInt(),
            )

            1 -> invoke1(
                flowOnLambda = flowOnLambda as j9.i_2,
                attachIntLambda = attachIntLambda as i1.n_2,
                launchCacheRemoveLambda = (launchCacheRemoveLambda as Number).toInt(),
            )

            2 -> invoke2(
                flowOnLambda = flowOnLambda as x_2,
                attachIntLambda = attachIntLambda as i1.n_2,
                launchCacheRemoveLambda = (launchCacheRemoveLambda as Number).toInt(),
            )

            else -> invoke3(
                flowOnLambda = flowOnLambda as l2_2,
                attachIntLambda = attachIntLambda as i1.n_2,
                launchCacheRemoveLambda = (launchCacheRemoveLambda as Number).toInt(),
            )
        }
    }

    private fun invoke0(
        launchCacheRemoveLambda: String,
        mapDatXpAndLccSearchLambda: i1.n_2,
        changedMusicNumber1: Int,
    ) {
        // Takes the Q() path only when bit 4 of the flags is set, bit 0 is clear and D() returns
        // true; for example flags 16 qualify, while 17 or 0 fall to the else branch without
        // calling D().
        if ((changedMusicNumber1 and 0x11) == 16 && (mapDatXpAndLccSearchLambda as i1.r_2).D()) {
            mapDatXpAndLccSearchLambda.Q()
        } else {
            val changedMusicNumber = mapDatXpAndLccSearchLambda as i1.r_2
            val density = changedMusicNumber.l(h1_2.f) as o3.b_2
            val colorFactory = changedMusicNumber.l(ColorFactory) as ComposedModifierFactory
            val colorFactorysearchLambda1 = (arg as PersistentMap).text
            changedMusicNumber.X(1470671993)
            changedMusicNumber.q(false)
        }
    }

    private fun invoke1(flowOnLambda: j9.i_2, attachIntLambda: i1.n_2, launchCacheRemoveLambda: Int) {
        val currentRecomposeScopeMusicNumber = attachIntLambda as i1.r_2

        // X(5004770) here and q(false) after the if run on every call, whether or not the string
        // is rebuilt, so new code in between must still reach q(false).
        currentRecomposeScopeMusicNumber.X(5004770)
        // The boolean from g(flowOnLambda) and the value from M() together decide whether the
        // annotated string is rebuilt or the previous one reused.
        val colorFactoryMusicNumber1 = currentRecomposeScopeMusicNumber.g(flowOnLambda)
        var indexRemoveResultsLambda1: Any? = currentRecomposeScopeMusicNumber.M()
        // Rebuilds when g returned true or when M() returned the object i1.m_2.a itself; otherwise
        // the earlier result is used as is.
        if (colorFactoryMusicNumber1 || indexRemoveResultsLambda1 === i1.m_2.a) {
            // Joins the library's HTML texts, converts them into an annotated string and remembers it.
            indexRemoveResultsLambda1 = flowOnLambda.i.joinToString("<br /><br /><br /><br />", transform = mc.j(8))
                .takeIf { it.isNotEmpty() }
                ?.let { text ->
                    c3.g_2.l
                    // The texts were joined with four <br /> tags between each pair, and an empty
                    // join gives null, so nothing is drawn; the leading tag is not standard HTML,
                    // so Html.fromHtml hands it to the tag handler c3.p_2.a_4.
                    val htmlContent = "<ContentHandlerReplacementTag />$text"
                    val spanned = Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_COMPACT, null, c3.p_2.a_4)
                    // The builder is sized to the parsed length; its text comes from d(...) when
                    // the result is already a c3.g_2, otherwise from appending the plain
                    // characters to e.
                    val builder = c3.d_2(spanned.length)
                    if ((spanned as Any) is c3.g_2) {
                        builder.d(spanned as c3.g_2)
                    } else {
                        builder.e.append(spanned)
                    }
                    // Visits every span over the whole text; AbsoluteSizeSpan and any span type
                    // without a branch below add nothing.
                    for (span in spanned.getSpans(0, builder.e.length, Any::class.java)) {
                        val range = c3.p_2.b(spanned.getSpanStart(span), spanned.getSpanEnd(span))
                        q0_2.c
                        // Unpacks the range Long: the high 32 bits give the start and the low 32
                        // bits the exclusive end, so 0x0000000300000007 yields start 3 and end 7.
                        val start = (range shr 32).toInt()
                        val endExclusive = (range and 0xffffffffL).toInt()
                        when (span) {
                            is AbsoluteSizeSpan -> {
                            }

                            is AlignmentSpan -> {
                                // paragraph alignment values: start, center, end
                                val textAlign = when (span.alignment) {
                                    Layout.Alignment.ALIGN_NORMAL -> 5
                                    Layout.Alignment.ALIGN_CENTER -> 3
                                    Layout.Alignment.ALIGN_OPPOSITE -> 6
                                    else -> Int.MIN_VALUE
                                }
                                // An alignment outside the three cases is passed on as
                                // Int.MIN_VALUE rather than skipped, so every AlignmentSpan adds a
                                // paragraph style.
                                builder.a(
                                    z_2(textAlign, 0, 0L, null, null, null, 0, 0, 510),
                                    start, endExclusive
                                )
                            }

                            is c3.j -> builder.k.add(c3.c_2(span.a, start, endExclusive, span.b))

                            is BackgroundColorSpan -> builder.b(
                                j0_2(
                                    0L, 0L, null, null, null, null, null, 0L, null, null, null,
                                    t0_2.c(span.backgroundColor), null, null, 63487
                                ), start, endExclusive
                            )

                            is ForegroundColorSpan -> builder.b(
                                j0_2(
                                    t0_2.c(span.foregroundColor), 0L, null, null, null, null, null, 0L, null,
                                    null, null, 0L, null, null, 65534
                                ), start, endExclusive
                            )

                            is RelativeSizeSpan -> builder.b(
                                j0_2(
                                    0L, ma.b_2.P(8589934592L, span.sizeChange), null, null, null, null, null,
                                    0L, null, null, null, 0L, null, null, 65533
                                ), start, endExclusive
                            )

                            is StrikethroughSpan -> builder.b(
                                j0_2(
                                    0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, n3.j.d,
                                    null, 61439
                                ), start, endExclusive
                            )

                            is StyleSpan -> {
                                // Only BOLD, ITALIC and BOLD_ITALIC produce a style; BOLD_ITALIC
                                // sets both the h3.j.r and h3.h_2(1) arguments that the other two
                                // set one at a time, and NORMAL adds nothing.
                                val style = when (span.style) {
                                    Typeface.BOLD -> j0_2(
                                        0L, 0L, h3.j.r, null, null, null, null, 0L, null, null, null, 0L, null,
                                        null, 65531
                                    )

                                    Typeface.ITALIC -> j0_2(
                                        0L, 0L, null, h3.h_2(1), null, null, null, 0L, null, null, null, 0L,
                                        null, null, 65527
                                    )

                                    Typeface.BOLD_ITALIC -> j0_2(
                                        0L, 0L, h3.j.r, h3.h_2(1), null, null, null, 0L, null, null, null, 0L,
                                        null, null, 65523
                                    )

                                    else -> null
                                }
                                if (style != null) {
                                    builder.b(style, start, endExclusive)
                                }
                            }

                            is SubscriptSpan -> builder.b(
                                j0_2(
                                    0L, 0L, null, null, null, null, null, 0L, n3.a_2(-0.5f), null, null, 0L,
                                    null, null, 65279
                                ), start, endExclusive
                            )

                            is SuperscriptSpan -> builder.b(
                                j0_2(
                                    0L, 0L, null, null, null, null, null, 0L, n3.a_2(0.5f), null, null, 0L,
                                    null, null, 65279
                                ), start, endExclusive
                            )

                            is TypefaceSpan -> {
                                // The four generic family names map to fixed families; any other
                                // non-empty name is resolved with Typeface.create, and a null,
                                // empty or default-matching name leaves fontFamily null, which is
                                // still passed to builder.b over the span range.
                                val fontFamily: h3.c_2? = when (span.family) {
                                    "cursive" -> h3.c_2.e
                                    "monospace" -> h3.c_2.d
                                    "sans-serif" -> h3.c_2.b
                                    "serif" -> h3.c_2.c
                                    else -> span.family
                                        ?.takeUnless(String::isEmpty)
                                        ?.let {
                                            Typeface.create(
                                                it,
                                                Typeface.NORMAL
                                            )
                                        }
                                        ?.takeUnless {
                                            // Typeface.create falls back to the default typeface
                                            // for names it cannot find, so this check drops
                                            // families the device lacks instead of wrapping the
                                            // default.
                                            it == Typeface.DEFAULT
                                                    || it == Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                                        }
                                        ?.let { h3.m_2(wj.g_2(it, 19)) }
                                }
                                builder.b(
                                    j0_2(
                                        0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L,
                                        null, null, 65503
                                    ), start, endExclusive
                                )
                            }

                            is UnderlineSpan -> builder.b(
                                j0_2(
                                    0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, n3.j.c,
                                    null, 61439
                                ), start, endExclusive
                            )

                            is URLSpan -> {
                                // URLSpan.getURL may return null; such links add no entry.
                                val url = span.url
                                if (url != null) {
                                    // Records the link as a c3.c_2 entry in builder.k over the
                                    // span range, in the same list the c3.j branch appends to.
                                    builder.k.add(c3.c_2(start, endExclusive, 8, c3.r_2(url, null, null)))
                                }
                            }
                        }
                    }
                    // builder.k() yields the finished annotated string, which let returns as the
                    // rebuilt value.
                    builder.k()
                }
            // Passes the rebuilt value, null included, to h0; this step is skipped when the
            // previous value is reused.
            currentRecomposeScopeMusicNumber.h0(indexRemoveResultsLambda1)
        }
        // A null value, from an empty join, skips rendering, but q(false) still runs first.
        val value = indexRemoveResultsLambda1 as c3.g_2?
        currentRecomposeScopeMusicNumber.q(false)
        value?.let {
            // Renders the annotated string through ue_2.c with the f7_2 payload's b value as style
            // and this call's composer as the sixteenth argument.
            ue_2.c(
                it, null, (arg as f7_2).b, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, null,
                currentRecomposeScopeMusicNumber, 0, 0, 262138
            )
        }
    }

    private fun invoke2(
        flowOnLambda: x_2,
        attachIntLambda: i1.n_2,
        launchCacheRemoveLambda: Int,
    ) {
        // Same flag test as invoke0: the flags masked with 0x11 must equal 16 and D() must be true
        // to take the Q() path.
        if ((launchCacheRemoveLambda and 0x11) == 16 && (attachIntLambda as i1.r_2).D()) {
            attachIntLambda.Q()
        } else {
            val indexRemovelaOnBottomO2 = (arg as j9.i_2).d
        }
    }

    private fun invoke3(
        flowOnLambda: l2_2,
        attachIntLambda: i1.n_2,
        launchCacheRemoveLambda: Int,
    ) {
        // Same flag test as the other kinds; when it fails, arg is drawn as plain text instead.
        if ((launchCacheRemoveLambda and 0x11) == 16 && (attachIntLambda as i1.r_2).D()) {
            attachIntLambda.Q()
        } else {
            // Renders arg, which must be a String, through ue_2.b with the composer as the
            // eighteenth argument.
            ue_2.b(
                arg as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, attachIntLambda, 0, 0, 131070
            )
        }
    }
}
