/*
 * Dispatches one Function2 implementation on a fixed captureIndex, so a single class serves as
 * many small composable bodies and one JSON mapper. Most indices cast the first argument to
 * Composer and the second to an Int flag. They then either emit text or an icon, or, when the
 * flag's low two bits equal 2 and D() returns true, call Q() and emit nothing. Indices 6 and 7
 * build a layout node by hand, 15 to 18 forward to composables in other screens, 25 and 26 build
 * arrow vectors once and cache them, and 20 turns a JSONObject and a key into an ItemModel. The
 * index is set at construction and never changes, so every call on one instance takes the same
 * branch.
 */
package app.ui3

import app.calendar.CalendarScreen
import app.invite.ScreenComponents
import app.lambdas.AppTextColors
import app.lambdas.ExtendedColors
import app.lambdas.Icon
import app.lambdas.LibraryData
import app.lambdas.LocalExtendedColors
import app.lambdas.Text2
import b2.ColorValue
import b2.SolidColor
import h0.Arrangement
import h0.MeasurePolicies
import h2.ClosePath
import h2.EmptyPathNodes
import h2.ImageVector
import h2.ImageVectorBuilder
import h2.LineToNode
import h2.MoveTo
import h2.RelativeLineToNode
import i1.ComposeUtils
import i1.Composer
import i1.ComposerImpl
import j9.ItemModel
import ma.StringResources
import nc.NavigationComponents
import org.json.JSONObject
import qp.StringIds
import t2.ComposeNodeSetters
import ti.FavoriteIconCache
import u1.Alignment
import u1.ComposedModifier
import u1.ModifierCompanion
import v.HashCombiner
import welfare.WelcomeScreen
import x4.IconCache
import x6.BannedOperationsScreenKt

/**
 * captureIndex is a public JVM field that only the when in invoke reads. Any value outside 0 to 28
 * runs the else branch.
 */
class InviteComposableLambda(@JvmField val captureIndex: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded, so both constructors give the same state for the same
     * captureIndex.
     */
    constructor(ignored: Int, captureIndex: Int) : this(captureIndex)

    /**
     * The arguments arrive untyped and each branch casts them itself, so wrong argument types
     * raise ClassCastException before anything is emitted. The result is Unit, except for index
     * 20, which returns the ItemModel it builds.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (captureIndex) {
            0 -> {
                val composer2 = p1 as Composer
                val i2 = p2 as Int
                // The body runs unless the flag's low two bits are exactly 2 and D() also returns
                // true. For example, a flag of 6 (binary 110) gives 2 and may take the Q() path,
                // while 7 gives 3 and always emits. Every emitting branch below repeats this test.
                if ((i2 and 3) != 2 || !(composer2 as ComposerImpl).D()) {
                    // The label text comes from StringResources.W with the composer. The trailing
                    // numbers are passed as they stand and are identical for indices 0, 1, 2, 27,
                    // 28 and the else branch.
                    Text2.b(StringResources.W(StringIds.bb, composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070)
                } else {
                    (composer2 as ComposerImpl).Q()
                }
            }
            1 -> {
                val composer3 = p1 as Composer
                val i3 = p2 as Int
                if ((i3 and 3) != 2 || !(composer3 as ComposerImpl).D()) {
                    Text2.b(StringResources.W(StringIds.Vd, composer3), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070)
                } else {
                    (composer3 as ComposerImpl).Q()
                }
            }
            2 -> {
                val composer4 = p1 as Composer
                val i4 = p2 as Int
                if ((i4 and 3) != 2 || !(composer4 as ComposerImpl).D()) {
                    Text2.b(StringResources.W(StringIds.Wb, composer4), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070)
                } else {
                    (composer4 as ComposerImpl).Q()
                }
            }
            3 -> {
                val composer5 = p1 as Composer
                val i5 = p2 as Int
                if ((i5 and 3) != 2 || !(composer5 as ComposerImpl).D()) {
                    // Unlike the resource-based labels, indices 3 and 4 pass a literal string, and
                    // they pass 6 instead of 0 in the slot after the composer.
                    Text2.b("\u9080\u8bf7\u7801", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070)
                } else {
                    (composer5 as ComposerImpl).Q()
                }
            }
            4 -> {
                val composer6 = p1 as Composer
                val i6 = p2 as Int
                if ((i6 and 3) != 2 || !(composer6 as ComposerImpl).D()) {
                    Text2.b("\u8bf7\u8f93\u5165\u9080\u8bf7\u7801", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070)
                } else {
                    (composer6 as ComposerImpl).Q()
                }
            }
            5 -> {
                val composer7 = p1 as Composer
                val i7 = p2 as Int
                if ((i7 and 3) != 2 || !(composer7 as ComposerImpl).D()) {
                    // The color argument is the s field of the AppTextColors read through
                    // l(LibraryData.a), so it follows whatever that value holds at this point of
                    // composition.
                    Icon.b(FavoriteIconCache.m(), "\u5173\u95ed", null, ((composer7 as ComposerImpl).l(LibraryData.a) as AppTextColors).s, composer7, 48, 4)
                } else {
                    (composer7 as ComposerImpl).Q()
                }
            }
            6 -> {
                val composer8 = p1 as Composer
                val i8 = p2 as Int
                if ((i8 and 3) != 2 || !(composer8 as ComposerImpl).D()) {
                    // Emits the layout node inline, then fills it with a label and its count.
                    val modifier = androidx.compose.foundation.layout.a_2.n(ModifierCompanion.e, 12)
                    // The 12 given to the modifier and the 48 given with the measure policy are
                    // repeated unchanged by index 7.
                    val measurePolicy = MeasurePolicies.a(Arrangement.c, Alignment.n, composer8, 48)
                    val composerImpl = composer8 as ComposerImpl
                    // P is read before b0() runs, so the hash check further down compares against
                    // the value from before this node was started.
                    val compoundKeyHash = composerImpl.P
                    val compositionLocals = composerImpl.n()
                    val materializedModifier = ComposedModifier.c(composer8, modifier)
                    val composeNodeFactory = ComposeNodeSetters.b
                    val composerImpl2 = composer8 as ComposerImpl
                    composerImpl2.b0()
                    // O picks the path: when true, m() is called with the ComposeNodeSetters.b
                    // factory, otherwise k0() is called. The setters that follow run on both
                    // paths.
                    if (composerImpl2.O) {
                        composerImpl2.m(composeNodeFactory)
                    } else {
                        composerImpl2.k0()
                    }
                    // The setters run in a fixed order: measure policy, composition locals,
                    // compound key hash, then the materialized modifier. All of them come before
                    // any child text.
                    ComposeUtils.H(composer8, measurePolicy, ComposeNodeSetters.f)
                    ComposeUtils.H(composer8, compositionLocals, ComposeNodeSetters.e)
                    val setCompositeKeyHash = ComposeNodeSetters.g
                    // The hash setter runs only when O is true or M() no longer equals the hash
                    // captured from P, so an unchanged hash skips it.
                    if (composerImpl.O || composerImpl.M() != compoundKeyHash) {
                        HashCombiner.o(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
                    }
                    ComposeUtils.H(composer8, materializedModifier, ComposeNodeSetters.d)
                    // The label passes ExtendedColors.n in the style slot and 65534 as the last
                    // number. The count text below also passes a color from AppTextColors.a and
                    // uses 65530.
                    Text2.b("\u7d2f\u8ba1\u9080\u8bf7", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.l(LocalExtendedColors.a) as ExtendedColors).n, composer8, 6, 0, 65534)
                    val countStyle = (composerImpl.l(LocalExtendedColors.a) as ExtendedColors).g
                    // The count is the literal "0". Nothing from the arguments or any state feeds
                    // it, so this branch shows 0 on every composition.
                    Text2.b("0", null, (composerImpl.l(LibraryData.a) as AppTextColors).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, countStyle, composer8, 0, 0, 65530)
                    // q(true) ends the sequence opened by b0() above and has to come after both
                    // texts.
                    composerImpl.q(true)
                } else {
                    (composer8 as ComposerImpl).Q()
                }
            }
            7 -> {
                val composer9 = p1 as Composer
                val i9 = p2 as Int
                if ((i9 and 3) != 2 || !(composer9 as ComposerImpl).D()) {
                    // Index 7 repeats index 6 step for step and differs only in the first label
                    // string, so keeping the two layouts alike means editing both.
                    val modifier2 = androidx.compose.foundation.layout.a_2.n(ModifierCompanion.e, 12)
                    val measurePolicy2 = MeasurePolicies.a(Arrangement.c, Alignment.n, composer9, 48)
                    val composerImpl3 = composer9 as ComposerImpl
                    val compoundKeyHash2 = composerImpl3.P
                    val compositionLocals2 = composerImpl3.n()
                    val materializedModifier2 = ComposedModifier.c(composer9, modifier2)
                    val composeNodeFactory2 = ComposeNodeSetters.b
                    val composerImpl4 = composer9 as ComposerImpl
                    composerImpl4.b0()
                    if (composerImpl4.O) {
                        composerImpl4.m(composeNodeFactory2)
                    } else {
                        composerImpl4.k0()
                    }
                    ComposeUtils.H(composer9, measurePolicy2, ComposeNodeSetters.f)
                    ComposeUtils.H(composer9, compositionLocals2, ComposeNodeSetters.e)
                    val setCompositeKeyHash2 = ComposeNodeSetters.g
                    if (composerImpl3.O || composerImpl3.M() != compoundKeyHash2) {
                        HashCombiner.o(compoundKeyHash2, composerImpl3, compoundKeyHash2, setCompositeKeyHash2)
                    }
                    ComposeUtils.H(composer9, materializedModifier2, ComposeNodeSetters.d)
                    Text2.b("\u83b7\u5f97\u5956\u52b1", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl3.l(LocalExtendedColors.a) as ExtendedColors).n, composer9, 6, 0, 65534)
                    val countStyle2 = (composerImpl3.l(LocalExtendedColors.a) as ExtendedColors).g
                    Text2.b("0", null, (composerImpl3.l(LibraryData.a) as AppTextColors).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, countStyle2, composer9, 0, 0, 65530)
                    composerImpl3.q(true)
                } else {
                    (composer9 as ComposerImpl).Q()
                }
            }
            // Only a skipped recomposition is handled here; any other call throws.
            8 -> {
                val composer10 = p1 as Composer
                val i10 = p2 as Int
                if ((i10 and 3) == 2) {
                    val composerImpl10 = composer10 as ComposerImpl
                    if (composerImpl10.D()) {
                        composerImpl10.Q()
                        return Unit
                    }
                }
                throw NullPointerException()
            }
            // Indices 9 to 14 behave exactly like index 8, with the same flag and D() test before
            // returning Unit.
            9 -> {
                val composer11 = p1 as Composer
                val i11 = p2 as Int
                if ((i11 and 3) == 2) {
                    val composerImpl11 = composer11 as ComposerImpl
                    if (composerImpl11.D()) {
                        composerImpl11.Q()
                        return Unit
                    }
                }
                throw NullPointerException()
            }
            10 -> {
                val composer12 = p1 as Composer
                val i12 = p2 as Int
                if ((i12 and 3) == 2) {
                    val composerImpl12 = composer12 as ComposerImpl
                    if (composerImpl12.D()) {
                        composerImpl12.Q()
                        return Unit
                    }
                }
                throw NullPointerException()
            }
            11 -> {
                val composer13 = p1 as Composer
                val i13 = p2 as Int
                if ((i13 and 3) == 2) {
                    val composerImpl13 = composer13 as ComposerImpl
                    if (composerImpl13.D()) {
                        composerImpl13.Q()
                        return Unit
                    }
                }
                throw NullPointerException()
            }
            12 -> {
                val composer14 = p1 as Composer
                val i14 = p2 as Int
                if ((i14 and 3) == 2) {
                    val composerImpl14 = composer14 as ComposerImpl
                    if (composerImpl14.D()) {
                        composerImpl14.Q()
                        return Unit
                    }
                }
                throw NullPointerException()
            }
            13 -> {
                val composer15 = p1 as Composer
                val i15 = p2 as Int
                if ((i15 and 3) == 2) {
                    val composerImpl15 = composer15 as ComposerImpl
                    if (composerImpl15.D()) {
                        composerImpl15.Q()
                        return Unit
                    }
                }
                throw NullPointerException()
            }
            14 -> {
                val composer16 = p1 as Composer
                val i16 = p2 as Int
                if ((i16 and 3) == 2) {
                    val composerImpl16 = composer16 as ComposerImpl
                    if (composerImpl16.D()) {
                        composerImpl16.Q()
                        return Unit
                    }
                }
                throw NullPointerException()
            }
            15 -> {
                val composer17 = p1 as Composer
                // Indices 15 to 18 ignore the Int argument and pass ComposeUtils.M(1) in its
                // place, so the callee's value does not depend on the caller's flag.
                ScreenComponents.Content(composer17, ComposeUtils.M(1))
            }
            16 -> {
                val composer18 = p1 as Composer
                CalendarScreen.NavigationBackButton(composer18, ComposeUtils.M(1))
            }
            17 -> {
                val composer19 = p1 as Composer
                NavigationComponents.AnimatedTopBar(composer19, ComposeUtils.M(1))
            }
            18 -> {
                val composer20 = p1 as Composer
                WelcomeScreen.Divider(composer20, ComposeUtils.M(1))
            }
            19 -> {
                val composer21 = p1 as Composer
                val i17 = p2 as Int
                if ((i17 and 3) != 2 || !(composer21 as ComposerImpl).D()) {
                    // Index 19 takes its color from the q field of AppTextColors. Indices 21 and
                    // 23 draw the same IconCache.k() image with a fixed ColorValue.e and pass 24
                    // through d_2.p.
                    Icon.b(IconCache.k(), "\u8fd4\u56de", null, ((composer21 as ComposerImpl).l(LibraryData.a) as AppTextColors).q, composer21, 48, 4)
                } else {
                    (composer21 as ComposerImpl).Q()
                }
            }
            20 -> {
                val jsonObject = p1 as JSONObject
                val key = p2 as String
                // name is read with getString, so a JSONObject without it throws JSONException.
                // The other four fields use optString and do not throw when absent. The key
                // argument becomes the last ItemModel field unchanged.
                val itemModel = ItemModel(jsonObject.getString("name"), jsonObject.optString("url"), jsonObject.optString("year"), jsonObject.optString("spdxId"), jsonObject.optString("content"), key)
                return itemModel
            }
            21 -> {
                val composer22 = p1 as Composer
                val i18 = p2 as Int
                if ((i18 and 3) != 2 || !(composer22 as ComposerImpl).D()) {
                    // Indices 21 and 23 are identical, as are 22 and 24. Those two use
                    // FavoriteIconCache.m() with 30 instead of 24, and both pairs pass 3504 and 0
                    // where the earlier icon calls pass 48 and 4.
                    Icon.b(IconCache.k(), "\u8fd4\u56de", androidx.compose.foundation.layout.d_2.p(ModifierCompanion.e, 24), ColorValue.e, composer22, 3504, 0)
                } else {
                    (composer22 as ComposerImpl).Q()
                }
            }
            22 -> {
                val composer23 = p1 as Composer
                val i19 = p2 as Int
                if ((i19 and 3) != 2 || !(composer23 as ComposerImpl).D()) {
                    Icon.b(FavoriteIconCache.m(), "\u5173\u95ed", androidx.compose.foundation.layout.d_2.p(ModifierCompanion.e, 30), ColorValue.e, composer23, 3504, 0)
                } else {
                    (composer23 as ComposerImpl).Q()
                }
            }
            23 -> {
                val composer24 = p1 as Composer
                val i20 = p2 as Int
                if ((i20 and 3) != 2 || !(composer24 as ComposerImpl).D()) {
                    Icon.b(IconCache.k(), "\u8fd4\u56de", androidx.compose.foundation.layout.d_2.p(ModifierCompanion.e, 24), ColorValue.e, composer24, 3504, 0)
                } else {
                    (composer24 as ComposerImpl).Q()
                }
            }
            24 -> {
                val composer25 = p1 as Composer
                val i21 = p2 as Int
                if ((i21 and 3) != 2 || !(composer25 as ComposerImpl).D()) {
                    Icon.b(FavoriteIconCache.m(), "\u5173\u95ed", androidx.compose.foundation.layout.d_2.p(ModifierCompanion.e, 30), ColorValue.e, composer25, 3504, 0)
                } else {
                    (composer25 as ComposerImpl).Q()
                }
            }
            25 -> {
                val composer26 = p1 as Composer
                val i22 = p2 as Int
                if ((i22 and 3) != 2 || !(composer26 as ComposerImpl).D()) {
                    // The vector is built only once. The static field is read first, and only a
                    // null value triggers the build, after which the result is stored back so
                    // later compositions and any other reader of that field reuse it.
                    var imageVector: ImageVector? = FavoriteIconCache.KeyboardArrowLeft
                    if (imageVector == null) {
                        // All four size arguments are 24, so the path coordinates below lie in a
                        // 24 by 24 space.
                        val imageVectorBuilder = ImageVectorBuilder("Filled.KeyboardArrowLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val emptyList: List<*> = EmptyPathNodes.a
                        val solidColor = SolidColor(ColorValue.b)
                        val arrayList = ArrayList<Any>(32)
                        // Traced, the outline starts at (15.41, 16.59) and goes to (10.83, 12). It
                        // moves by (4.58, -4.59) to (15.41, 7.41), then to (14, 6), by (-6, 6) to
                        // (8, 12), by (6, 6) to (14, 18), and by (1.41, -1.41) back to the start
                        // before closing.
                        arrayList.add(MoveTo(15.41f, 16.59f))
                        arrayList.add(LineToNode(10.83f, 12.0f))
                        arrayList.add(RelativeLineToNode(4.58f, -4.59f))
                        arrayList.add(LineToNode(14.0f, 6.0f))
                        arrayList.add(RelativeLineToNode(-6.0f, 6.0f))
                        arrayList.add(RelativeLineToNode(6.0f, 6.0f))
                        arrayList.add(RelativeLineToNode(1.41f, -1.41f))
                        arrayList.add(ClosePath.c)
                        // The path list is added with solidColor before b() is called, and b()
                        // produces the ImageVector that gets cached.
                        ImageVectorBuilder.a(imageVectorBuilder, arrayList, 0, solidColor)
                        val imageVectorB = imageVectorBuilder.b()
                        FavoriteIconCache.KeyboardArrowLeft = imageVectorB
                        imageVector = imageVectorB
                    }
                    // Only the image and the StringIds.Lc description vary here. Modifier, color
                    // and the two numbers are passed as they stand.
                    Icon.b(imageVector, StringResources.W(StringIds.Lc, composer26), null, 0L, composer26, 0, 12)
                } else {
                    (composer26 as ComposerImpl).Q()
                }
            }
            26 -> {
                val composer27 = p1 as Composer
                val i23 = p2 as Int
                if ((i23 and 3) != 2 || !(composer27 as ComposerImpl).D()) {
                    // This is the same one-time build as index 25, but the cache is
                    // BannedOperationsScreenKt.KeyboardArrowRight, a field owned by another
                    // screen's file.
                    var imageVector2: ImageVector? = BannedOperationsScreenKt.KeyboardArrowRight
                    if (imageVector2 == null) {
                        val imageVectorBuilder2 = ImageVectorBuilder("Filled.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val emptyList2: List<*> = EmptyPathNodes.a
                        val solidColor2 = SolidColor(ColorValue.b)
                        val arrayList2 = ArrayList<Any>(32)
                        // The outline mirrors the left arrow about x = 12; for example, 24 - 15.41
                        // = 8.59. It visits (13.17, 12), (8.59, 7.41), (10, 6), (16, 12) and (10,
                        // 18) before returning to (8.59, 16.59).
                        arrayList2.add(MoveTo(8.59f, 16.59f))
                        arrayList2.add(LineToNode(13.17f, 12.0f))
                        arrayList2.add(LineToNode(8.59f, 7.41f))
                        arrayList2.add(LineToNode(10.0f, 6.0f))
                        arrayList2.add(RelativeLineToNode(6.0f, 6.0f))
                        arrayList2.add(RelativeLineToNode(-6.0f, 6.0f))
                        arrayList2.add(RelativeLineToNode(-1.41f, -1.41f))
                        arrayList2.add(ClosePath.c)
                        ImageVectorBuilder.a(imageVectorBuilder2, arrayList2, 0, solidColor2)
                        val imageVectorB2 = imageVectorBuilder2.b()
                        BannedOperationsScreenKt.KeyboardArrowRight = imageVectorB2
                        imageVector2 = imageVectorB2
                    }
                    Icon.b(imageVector2, StringResources.W(StringIds.Kc, composer27), null, 0L, composer27, 0, 12)
                } else {
                    (composer27 as ComposerImpl).Q()
                }
            }
            27 -> {
                val composer28 = p1 as Composer
                val i24 = p2 as Int
                if ((i24 and 3) != 2 || !(composer28 as ComposerImpl).D()) {
                    Text2.b(StringResources.W(StringIds.Od, composer28), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer28, 0, 0, 131070)
                } else {
                    (composer28 as ComposerImpl).Q()
                }
            }
            28 -> {
                val composer29 = p1 as Composer
                val i25 = p2 as Int
                if ((i25 and 3) != 2 || !(composer29 as ComposerImpl).D()) {
                    Text2.b(StringResources.W(StringIds.t8, composer29), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer29, 0, 0, 131070)
                } else {
                    (composer29 as ComposerImpl).Q()
                }
            }
            else -> {
                // Any captureIndex above 28 or below 0 lands here and shows the StringIds.e2 text
                // instead of throwing.
                val composer30 = p1 as Composer
                val i26 = p2 as Int
                if ((i26 and 3) != 2 || !(composer30 as ComposerImpl).D()) {
                    Text2.b(StringResources.W(StringIds.e2, composer30), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer30, 0, 0, 131070)
                } else {
                    (composer30 as ComposerImpl).Q()
                }
            }
        }
        // Every branch that does not return or throw earlier reaches this point, including 15 to
        // 18, which never read the second argument.
        return Unit
    }
}
