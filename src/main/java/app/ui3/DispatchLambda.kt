/*
 * Bundles many unrelated one-argument functions into one class, with the function chosen by mode
 * at construction. invoke casts the input to the type its branch expects and returns the branch
 * result, or Unit for branches that only act, so a wrong input type fails with ClassCastException.
 * Branch 15 filters with a new DispatchLambda(17) and branch 19 fills its array through
 * DispatchLambda(20), so the numbers of those pairs must stay in step.
 */
package app.ui3

import android.content.Context
import android.webkit.WebView
import app.bridge.BooleanPreferenceChange
import app.calendar.ContentItem
import app.calendar.HeaderItem
import app.calendar.ListItem
import app.compose2.Article
import app.compose2.FeedQueries
import app.feature.modules.Brush
import app.navigation2.FlowHelpers
import app.navigation2.ItemKey
import app.payment.PaymentWebViewScreen
import app.pool.ContextUtils
import app.preference.BasePreference
import app.preference.ContentGroup
import app.preference.ContentImage
import app.preference.SummaryPreference
import j9.ItemModel
import j9.PlatformUrl
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.putJsonArray
import l5.StringUtils
import ma.BaseItem
import o7.CursorSource
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.time.YearMonth

class DispatchLambda(val mode: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Modes 0 to 3 are identical, as are 4 and 6 and also 5 and 7. Any mode not listed falls
        // to the else branch, which does the same as 28.
        when (mode) {
            0 -> {
                val it = input as h0.l2_2
                return it.a(r2.c_2.a)
            }
            1 -> {
                val it = input as h0.l2_2
                return it.a(r2.c_2.a)
            }
            2 -> {
                val it = input as h0.l2_2
                return it.a(r2.c_2.a)
            }
            3 -> {
                val it = input as h0.l2_2
                return it.a(r2.c_2.a)
            }
            // The key depends only on hashCode, so items with equal hashes get equal keys.
            4 -> return StringUtils.appendNumber((input as ListItem).hashCode(), "upcoming-")
            // This when has no else, so it is exhaustive over ListItem with these two subtypes and
            // always yields one of the two labels.
            5 -> return when (val it = input as ListItem) {
                is HeaderItem -> "header"
                is ContentItem -> "item"
            }
            6 -> return StringUtils.appendNumber((input as ListItem).hashCode(), "upcoming-")
            7 -> return when (val it = input as ListItem) {
                is HeaderItem -> "header"
                is ContentItem -> "item"
            }
            8 -> {
                val it = input as ItemModel
                // A null label becomes an empty string, so this branch never returns null.
                return BaseItem.labelFor(it) ?: ""
            }
            // True once the entry's WeakReference has been cleared; a value that is not a
            // WeakReference throws ClassCastException.
            9 -> return ((input as Map.Entry<*, *>).value as WeakReference<*>).get() == null
            10 -> {
                val it = input as JSONObject
                // getString throws JSONException if either key is missing.
                return PlatformUrl(it.getString("platform"), it.getString("url"))
            }
            11 -> {
                val it = input as WebView
                return PaymentWebViewScreen.configureWebViewAction(it)
            }
            12 -> {
                val it = input as v.k<*>
                val transitionScope = it as v.n_2<*>
                // Slide direction depends on whether the target month comes after the initial one
                val forward = (transitionScope.c() as YearMonth).compareTo(transitionScope.a() as YearMonth) > 0
                // Enter and exit each join two parts built with the same arguments 200, 0, null
                // and 6. They differ only in the BooleanPreferenceChange code, 3 for enter and 4
                // for exit, and both codes carry forward.
                val enter = v.b0_2.m(
                    BooleanPreferenceChange(forward, 3),
                    w.f_2.k(200, 0, null, 6)
                ).a(v.b0_2.e(w.f_2.k(200, 0, null, 6), 2))
                val exit = v.b0_2.o(
                    BooleanPreferenceChange(forward, 4),
                    w.f_2.k(200, 0, null, 6)
                ).a(v.b0_2.g(w.f_2.k(200, 0, null, 6), 2))
                val contentTransform = v.v_2(enter, exit)
                contentTransform.d = v.s0_2(false, v.g_2.i)
                return contentTransform
            }
            // Distinct keys with equal hashes map to the same Int.
            13 -> return (input as ItemKey).hashCode()
            14 -> {
                // This is the same test as mode 17, but on any BasePreference.
                val it = input as BasePreference
                return it.isSelectable() && it.getTitle().isNotBlank()
            }
            15 -> {
                val it = input as BasePreference
                // A group expands to its children, filtered by mode 17 and mapped by
                // kotlinx.serialization.internal.c_2(it, 14). A SummaryPreference becomes a
                // one-element sequence that pairs null with it. Sequences are lazy, so a child
                // that is not a SummaryPreference throws only when the result is consumed.
                return when (it) {
                    is ContentGroup -> it.children.asSequence()
                        .filter(DispatchLambda(17) as (Any?) -> Boolean)
                        .map(kotlinx.serialization.internal.c_2(it, 14))
                    is SummaryPreference -> sequenceOf(Pair(null, it))
                }
            }
            // Only the first element of the pair is checked.
            16 -> return (input as Pair<*, *>).first is ContentImage
            17 -> {
                val it = input as SummaryPreference
                return it.isSelectable() && it.getTitle().isNotBlank()
            }
            18 -> return FlowHelpers.fromBrush(input as Brush)
            // Leaves "type": [1] in the builder, through mode 20.
            19 -> {
                (input as JsonObjectBuilder).putJsonArray("type") { DispatchLambda(20).invoke(this) }
                return Unit
            }
            20 -> {
                (input as JsonArrayBuilder).add(1)
                return Unit
            }
            // Modes 21 to 24 turn one Article into four forms through FeedQueries.
            21 -> return FeedQueries.toEntity(input as Article)
            22 -> return FeedQueries.toSummary(input as Article)
            23 -> return FeedQueries.toDetails(input as Article)
            24 -> return FeedQueries.toPreview(input as Article)
            25 -> return ContextUtils.forContext(input as Context)
            26 -> {
                // Calls the callback twice, in this order.
                val it = input as ((String) -> Unit)
                it("categories")
                it("mangas_categories")
                return Unit
            }
            27 -> return StringUtils.readColumn(input as CursorSource, "cursor", 0)
            28 -> {
                (input as ((String) -> Unit)).invoke("categories")
                return Unit
            }
            else -> {
                (input as ((String) -> Unit)).invoke("categories")
                return Unit
            }
        }
    }
}
