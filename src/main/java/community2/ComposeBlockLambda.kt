/*
 * Bundles five composable bodies behind one Function2 type. Each secondary constructor fixes a
 * kind from 0 to 4 and spreads its arguments over the generic slots first to fourth and the two
 * booleans, and invoke later casts those slots back to the types that kind expects. Kinds 1, 3 and
 * 4 forward straight to Pickers.ChoiceList, ScreenParts.StatusRow and InfoCards.InfoCard. Kinds 0
 * and 2 build a box holding a menu button and a dropdown, both driven by one Boolean state holder.
 * An instance must come from the constructor matching its kind, or the casts in invoke throw.
 */
package community2

import cards.InfoCards
import common.ScreenParts
import components.StateAction
import app.lambdas.ca_2
import i1.e1_2
import icons.FlagIcon
import menus.MenuToggle
import models.ItemModel
import pickers.Pickers
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Composable bodies sharing one class; [kind] selects the body that [invoke] runs.
 */
class ComposeBlockLambda private constructor(
    val kind: Int,
    val first: Any?,
    val flag: Boolean,
    val otherFlag: Boolean,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : Function2<Any?, Any?, Unit> {

    /**
     * Kind 4, for InfoCard: icon goes to first, title to second, subtitle to third and onClick to
     * fourth, matching the casts in the else branch of invoke.
     */
    constructor(
        icon: h2.f_2?,
        title: String?,
        subtitle: String?,
        flag: Boolean,
        otherFlag: Boolean,
        onClick: Function0<Unit>?,
        changed: Int
    ) : this(4, icon, flag, otherFlag, title, subtitle, onClick)

    /**
     * Kind 1: items go to first, modifier to second, onDismiss to third and onSelect to fourth.
     * invoke hands them to ChoiceList as items, onSelect, onDismiss, modifier, so the slot order
     * differs from the parameter order.
     */
    constructor(
        items: List<*>?,
        flag: Boolean,
        otherFlag: Boolean,
        onSelect: Function1<*, *>?,
        onDismiss: Function0<Unit>?,
        modifier: u1.q_2?,
        changed: Int
    ) : this(1, items, flag, otherFlag, modifier, onDismiss, onSelect)

    /**
     * Kind 0: state goes to first, title to second, itemContent to third and onSelect to fourth.
     * flag decides whether the menu is drawn at all, and otherFlag is the value given to FlagIcon
     * and DropdownContent.
     */
    constructor(
        flag: Boolean,
        state: e1_2<Boolean>?,
        otherFlag: Boolean,
        itemContent: Function2<*, *, *>?,
        title: String?,
        onSelect: Function1<*, *>?
    ) : this(0, state, flag, otherFlag, title, itemContent, onSelect)

    /**
     * Kind 3: count goes to first, onSecondClick to second, onFirstClick to third and modifier to
     * fourth. StatusRow reads third before second, so onFirstClick is still passed ahead of
     * onSecondClick.
     */
    constructor(
        flag: Boolean,
        count: Int?,
        otherFlag: Boolean,
        onFirstClick: Function0<Unit>?,
        onSecondClick: Function0<Unit>?,
        modifier: u1.n_2?,
        changed: Int
    ) : this(3, count, flag, otherFlag, onSecondClick, onFirstClick, modifier)

    /**
     * Kind 2 is kind 0 with the flags swapped. otherFlag decides whether the menu is drawn, and
     * flag goes to FlagIcon and DropdownContent. The ItemModel sits in second where kind 0 keeps a
     * title.
     */
    constructor(
        flag: Boolean,
        otherFlag: Boolean,
        state: e1_2<Boolean>?,
        itemContent: Function2<*, *, *>?,
        model: ItemModel?,
        onSelect: Function1<*, *>?
    ) : this(2, state, flag, otherFlag, model, itemContent, onSelect)

    /**
     * p1 is always cast to the composer. Only kinds 0 and 2 read p2. The other kinds ignore it and
     * pass a fixed number through i1.e_2.M instead.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as i1.n_2

                // When the low two bits of p2 equal 2 and D() returns true, only Q() runs and
                // nothing is drawn. For example, p2 = 6 gives 6 and 3 = 2 and may skip, while p2 =
                // 7 gives 3 and always draws.
                if ((p2 as Int and 3) == 2 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else if (flag) {
                    val composerImpl = composer as i1.r_2
                    // The drawing branch passes 615028501 to X and the empty branch below passes
                    // 616470962; each branch later closes with its own q calls.
                    composerImpl.X(615028501)

                    // Box node holding the menu button and its dropdown
                    val modifier = u1.n_2.e
                    val measurePolicy = h0.u_2.e(u1.b_2.a, false)
                    val keyHash = composerImpl.P
                    val locals = composerImpl.n()
                    val materialized = u1.a_2.c(composerImpl, modifier)
                    val nodeFactory = t2.k.b
                    composerImpl.b0()
                    // O picks between m(nodeFactory) and k0(). The same O also forces the keyHash
                    // write a few steps later.
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composerImpl, measurePolicy, t2.k.f)
                    i1.e_2.H(composerImpl, locals, t2.k.e)
                    val setKeyHash = t2.k.g
                    // keyHash, read from P before the node was started, is written through v.a_2.o
                    // when O is set or when M() returns a different value.
                    if (composerImpl.O || composerImpl.M() != keyHash) {
                        v.a_2.o(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    i1.e_2.H(composerImpl, materialized, t2.k.d)

                    // A new MenuToggle(state, 14) is made and given to h0 only when g(state) is
                    // true or M() returns the i1.m_2.a object. Otherwise the object M() returned
                    // becomes the close handler.
                    val state = first as e1_2<Boolean>
                    val invalidR = composerImpl.g(state)
                    var remembered = composerImpl.M()
                    val empty = i1.m_2.a
                    if (invalidR || remembered === empty) {
                        remembered = MenuToggle(state, 14)
                        composerImpl.h0(remembered)
                    }
                    val onClose = remembered as Function0<Unit>

                    // The same otherFlag value feeds both FlagIcon and DropdownContent, so the
                    // icon and the menu items see one expanded value.
                    val expanded = otherFlag
                    ca_2.n(
                        onClose,
                        null,
                        false,
                        null,
                        q1.n_2.c(-1571046258, composerImpl, FlagIcon(expanded, 4)),
                        composerImpl,
                        196608,
                        30
                    )

                    // Visibility is read from the same state that both cached handlers wrap, so
                    // the dropdown shows exactly while state.value is true.
                    val visible = state.value
                    val invalid = composerImpl.g(state)
                    // The second cached handler follows the same rule as the first, with code 15
                    // instead of 14. It is read from M() after the button has been emitted.
                    var onToggle = composerImpl.M()
                    if (invalid || onToggle === empty) {
                        onToggle = MenuToggle(state, 15)
                        composerImpl.h0(onToggle)
                    }

                    // These casts mirror the constructor with state first: title in second,
                    // itemContent in third and onSelect in fourth.
                    val title = second as String
                    val onSelect = fourth as Function1<Any?, Any?>
                    val itemContent = third as Function2<Any?, Any?, Any?>
                    e1.s_2.a(
                        visible,
                        onToggle as Function0<Unit>,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        0.0f,
                        0.0f,
                        q1.n_2.c(
                            256644694,
                            composerImpl,
                            DropdownContent(expanded, state, itemContent, title, onSelect, 0)
                        ),
                        composerImpl,
                        0,
                        48,
                        2044
                    )

                    // The drawing branch ends with q(true) and then q(false), while the empty
                    // branch ends with q(false) alone.
                    composerImpl.q(true)
                    composerImpl.q(false)
                } else {
                    val composerImpl = composer as i1.r_2
                    // When flag is false nothing is emitted; the branch only passes its own number
                    // to X and calls q(false).
                    composerImpl.X(616470962)
                    composerImpl.q(false)
                }
            }

            1 -> {
                val composer = p1 as i1.n_2
                // Slots are read back as items = first, onSelect = fourth, onDismiss = third and
                // modifier = second, the reverse of how the kind 1 constructor stored the last
                // three.
                Pickers.ChoiceList(
                    first as List<*>,
                    flag,
                    otherFlag,
                    fourth as Function1<Any?, Any?>,
                    third as Function0<Unit>,
                    second as u1.q_2,
                    composer,
                    i1.e_2.M(196609)
                )
            }

            2 -> {
                val composer = p1 as i1.n_2

                if ((p2 as Int and 3) == 2 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else if (otherFlag) {
                    val composerImpl = composer as i1.r_2
                    composerImpl.X(43852524)

                    // Box node holding the menu button and its dropdown
                    val modifier = u1.n_2.e
                    val measurePolicy = h0.u_2.e(u1.b_2.a, false)
                    val keyHash = composerImpl.P
                    val locals = composerImpl.n()
                    val materialized = u1.a_2.c(composerImpl, modifier)
                    val nodeFactory = t2.k.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composerImpl, measurePolicy, t2.k.f)
                    i1.e_2.H(composerImpl, locals, t2.k.e)
                    val setKeyHash = t2.k.g
                    if (composerImpl.O || composerImpl.M() != keyHash) {
                        v.a_2.o(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    i1.e_2.H(composerImpl, materialized, t2.k.d)

                    val state = first as e1_2<Boolean>
                    val invalidR = composerImpl.g(state)
                    var remembered = composerImpl.M()
                    val empty = i1.m_2.a
                    if (invalidR || remembered === empty) {
                        // The same caching rule as kind 0 applies: the handler is rebuilt when
                        // g(state) is true or M() returns the i1.m_2.a object.
                        remembered = StateAction(state, 13)
                        composerImpl.h0(remembered)
                    }
                    val toggleVisibility = remembered as Function0<Unit>

                    ca_2.n(
                        toggleVisibility,
                        null,
                        false,
                        null,
                        q1.n_2.c(389250078, composerImpl, FlagIcon(flag, 13)),
                        composerImpl,
                        196608,
                        30
                    )

                    val visible = state.value
                    val invalid = composerImpl.g(state)
                    var onDismiss = composerImpl.M()
                    if (invalid || onDismiss === empty) {
                        onDismiss = StateAction(state, 14)
                        composerImpl.h0(onDismiss)
                    }

                    // second holds the ItemModel here, and it goes to DropdownContent with code 3
                    // where kind 0 passes a title with code 0.
                    val model = second as ItemModel
                    val onSelect = fourth as Function1<Any?, Any?>
                    val itemContent = third as Function2<Any?, Any?, Any?>
                    e1.s_2.a(
                        visible,
                        onDismiss as Function0<Unit>,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        0.0f,
                        0.0f,
                        q1.n_2.c(
                            -655465130,
                            composerImpl,
                            DropdownContent(flag, state, itemContent, model, onSelect, 3)
                        ),
                        composerImpl,
                        0,
                        48,
                        2044
                    )

                    composerImpl.q(true)
                    composerImpl.q(false)
                } else {
                    val composerImpl = composer as i1.r_2
                    // When otherFlag is false nothing is drawn; the branch only passes 45476614 to
                    // X and closes with q(false).
                    composerImpl.X(45476614)
                    composerImpl.q(false)
                }
            }

            3 -> {
                val composer = p1 as i1.n_2
                // Slots are read back as count = first, onFirstClick = third, onSecondClick =
                // second and modifier = fourth.
                ScreenParts.StatusRow(
                    flag,
                    first as Int?,
                    otherFlag,
                    third as Function0<Unit>,
                    second as Function0<Unit>,
                    fourth as u1.n_2,
                    composer,
                    i1.e_2.M(1)
                )
            }

            else -> {
                val composer = p1 as i1.n_2
                // Every kind other than 0 to 3 lands here, and only the kind 4 constructor fills
                // the slots with the icon, two strings and a click handler expected below.
                InfoCards.InfoCard(
                    first as h2.f_2,
                    second as String,
                    third as String,
                    flag,
                    otherFlag,
                    fourth as Function0<Unit>,
                    composer,
                    i1.e_2.M(433)
                )
            }
        }
    }
}
