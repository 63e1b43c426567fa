/*
 * Dispatches a two-argument call on kind, with payload and extra fixed when the object is built
 * and p1 and p2 supplied on each call. Most branches cast p1 to the composer, cast payload and
 * extra to the types their callee expects, and make one call. Depending on the branch, p2 is
 * ignored, forwarded, or tested before the body runs. Branch 16 alone treats p1 and p2 as lists
 * and returns the filtering result. Any mismatched cast throws, so whoever builds a SwitchLambda
 * must pair each kind with a matching payload and extra.
 */
package app.screens

import android.content.Context
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import community2.ActionButtonsKt
import app.dto.CommunityReplyDto
import community2.CommunityThreadDetailScreen
import community2.MangaComposables
import app.dto.LinkedMangaDto
import app.dto.CommunityReplyInboxItem
import app.dto.InboxCategory
import app.board.BoardScreenModel
import app.comment.CommentUiModel
import app.chapter.ChapterPanel
import app.screen.ScreenStateHolder
import app.filter.ScreenState
import app.screen.FilterLambda
import app.cache.ui.CacheScreenKt
import app.cache.ui.CacheItem
import app.actions.ActionLambda
import app.ui2.AppBarComponents
import app.ui2.StateLambda
import app.model.Version
import app.notify.ErrorLambda
import app.profile2.ProfileComponents
import app.profile2.SaveState
import app.viewer.ViewerComponentsKt
import app.style.IconStyle
import app.icons.IconImageKt
import app.screen.CategoryScreen
import app.manga.ui.ButtonLambda
import app.feature.modules.Brush
import app.tracker.adapter.DelegatingAdapter
import account.forgotpassword.AuthScreens
import account.forgotpassword.AuthState
import app.gift.GiftRecordsScreen
import app.navigation.ErrorMessagesKt
import app.comments.UserScreen
import app.ui.ThemeMode
import app.ui.AccentTheme
import kotlinx.coroutines.CoroutineScope

/**
 * Merged lambda dispatching on [kind]; each branch is one former lambda body.
 */
class SwitchLambda(
    val kind: Int,
    val payload: Any?,
    val extra: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Secondary form that takes payload and extra first and kind last. flags is accepted but not
     * stored.
     */
    constructor(payload: Any?, extra: Any?, flags: Int, kind: Int) : this(kind, payload, extra)
    /**
     * Always produces kind 3, keeping onClick as payload and modifier as extra, which is the order
     * in which branch 3 casts them back. flags is dropped.
     */
    constructor(modifier: u1.q_2, onClick: () -> Unit, flags: Int) : this(3, onClick, modifier)

    /**
     * Returns Unit except in branches 8, 10, 16, 19, 24 and 27, which return whatever their callee
     * returns. Any kind without an explicit branch falls through to the final branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = p1 as i1.n_2
                // Branches that compute flags with i1.e_2.M ignore p2 altogether. The argument to
                // M is 1 in most of them, 7 in branches 3, 18 and 22, and 9 in branch 9.
                val flags = i1.e_2.M(1)
                // payload must be a ChapterListController, the same type BlinkCoroutine and
                // ResetStateCoroutine act on, and extra must be a u1.q_2.
                ViewerComponents.showHostState(
                    payload as ChapterListController,
                    extra as u1.q_2,
                    composer, flags
                )
                Unit
            }

            1 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(1)
                // Branches 1 and 2 mirror each other for ThemeMode and AccentTheme, the same two
                // types SelectionHandler splits on kind.
                ThemePickerKt.ThemeChoice(
                    payload as ThemeMode,
                    extra as (ThemeMode) -> Unit,
                    composer, flags
                )
                Unit
            }

            2 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(1)
                DefaultSource.AccentChoice(
                    payload as AccentTheme, extra as (AccentTheme) -> Unit,
                    composer, flags
                )
                Unit
            }

            3 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(7)
                // extra is the modifier and payload is the click callback, matching how the
                // three-argument constructor stores them.
                ActionButtonsKt.showActionButtons(
                    extra as u1.q_2,
                    payload as () -> Unit, composer, flags
                )
                Unit
            }

            4 -> {
                val composer = p1 as i1.n_2
                // The body is skipped, with only Q() called, exactly when p2's low two bits equal
                // 2 and D() returns true. Example: p2 = 6 is binary 110, whose low bits give 2, so
                // D() decides; p2 = 1 gives 1, so the body always runs. Branches 12, 14, 20, 25,
                // 26 and the final branch use the same test.
                if (((p2 as Int) and 3) != 2 || !(composer as i1.r_2).D()) {
                    val modifierCompanion = u1.n_2.e
                    val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                    val measurePolicy = h0.u_2.e(u1.b_2.e, false)
                    val impl = composer as i1.r_2
                    val compositeKeyHash = impl.P
                    val localMap = impl.n()
                    val materialized = u1.a_2.c(composer, fillMaxSize)
                    val factory = t2.k.b
                    // From b0() to the closing q(true), the calls run in a fixed order: m(factory)
                    // when O is true or k0() otherwise, then H with t2.k.f and t2.k.e, then the
                    // hash check, then H with t2.k.d. Branch 25 repeats the same order.
                    impl.b0()
                    if (impl.O) {
                        impl.m(factory)
                    } else {
                        impl.k0()
                    }
                    i1.e_2.H(composer, measurePolicy, t2.k.f)
                    i1.e_2.H(composer, localMap, t2.k.e)
                    val setHash = t2.k.g
                    // v.a_2.o is called only when O is true or when M() returns something other
                    // than compositeKeyHash, which was read from P before b0().
                    if (impl.O || impl.M() != compositeKeyHash) {
                        v.a_2.o(compositeKeyHash, impl, compositeKeyHash, setHash)
                    }
                    i1.e_2.H(composer, materialized, t2.k.d)
                    // payload must be a String. Only the empty string takes the placeholder path,
                    // so a blank string such as a single space still goes to AsyncImage.
                    val url = payload as String
                    // Placeholder icon when there is no image address, otherwise the loaded image
                    if (url.length == 0) {
                        // Each path is bracketed by X with its own constant and by q(false), both
                        // nested inside the outer q(true).
                        impl.X(-29380249)
                        val icon = a.b_2.j()
                        val iconModifier = androidx.compose.foundation.layout.d_2.p(modifierCompanion, 26)
                        e1.c7_2.b(
                            icon, null, iconModifier,
                            (impl.l(e1.y2_2.a) as e1.w2_2).d,
                            composer, 432, 0
                        )
                        impl.q(false)
                    } else {
                        impl.X(-29125088)
                        // extra must be a Context to build the Coil request. crossfade(true) turns
                        // on Coil's fade-in when the image arrives.
                        val builder = ImageRequest.Builder(extra as Context)
                        builder.data(url)
                        builder.crossfade(true)
                        AsyncImage(
                            builder.build(), null, x4.a_2.h(fillMaxSize, o0.g_2.a),
                            contentScale = r2.j.a
                        )
                        impl.q(false)
                    }
                    impl.q(true)
                } else {
                    (composer as i1.r_2).Q()
                }
                Unit
            }

            5 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(1)
                // u1.n_2.e, the value branch 4 stores as modifierCompanion, is passed as a fixed
                // third argument rather than coming from payload or extra.
                CommunityReplyDto.LinkedMangaItem(
                    payload as LinkedMangaDto,
                    extra as () -> Unit, u1.n_2.e, composer, flags
                )
                Unit
            }

            6 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(1)
                MangaComposables.InboxItemRow(
                    payload as CommunityReplyInboxItem,
                    extra as () -> Unit, composer, flags
                )
                Unit
            }

            7 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(1)
                MangaComposables.InboxCategoryChip(
                    payload as InboxCategory, extra as (InboxCategory) -> Unit,
                    composer, flags
                )
                Unit
            }

            8 -> {
                val composer = p1 as i1.n_2
                // p2 is forwarded unchanged as the last argument, and the callee's result becomes
                // the return value. Branches 10, 19, 24 and 27 follow the same pattern.
                CommunityThreadDetailScreen.threadDetailContent(
                    payload as BoardScreenModel,
                    extra as i1.e1_2, composer, p2 as Int
                )
            }

            9 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(9)
                MangaComposables.CommentItem(
                    payload as CommentUiModel,
                    extra as (CommentUiModel) -> Unit, composer, flags
                )
                Unit
            }

            10 -> {
                val composer = p1 as i1.n_2
                val changed = p2 as Int
                val holder = extra as ScreenStateHolder
                // payload is cast to i1.e1_2 and extra to ScreenStateHolder, the reverse of
                // branches 16 and 19, where the holder is the payload.
                ChapterPanel.content(
                    payload as i1.e1_2,
                    holder, composer, changed
                )
            }

            11 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(1)
                CacheScreenKt.CacheItemRow(
                    payload as CacheItem, extra as () -> Unit,
                    composer, flags
                )
                Unit
            }

            12 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) != 2 || !(composer as i1.r_2).D()) {
                    val impl = composer as i1.r_2
                    val callback = payload as () -> Unit
                    // A new ActionLambda is built only when g(callback) returns true or M()
                    // returns i1.m_2.a; the new value is passed to h0. Otherwise, the result of
                    // M() is reused. extra is cast to z1.p_2 only on the rebuild path, so a wrong
                    // extra throws only then.
                    val invalid = impl.g(callback)
                    var value = impl.M()
                    if (invalid || value === i1.m_2.a) {
                        value = ActionLambda(18, callback, extra as z1.p_2)
                        impl.h0(value)
                    }
                    // The chosen lambda is the first argument, paired with
                    // AppBarComponents.buttonContent; every other argument is a fixed value.
                    e1.ca_2.n(
                        value as () -> Unit, null, false,
                        null, AppBarComponents.buttonContent, impl, 196608, 30
                    )
                } else {
                    (composer as i1.r_2).Q()
                }
                Unit
            }

            13 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(1)
                AppBarComponents.VersionInfo(
                    payload as Version, extra as () -> Unit,
                    composer, flags
                )
                Unit
            }

            14 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) != 2 || !(composer as i1.r_2).D()) {
                    // The text comes from extra, and the s field comes from payload, which must be
                    // an e1.w2_2. Branch 25 reads the same s field from the e1.y2_2.a value.
                    val size = ma.b_2.D(14)
                    val cs = payload as e1.w2_2
                    e1.ue_2.b(
                        extra as String, null, cs.s, size, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                        null, null, composer, 3072, 3072, 122866
                    )
                } else {
                    (composer as i1.r_2).Q()
                }
                Unit
            }

            15 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(1)
                ErrorLambda.ErrorContent(
                    payload as Throwable, extra as () -> Unit,
                    composer, flags
                )
                Unit
            }

            16 -> {
                val first = p1 as List<*>
                val second = p2 as List<*>
                // Either argument being null or not a List throws at the cast. Elements are not
                // checked here, because the casts are to List<*>.
                FilterLambda.applyFilters(
                    payload as ScreenStateHolder,
                    extra as ScreenState, first,
                    second
                )
            }

            17 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(1)
                ProfileComponents.SaveStateSection(
                    payload as SaveState, extra as () -> Unit,
                    composer, flags
                )
                Unit
            }

            18 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(7)
                // payload here is a co.b_2, the same type branch 20 passes to x6.h0_2.d.
                ViewerComponentsKt.ViewerIcon(
                    payload as co.b_2, extra as IconStyle,
                    composer, flags
                )
                Unit
            }

            19 -> {
                val composer = p1 as i1.n_2
                CategoryScreen.CategoryContent(
                    payload as ScreenStateHolder,
                    extra as i1.f3_2, composer, p2 as Int
                )
            }

            20 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) != 2 || !(composer as i1.r_2).D()) {
                    val resource = payload as co.b_2
                    // extra is called with the same resource, and its result is cast to Int?, so
                    // it may return null, but any non-Int result throws. p2 is not forwarded; the
                    // callee gets 0 and 0.
                    IconImageKt.IconImage(
                        x6.h0_2.d(resource, composer),
                        (extra as Function1<Any?, Any?>).invoke(resource) as Int?,
                        composer, 0, 0
                    )
                } else {
                    (composer as i1.r_2).Q()
                }
                Unit
            }

            21 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(1)
                ButtonLambda.MangaButton(
                    payload as Brush, extra as () -> Unit,
                    composer, flags
                )
                Unit
            }

            22 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(7)
                val content = extra as q1.m_2
                (payload as DelegatingAdapter).Content(
                    content,
                    composer, flags
                )
                Unit
            }

            23 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(1)
                AuthScreens.AuthForm(
                    payload as AuthState,
                    extra as (AuthState) -> Unit, composer, flags
                )
                Unit
            }

            24 -> {
                val composer = p1 as i1.n_2
                // extra must be a CoroutineScope. As in branch 8, p2 is forwarded and the callee's
                // result is returned.
                GiftRecordsScreen.RecordsContent(
                    payload as l0.g0_2,
                    extra as CoroutineScope, composer, p2 as Int
                )
            }

            25 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) != 2 || !(composer as i1.r_2).D()) {
                    val sheet = payload as e1.f1_2
                    // currentValue and targetValue are read only for their ordinals, which,
                    // together with g(insets), decide whether a new o3.e_2 is built.
                    val currentValue = sheet.a.a()
                    val sheetState = sheet.a
                    val targetValue = sheetState.b.h.value as e1.hb_2
                    val impl = composer as i1.r_2
                    val insets = extra as h0.z1_2
                    val insetsChanged = impl.g(insets)
                    // Kotlin's or on Booleans does not short-circuit, so both e calls and g run on
                    // every pass, even when an earlier one is already true.
                    val invalid = impl.e(currentValue.ordinal) or insetsChanged or impl.e(targetValue.ordinal)
                    var value = impl.M()
                    if (invalid || value === i1.m_2.a) {
                        val expanded = e1.hb_2.Expanded
                        // Top inset only while the sheet is, or is heading to, expanded
                        val topPadding =
                            if (sheetState.a() != expanded && sheetState.b.h.value as e1.hb_2 != expanded) 0f else insets.d()
                        // Example: with a() not Expanded and h.value Expanded, the condition is
                        // false, so topPadding is insets.d(). It is 0f only when neither value is
                        // Expanded.
                        value = o3.e_2(topPadding)
                        impl.h0(value)
                    }
                    // top is the e field of the reused or newly built o3.e_2 and is the only
                    // non-zero padding passed, in the second slot.
                    val top = (value as o3.e_2).e
                    val columnModifier = androidx.compose.foundation.layout.a_2.r(
                        androidx.compose.foundation.layout.d_2.d(u1.n_2.e, 1.0f),
                        0.0f, top, 0.0f, 0.0f, 13
                    )
                    val alignment = u1.b_2.n
                    // The column repeats branch 4's call order, here with impl as the composer, a
                    // measure policy from h0.a0_2.a, and the padded modifier built above.
                    val measurePolicy = h0.a0_2.a(h0.p_2.c, alignment, impl, 48)
                    val compositeKeyHash = impl.P
                    val localMap = impl.n()
                    val materialized = u1.a_2.c(impl, columnModifier)
                    val factory = t2.k.b
                    impl.b0()
                    if (impl.O) {
                        impl.m(factory)
                    } else {
                        impl.k0()
                    }
                    i1.e_2.H(impl, measurePolicy, t2.k.f)
                    i1.e_2.H(impl, localMap, t2.k.e)
                    val setHash = t2.k.g
                    if (impl.O || impl.M() != compositeKeyHash) {
                        v.a_2.o(compositeKeyHash, impl, compositeKeyHash, setHash)
                    }
                    i1.e_2.H(impl, materialized, t2.k.d)
                    e1.n0_2.a.a(null, 0.0f, 0.0f, null, 0L, impl, 196608)
                    val titleStyle = (impl.l(e1.rf_2.a) as e1.qf_2).i
                    // The fixed title string takes s from the e1.y2_2.a value and its style from
                    // the i field of the e1.rf_2.a value. It is drawn after e1.n0_2.a.a.
                    e1.ue_2.b(
                        "章节列表", null, (impl.l(e1.y2_2.a) as e1.w2_2).s, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, titleStyle, impl, 6, 0, 65530
                    )
                    impl.q(true)
                } else {
                    (composer as i1.r_2).Q()
                }
                Unit
            }

            26 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) != 2 || !(composer as i1.r_2).D()) {
                    // ErrorMessagesKt.content gets a literal 0 rather than p2. payload must be a
                    // v.i_2 and extra must be a Screen.
                    ErrorMessagesKt.content.invoke(
                        payload as v.i_2,
                        extra as Screen, composer, 0
                    )
                } else {
                    (composer as i1.r_2).Q()
                }
                Unit
            }

            27 -> {
                val composer = p1 as i1.n_2
                val changed = p2 as Int
                val navigator = extra as Navigator
                // p2 goes straight through as changed, with extra as the Navigator and payload as
                // the i1.e1_2 state. The callee's result is returned.
                UserScreen.UserContent(
                    payload as i1.e1_2,
                    navigator, composer, changed
                )
            }

            else -> {
                // Reached for every kind not listed above, including negative values and anything
                // above 27.
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) != 2 || !(composer as i1.r_2).D()) {
                    val impl = composer as i1.r_2
                    var value = impl.M()
                    val empty = i1.m_2.a
                    val showChapterList = extra as i1.e1_2
                    // Unlike branch 12, this test does not look at extra, so a StateLambda is
                    // built only when M() returns i1.m_2.a. A different showChapterList on a later
                    // call does not by itself cause a new one.
                    if (value === empty) {
                        value = StateLambda(showChapterList, 23)
                        impl.h0(value)
                    }
                    // showChapterList.value must be a Boolean. payload is the (Boolean) -> Unit
                    // passed next to the stored toggle lambda, while null and 48 are fixed
                    // arguments.
                    AppBarComponents.ChapterListToggle(
                        showChapterList.value as Boolean, value as () -> Unit, payload as (Boolean) -> Unit, null,
                        impl, 48
                    )
                } else {
                    (composer as i1.r_2).Q()
                }
                Unit
            }
        }
    }
}
