/*
 * Draws one row of a lazy list, and caseIndex picks which of six list kinds the row belongs to.
 * The kinds are community boards (0), selectable entries (1), filter keys shown as toggle buttons
 * (2), title or action rows (3), manga filter chips (4) and, for any other value, chapter items.
 * Each branch casts the four invoke arguments to a list scope, an item index, the object p3 and a
 * flags integer. It then reads items at that index and casts firstArg, secondArg and thirdArg to
 * the types that branch needs. The constructor arguments are typed Any, so a caseIndex that does
 * not match the argument types fails only as a ClassCastException at the cast. Callbacks are
 * passed to p3.h0 and read back from p3.M(), and a branch builds a new one only when a change
 * check on its inputs is true or the stored value is i1.m_2.a.
 */
package community2

import android.content.Context
import app.dto.CommunityBoardDto
import app.lazy.BrowseComposables
import app.lazy.ValueSupplier
import cafe.adriel.voyager.navigator.Navigator
import categories.CategoryItemContent
import chapter.ChapterModel
import app.screens.ChoiceLambda
import com.google.gson.Gson
import app.ui7.ActionButtonKt
import covers.MangaCovers
import entries.EntryItem
import eu.kanade.tachiyomi.util.system.DisplayNames
import filter.FilterState
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import listitems.ActionItem
import app.lazylist2.Badge
import listitems.LazyListItem
import listitems.TitleItem
import manga.Manga
import selection.SelectionController
import selection.SelectionHolder
import selection.SelectionScreen
import selection.SelectionState
import user.UserData

/**
 * Item content for several lazy lists; [caseIndex] selects which list the items belong to.
 */
class LazyItemRenderer(
    val items: List<Any>,
    val firstArg: Any,
    val secondArg: Any,
    val thirdArg: Any,
    val caseIndex: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Every branch returns Unit. p2 must be a valid index into items, or items[p2] throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val p1 = p1 as androidx.compose.foundation.lazy.a_2
                val p2 = p2 as Int
                val p3 = p3 as i1.r_2
                val p4 = p4 as Int

                // Changed flags for the scope and the index; skip when nothing changed
                var i = p4
                // A flag for p1 is derived only when the low two bits of p4 are zero: 4 if
                // p3.g(p1) is true, else 2. For example, p4 = 0 with a true result gives i = 4.
                if ((p4 and 6) == 0) {
                    i = i or if (p3.g(p1)) 4 else 2
                }
                // Bits 0x30 are handled the same way for p2: 0x20 if p3.e(p2) is true, else 0x10.
                // Continuing the example, i = 4 with a false result becomes 0x14.
                if ((i and 0x30) == 0) {
                    i = i or if (p3.e(p2)) 0x20 else 0x10
                }
                // The mask 0x93 keeps bits 0, 1, 4 and 7. The row is skipped only when the masked
                // value is exactly 0x92 (bits 1, 4 and 7 set, bit 0 clear) and p3.D() is true.
                // With i = 0x12 the masked value is 0x12, so the row is still drawn.
                if ((i and 0x93) == 0x92 && p3.D()) {
                    p3.Q()
                } else {
                    // The cast requires every element of items to be a CommunityBoardDto while
                    // caseIndex is 0.
                    val item = items[p2]
                    val p = item as CommunityBoardDto
                    // Each p3.b0() below is matched by a later p3.q(true), and each p3.X call by a
                    // p3.q(false). The calls at the end of this branch close them innermost first.
                    p3.X(552752433)

                    val modifier = u1.n_2.e
                    val borderColor = androidx.compose.foundation.layout.d_2.d(modifier, 1f)
                    val alignment = h0.a0_2.a(h0.p_2.c, u1.b_2.m, p3, 0)
                    val p23 = p3.P
                    val compositionContext = p3.n()
                    val modifier1 = u1.a_2.c(p3, borderColor)
                    val node = t2.k.b
                    p3.b0()
                    if (p3.O) {
                        p3.m(node)
                    } else {
                        p3.k0()
                    }
                    val method = t2.k.f
                    i1.e_2.H(p3, alignment, method)
                    val method2 = t2.k.e
                    i1.e_2.H(p3, compositionContext, method2)
                    val method3 = t2.k.g
                    // Intrinsics.areEqual compares with equals, so a stored boxed Integer with the
                    // same value as p23 counts as unchanged and v.a_2.o is skipped unless p3.O is
                    // set.
                    if (p3.O || !Intrinsics.areEqual(p3.M(), Integer.valueOf(p23))) {
                        v.a_2.o(p23, p3, p23, method3)
                    }
                    val method4 = t2.k.d
                    i1.e_2.H(p3, modifier1, method4)
                    // Only the first row (p2 == 0) gets a ListDivider above its content. The other
                    // path still makes its own p3.X and p3.q(false) pair with a different number,
                    // so both paths stay balanced.
                    if (p2 == 0) {
                        p3.X(-20250036)
                        ListDivider.show(null, p3, 0)
                        p3.q(false)
                    } else {
                        p3.X(-20177000)
                        p3.q(false)
                    }
                    val modifier2 = androidx.compose.foundation.layout.a_2.p(modifier, AccountSettingsViewModel.padding, 0.0f, 2)
                    val alignment2 = h0.u_2.e(u1.b_2.a, false)
                    val p26 = p3.P
                    val compositionContext2 = p3.n()
                    val modifier3 = u1.a_2.c(p3, modifier2)
                    p3.b0()
                    if (p3.O) {
                        p3.m(node)
                    } else {
                        p3.k0()
                    }
                    i1.e_2.H(p3, alignment2, method)
                    i1.e_2.H(p3, compositionContext2, method2)
                    if (p3.O || !Intrinsics.areEqual(p3.M(), Integer.valueOf(p26))) {
                        v.a_2.o(p26, p3, p26, method3)
                    }
                    i1.e_2.H(p3, modifier3, method4)
                    val p2a = AccountSettingsState
                    // firstArg must hold a value that is a UserData, and isStaff is read from it
                    // each time this row is drawn.
                    val currentUser1 = firstArg as i1.f3_2
                    val isStaff = (currentUser1.value as UserData).isStaff
                    // The change checks on the board, the user state, the navigator and the Gson
                    // instance are OR'ed together, so a change in any one of them rebuilds the
                    // click handler.
                    val s1 = p3.i(p) or p3.g(currentUser1)

                    val navigator1 = secondArg as Navigator
                    val s2 = s1 or p3.i(navigator1)

                    val gson = thirdArg as Gson
                    val changed = s2 or p3.i(gson)

                    var onClick = p3.M()
                    val isChanged = changed || onClick == i1.m_2.a
                    if (isChanged) {
                        val func = OpenBoardItemAction(p, navigator1, currentUser1, gson)
                        p3.h0(func)
                        onClick = func
                    }

                    // The second handler depends only on the board and the navigator, so a change
                    // in the user state or the Gson instance does not rebuild it.
                    val s3 = p3.i(p) or p3.i(navigator1)
                    var onDelete = p3.M()
                    val isChanged2 = s3 || onDelete == i1.m_2.a
                    if (isChanged2) {
                        val deleteFunc = MyViewModel4(0, p, navigator1)
                        p3.h0(deleteFunc)
                        onDelete = deleteFunc
                    }

                    BoardListItem.render(
                        p,
                        isStaff,
                        onClick as Function0<Unit>,
                        onDelete as Function0<Unit>,
                        p3,
                        0
                    )
                    // The first p3.q(true) closes the inner node and the second closes the outer
                    // one. Because a ListDivider is placed between them, every row, the first
                    // included, ends with a divider.
                    p3.q(true)
                    ListDivider.show(null, p3, 0)
                    p3.q(true)
                    p3.q(false)

                }
                return Unit
            }
            1 -> {
                val p1 = p1 as androidx.compose.foundation.lazy.a_2
                val p2 = p2 as Int
                val p3 = p3 as i1.r_2
                val p4 = p4 as Int
                var i = p4
                if ((p4 and 6) == 0) {
                    i = i or if (p3.g(p1)) 4 else 2
                }
                if ((i and 0x30) == 0) {
                    i = i or if (p3.e(p2)) 0x20 else 0x10
                }
                if ((i and 0x93) == 0x92 && p3.D()) {
                    p3.Q()
                } else {
                    val p22 = items[p2] as EntryItem
                    p3.X(1673425622)

                    val entry = p22.entry
                    // secondArg is cast through SelectionHolder to SelectionState, and the entry
                    // counts as selected when its id is in the selected set.
                    val isSelected = ((secondArg as SelectionHolder) as SelectionState).selected.contains(entry.id)
                    val selectController = thirdArg as SelectionController
                    // The toggle callback is rebuilt only when the change check on
                    // selectController or on the item is true, or nothing usable was stored.
                    val s3 = p3.i(selectController) or p3.i(p22)

                    var bMake = p3.M()
                    val isChanged = s3 || bMake == i1.m_2.a
                    if (isChanged) {
                        val func = MyViewModel4(14, selectController, p22)
                        p3.h0(func)
                        bMake = func
                    }
                    val value = p22.value
                    SelectionScreen.drawItemStatic(firstArg as SelectionScreen, entry, value, isSelected, bMake as Function0<Unit>, p3, 0)
                    p3.q(false)
                }
                return Unit
            }
            2 -> {
                val p2a = p1 as androidx.compose.foundation.lazy.a_2
                val p2 = p2 as Int
                val p3 = p3 as i1.r_2
                val p4 = p4 as Int
                var i = p4
                if ((p4 and 6) == 0) {
                    i = i or if (p3.g(p2a)) 4 else 2
                }
                if ((i and 0x30) == 0) {
                    i = i or if (p3.e(p2)) 0x20 else 0x10
                }
                if ((i and 0x93) == 0x92 && p3.D()) {
                    p3.Q()
                } else {
                    val key = items[p2] as String
                    p3.X(1178230884)

                    val modifier = androidx.compose.foundation.lazy.a_2.b(p2a, 7)
                    val p1 = firstArg as Context
                    // The button label comes from DisplayNames.forKey with firstArg as the
                    // Context. The button shows as checked when the key is in the FilterState
                    // selected set.
                    val k = DisplayNames.forKey(p1, key)
                    val contains = (secondArg as FilterState).selected.contains(key)
                    val p23 = thirdArg as Function1<*, *>
                    // Both inputs go through p3.g here, so the ChoiceLambda that wraps thirdArg
                    // and the key is rebuilt when either check is true.
                    val s = p3.g(p23) or p3.g(key)
                    var bMake = p3.M()
                    val isChanged = s || bMake == i1.m_2.a
                    if (isChanged) {
                        val func = ChoiceLambda(5, p23, key)
                        p3.h0(func)
                        bMake = func
                    }
                    ActionButtonKt.ActionButton(modifier, k, null, null, contains, bMake as Function1<Boolean, Unit>, p3, 0, 12)
                    p3.q(false)
                }
                return Unit
            }
            3 -> {
                val p1 = p1 as androidx.compose.foundation.lazy.a_2
                val p2 = p2 as Int
                val p3 = p3 as i1.r_2
                val p4 = p4 as Int
                var i = p4
                if ((p4 and 6) == 0) {
                    i = i or if (p3.g(p1)) 4 else 2
                }
                if ((i and 0x30) == 0) {
                    i = i or if (p3.e(p2)) 0x20 else 0x10
                }
                if ((i and 0x93) == 0x92 && p3.D()) {
                    p3.Q()
                } else {
                    val item = items[p2] as LazyListItem
                    p3.X(-926085461)

                    // TitleItem and ActionItem are the only kinds of LazyListItem this branch
                    // draws, and anything else reaches the throw below.
                    if (item is TitleItem) {
                        p3.X(-926027647)

                        val modifier = androidx.compose.foundation.lazy.a_2.b(p1, 7)
                        val titleItem = item as TitleItem
                        Badge.TitleRow(titleItem.title, modifier, p3, 0)
                        p3.q(false)
                    } else {
                        if (!(item is ActionItem)) {
                            // The exception comes from l5.p1_2.t and is thrown, so no row is drawn
                            // for any other item type.
                            throw l5.p1_2.t(p3, 662862936, false)
                        }
                        p3.X(-925849428)

                        val modifier2 = androidx.compose.foundation.lazy.a_2.b(p1, 7)
                        val actionItem = item as ActionItem
                        val onFirst = secondArg as Function1<String, Unit>
                        val onSecond = thirdArg as Function1<Int, Unit>
                        // firstArg, secondArg and thirdArg become the three callbacks of
                        // ActionRow. They are typed with (String, Int), with String and with Int.
                        Badge.ActionRow(actionItem.entry, firstArg as Function2<String, Int, Unit>, onFirst, onSecond, modifier2, p3, 0)
                        p3.q(false)
                    }
                    p3.q(false)
                }
                return Unit
            }
            4 -> {
                val p1 = p1 as androidx.compose.foundation.lazy.a_2
                val p2 = p2 as Int
                val p3 = p3 as i1.r_2
                val p4 = p4 as Int
                var i = p4
                if ((p4 and 6) == 0) {
                    i = i or if (p3.g(p1)) 4 else 2
                }
                if ((i and 0x30) == 0) {
                    i = i or if (p3.e(p2)) 0x20 else 0x10
                }
                if ((i and 0x93) == 0x92 && p3.D()) {
                    p3.Q()
                } else {
                    val item = items[p2] as Manga
                    p3.X(1226870317)

                    // firstArg is invoked with the item, p3 and 0 and returns a state. The title,
                    // the cover and the checked flag are all read from that state's value, not
                    // from the list item.
                    val p10 = firstArg as Function3<Manga, i1.n_2, Int, i1.f3_2>
                    val mangaState = p10.invoke(item, p3, 0)
                    val stringValue = (mangaState.value as Manga).title
                    val coverPainter = MangaCovers.toCover(mangaState.value as Manga)
                    val value = (mangaState.value as Manga).checked
                    val p7 = secondArg as Function1<*, *>
                    val s = p3.g(p7) or p3.g(mangaState)
                    var bMake = p3.M()
                    val isChanged = s || bMake == i1.m_2.a
                    if (isChanged) {
                        // Both handlers wrap the state rather than the item. Index 0 wraps
                        // secondArg and index 1 wraps thirdArg, and each is rebuilt only when its
                        // own function or the state reports a change.
                        val m4 = ValueSupplier(p7, mangaState, 0)
                        p3.h0(m4)
                        bMake = m4
                    }
                    val p9 = thirdArg as Function1<*, *>
                    val s2 = p3.g(p9) or p3.g(mangaState)
                    var bMake2 = p3.M()
                    val isChanged2 = s2 || bMake2 == i1.m_2.a
                    if (isChanged2) {
                        val m52 = ValueSupplier(p9, mangaState, 1)
                        p3.h0(m52)
                        bMake2 = m52
                    }
                    BrowseComposables.SourceFilterChip(stringValue, coverPainter, value, bMake as Function0<Unit>, bMake2 as Function0<Unit>, p3, 0)
                    p3.q(false)
                }
                return Unit
            }
            else -> {
                val p1 = p1 as androidx.compose.foundation.lazy.a_2
                val p2 = p2 as Int
                val p3 = p3 as i1.r_2
                val p4 = p4 as Int
                var i = p4
                if ((p4 and 6) == 0) {
                    i = i or if (p3.g(p1)) 4 else 2
                }
                if ((i and 0x30) == 0) {
                    i = i or if (p3.e(p2)) 0x20 else 0x10
                }
                if ((i and 0x93) == 0x92 && p3.D()) {
                    p3.Q()
                } else {
                    val item = items[p2] as ChapterModel
                    p3.X(929747165)

                    // The key text passed on below is built by l5.p1_2.i from item.id and
                    // "category-".
                    val concatStrings = l5.p1_2.i(item.id, "category-")
                    // The row body is a CategoryItemContent over the scope, the item and the
                    // callbacks from secondArg and thirdArg, wrapped by q1.n_2.c with a fixed
                    // number.
                    val composableLambdaC = q1.n_2.c(
                        -651010433,
                        p3,
                        CategoryItemContent(p1, item, secondArg as Function1<*, *>, thirdArg as Function1<*, *>)
                    )
                    // The last argument keeps only the 0xe bits of i and adds 0x180000. For
                    // example, i = 0x16 gives 0x6, which becomes 0x180006.
                    b1.c_2.k(p1, firstArg as hn.h0_2, concatStrings, null, false, null, composableLambdaC, p3, (i and 0xe) or 0x180000)
                    p3.q(false)
                }
                return Unit
            }
        }
    }
}
