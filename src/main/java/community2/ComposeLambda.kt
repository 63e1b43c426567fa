/*
 * Holds seventeen composable bodies behind one Function2 type: kinds 0 to 15 plus an else branch
 * for any other value. invoke casts the slots first, second and third and the single flag back to
 * what that kind's callee expects. The primary constructor is public and takes kind directly. Some
 * secondary constructors take kind as an argument, while others fix it to 6, 15, 1, 10 or 2.
 * Thirteen kinds forward straight to a screen component with a fixed number passed through
 * i1.e_2.M, while kinds 1, 6, 7 and the else branch build their own layout and keep handlers in
 * the composer through M and h0.
 */
package community2

import choices.Choice
import common.IconActions
import common.MenuContent
import common.ScreenParts
import common.ToggleAction
import components.CommonComponents
import components.IconContent
import components.MenuAction
import components.StateAction
import details.DetailParts
import dialogs.ConfirmDialogs
import app.lambdas.ca_2
import app.lambdas.e9_2
import entities.Entry
import fields.FieldParts
import i1.e1_2
import inputs.InputFields
import items.ListItems
import links.LinkRows
import lists.ListScreens
import app.dto.CommunityBoardDto
import options.OptionRows
import resources.Strings
import search.StateUpdater
import text.TextContent
import ui.Dialogs
import ui.Resources
import validation.ErrorContent
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Composable bodies sharing one class; [kind] selects the body that [invoke] runs.
 */
class ComposeLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val flag: Boolean
) : Function2<Any?, Any?, Unit> {

    /**
     * Generic forms for kinds whose callee needs an object, a flag and two more values. The caller
     * passes kind and must pick one whose casts in invoke match the slot types.
     */
    constructor(first: Any?, flag: Boolean, third: Any?, second: Function0<Unit>?, changed: Int, kind: Int) :
        this(kind, first, second, third, flag)

    constructor(first: Any?, flag: Boolean, second: Function<*>?, third: Any?, changed: Int, kind: Int) :
        this(kind, first, second, third, flag)

    constructor(first: String?, second: Function<*>?, third: Any?, flag: Boolean, changed: Int, kind: Int) :
        this(kind, first, second, third, flag)

    constructor(second: Function0<Unit>?, first: Any?, flag: Boolean, third: Any?, changed: Int, kind: Int) :
        this(kind, first, second, third, flag)

    /**
     * Kind 6: first holds the optional overflow menu content, second the primary action and third
     * the secondary action.
     */
    constructor(second: Function0<Unit>?, third: Function0<Unit>?, first: Function1<*, *>?, flag: Boolean) :
        this(6, first, second, third, flag)

    /**
     * Kind 15: first holds the modifier, second the click handler and third the Entry, which
     * DetailRow receives in the order first, third, flag, second.
     */
    constructor(first: u1.n_2?, third: Entry?, flag: Boolean, second: Function0<Unit>?, changed: Int) :
        this(15, first, second, third, flag)

    /**
     * Kind 1: first is the icon used only when flag is false and third is non-null. second is the
     * handler used when flag is true.
     */
    constructor(flag: Boolean, second: Function0<Unit>?, third: Function0<Unit>?, first: h2.f_2?) :
        this(1, first, second, third, flag)

    /**
     * Kind 10: all three slots are Function0. ConfirmDialog receives them as second, third, first
     * after flag.
     */
    constructor(flag: Boolean, second: Function0<Unit>?, third: Function0<Unit>?, first: Function0<Unit>?, changed: Int) :
        this(10, first, second, third, flag)

    /**
     * Kind 2: first is the Function1 selection handler, second the Function0 and third the
     * modifier.
     */
    constructor(flag: Boolean, second: Function0<Unit>?, first: Function1<*, *>?, third: u1.n_2?, changed: Int) :
        this(2, first, second, third, flag)

    /**
     * Kinds 1, 6, 7 and the else branch read p2. Every other kind ignores it and passes its own
     * constant through i1.e_2.M.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as i1.n_2
                CommunityScreens.ToggleItem(
                    first as CommunityBoardDto,
                    flag,
                    second as Function0<Unit>,
                    third as Function0<Unit>,
                    composer,
                    i1.e_2.M(1)
                )
            }

            1 -> {
                val composer = p1 as i1.n_2

                // Same skip rule as in ComposeBlockLambda: low bits of p2 equal to 2 together with
                // D() returning true run only Q().
                if ((p2 as Int and 3) == 2 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else if (flag) {
                    val composerImpl = composer as i1.r_2
                    composerImpl.X(557536702)
                    ca_2.n(
                        second as Function0<Unit>,
                        null,
                        false,
                        null,
                        CommonComponents.iconContent,
                        composerImpl,
                        196608,
                        30
                    )
                    composerImpl.q(false)
                } else {
                    val composerImpl = composer as i1.r_2
                    composerImpl.X(557884429)
                    // With flag clear, third decides the outcome: null draws nothing, while a
                    // non-null handler draws a button whose icon comes from first. In that case
                    // first must be an h2.f_2.
                    val onClick = third as Function0<Unit>?
                    if (onClick == null) {
                        // The inner branches pass different numbers to X, 557884428 and 557884429,
                        // and each closes with its own q(false) before the outer q(false) below.
                        composerImpl.X(557884428)
                        composerImpl.q(false)
                    } else {
                        composerImpl.X(557884429)
                        ca_2.n(
                            onClick,
                            null,
                            false,
                            null,
                            q1.n_2.c(-1234173867, composerImpl, IconContent(first as h2.f_2, 0)),
                            composerImpl,
                            196608,
                            30
                        )
                        composerImpl.q(false)
                    }
                    composerImpl.q(false)
                }
            }

            2 -> {
                val composer = p1 as i1.n_2
                // OptionRow receives flag, then second as the Function0, first as the Function1
                // and third as the modifier.
                CommonComponents.OptionRow(
                    flag,
                    second as Function0<Unit>,
                    first as Function1<Any?, Unit>,
                    third as u1.n_2,
                    composer,
                    i1.e_2.M(49)
                )
            }

            3 -> {
                val composer = p1 as i1.n_2
                // ContentButton takes its fixed number and the composer first, then second, first
                // cast to q1.m_2, third and flag last.
                CommonComponents.ContentButton(
                    i1.e_2.M(7),
                    composer,
                    second as Function0<Unit>,
                    first as q1.m_2,
                    third as u1.n_2,
                    flag
                )
            }

            4 -> {
                val composer = p1 as i1.n_2
                // LinkRow takes the fixed number and composer first, then the text in first, the
                // handler in second, the u1.q_2 in third and flag.
                LinkRows.LinkRow(
                    i1.e_2.M(1),
                    composer,
                    first as String,
                    second as Function0<Unit>,
                    third as u1.q_2,
                    flag
                )
            }

            5 -> {
                val composer = p1 as i1.n_2
                // third is cast to h0.b2_2 here, unlike the modifier types used by neighbouring
                // kinds.
                ListItems.TextItem(
                    first as String,
                    flag,
                    third as h0.b2_2,
                    second as Function0<Unit>,
                    composer,
                    i1.e_2.M(1)
                )
            }

            6 -> {
                val composer = p1 as i1.n_2

                if ((p2 as Int and 3) == 2 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // Both MenuAction entries are built anew on every drawing pass, with labels
                    // looked up through Resources.stringOf. second becomes the primary action and
                    // third the secondary.
                    val actions = listOf(
                        MenuAction(
                            Resources.stringOf(Strings.primaryActionLabel, composer),
                            b1.c_2.B(),
                            null,
                            second as Function0<Unit>,
                            false,
                            20
                        ),
                        MenuAction(
                            Resources.stringOf(Strings.secondaryActionLabel, composer),
                            b1.c_2.A(),
                            null,
                            third as Function0<Unit>,
                            false,
                            20
                        )
                    )

                    CommonComponents.ActionBar(
                        pk.g_2.i.c(actions),
                        composer,
                        0
                    )

                    // The overflow menu is drawn only when first holds a content function. A null
                    // first leaves just the action bar.
                    val content = first as Function1<Any?, Unit>?
                    if (content != null) {
                        val composerImpl = composer as i1.r_2
                        composerImpl.X(-1977596274)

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

                        // The Boolean holder is made once, through i1.e_2.z(false, i1.f1_2.e),
                        // only when M() returns the i1.m_2.a object. There is no g() check here,
                        // unlike for the handlers.
                        var expandedState = composerImpl.M()
                        val empty = i1.m_2.a
                        if (expandedState === empty) {
                            expandedState = i1.e_2.z(false, i1.f1_2.e)
                            composerImpl.h0(expandedState)
                        }
                        val expanded = expandedState as e1_2<Boolean>

                        // The non-short-circuit or evaluates both h(flag) and g(content) on every
                        // pass. With ||, g(content) would not run whenever h(flag) returned true.
                        val changed = composerImpl.h(flag) or composerImpl.g(content)
                        var toggleAction = composerImpl.M()
                        if (changed || toggleAction === empty) {
                            // ToggleAction captures flag, content and the expanded holder, so it
                            // is rebuilt when either of the first two reports a change.
                            toggleAction = ToggleAction(flag, content, expanded, 0)
                            composerImpl.h0(toggleAction)
                        }

                        ca_2.n(
                            toggleAction as Function0<Unit>,
                            null,
                            false,
                            null,
                            ScreenParts.menuIconContent,
                            composerImpl,
                            196608,
                            30
                        )

                        val menuVisible = expanded.value

                        // The dismiss handler StateAction(expanded, 25) is created only when M()
                        // returns the i1.m_2.a object and is otherwise reused as returned.
                        var mutableAction = composerImpl.M()
                        if (mutableAction === empty) {
                            mutableAction = StateAction(expanded, 25)
                            composerImpl.h0(mutableAction)
                        }

                        // The dropdown is shown while expanded.value is true and is offset through
                        // Dialogs.dpOffset(8, 0). Its items come from MenuContent built around the
                        // same content and holder.
                        CommonComponents.DropdownPopup(
                            menuVisible,
                            mutableAction as Function0<Unit>,
                            null,
                            Dialogs.dpOffset(8, 0),
                            null,
                            null,
                            q1.n_2.c(-1716909110, composerImpl, MenuContent(content, expanded, 2)),
                            composerImpl,
                            1575984,
                            52
                        )

                        composerImpl.q(true)
                        composerImpl.q(false)
                    } else {
                        val composerImpl = composer as i1.r_2
                        composerImpl.X(-1976245108)
                        composerImpl.q(false)
                    }
                }
            }

            7 -> {
                val composer = p1 as i1.n_2

                if ((p2 as Int and 3) == 2 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // Column node with the top bar and the content below it
                    val modifier = u1.n_2.e
                    // This measure policy comes from h0.a0_2.a with the composer, unlike the
                    // boxes, which use h0.u_2.e.
                    val measurePolicy = h0.a0_2.a(h0.p_2.c, u1.b_2.m, composer, 0)
                    val composerImpl = composer as i1.r_2
                    val keyHash = composerImpl.P
                    val locals = composerImpl.n()
                    val materialized = u1.a_2.c(composer, modifier)
                    val nodeFactory = t2.k.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, measurePolicy, t2.k.f)
                    i1.e_2.H(composer, locals, t2.k.e)
                    val setKeyHash = t2.k.g
                    if (composerImpl.O || composerImpl.M() != keyHash) {
                        v.a_2.o(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    i1.e_2.H(composer, materialized, t2.k.d)

                    val onBack = second as Function0<Unit>
                    // TopBar gets the title from first, the back handler from second and flag
                    // last. The text from third is shown below it with code 24.
                    ScreenParts.TopBar(
                        0,
                        composer,
                        first as String,
                        onBack,
                        null,
                        flag
                    )
                    m8.c_2.m(
                        null,
                        q1.n_2.c(965537258, composer, TextContent(third as String, 24)),
                        composer,
                        48
                    )

                    // Only q(true) closes here, because this branch passes no number to X before
                    // starting its node.
                    composerImpl.q(true)
                }
            }

            8 -> {
                val composer = p1 as i1.n_2
                // IconAction receives the handler from second, the icon from first, flag and the
                // modifier from third.
                IconActions.IconAction(
                    second as Function0<Unit>,
                    first as h2.f_2,
                    flag,
                    third as u1.n_2,
                    composer,
                    i1.e_2.M(1)
                )
            }

            9 -> {
                val composer = p1 as i1.n_2
                // ItemList receives the list from first, flag, and the two handlers in the order
                // second, third.
                ListScreens.ItemList(
                    first as List<*>,
                    flag,
                    second as Function0<Unit>,
                    third as Function0<Unit>,
                    composer,
                    i1.e_2.M(1)
                )
            }

            10 -> {
                val composer = p1 as i1.n_2
                ConfirmDialogs.ConfirmDialog(
                    flag,
                    second as Function0<Unit>,
                    third as Function0<Unit>,
                    first as Function0<Unit>,
                    composer,
                    i1.e_2.M(433)
                )
            }

            11 -> {
                val composer = p1 as i1.n_2
                // ContentDialog receives the dismiss function from second, the content from first
                // as a Function2, flag and the text from third.
                Dialogs.ContentDialog(
                    second as Function0<Unit>,
                    first as Function2<Any?, Any?, Any?>,
                    flag,
                    third as String,
                    composer,
                    i1.e_2.M(7)
                )
            }

            12 -> {
                val composer = p1 as i1.n_2
                // InputField receives the current text from first, the change handler from second
                // and the second string from third, with flag after them.
                InputFields.InputField(
                    first as String,
                    second as Function1<Any?, Unit>,
                    third as String,
                    flag,
                    composer,
                    i1.e_2.M(3505)
                )
            }

            13 -> {
                val composer = p1 as i1.n_2
                // Kinds 13 and 14 differ only in first: a Choice here and a plain String for
                // TextOptionItem.
                OptionRows.OptionItem(
                    first as Choice,
                    flag,
                    second as Function1<Any?, Unit>,
                    third as u1.q_2,
                    composer,
                    i1.e_2.M(1)
                )
            }

            14 -> {
                val composer = p1 as i1.n_2
                OptionRows.TextOptionItem(
                    first as String,
                    flag,
                    second as Function1<Any?, Unit>,
                    third as u1.q_2,
                    composer,
                    i1.e_2.M(1)
                )
            }

            15 -> {
                val composer = p1 as i1.n_2
                DetailParts.DetailRow(
                    first as u1.n_2,
                    third as Entry,
                    flag,
                    second as Function0<Unit>,
                    composer,
                    i1.e_2.M(1)
                )
            }

            else -> {
                val composer = p1 as i1.n_2

                if ((p2 as Int and 3) == 2 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // first must be a z1.p_2, and it is combined with u1.n_2.e through
                    // androidx.compose.ui.focus.a_2.b into the field's modifier.
                    val modifier = androidx.compose.ui.focus.a_2.b(u1.n_2.e, first as z1.p_2)

                    val queryState = second as e1_2<String>
                    val query = queryState.value
                    val activeState = third as e1_2<Boolean>
                    val active = activeState.value

                    val initialFocus = flag
                    // Both conditions must hold. For example, active true with flag false gives
                    // focusRequested false, and so does active false with flag true.
                    val focusRequested = active && initialFocus
                    val composerImpl = composer as i1.r_2

                    // StateUpdater(queryState, activeState, 1) is created only when M() returns
                    // the i1.m_2.a object, with no g() check. Otherwise the handler M() returned
                    // is reused.
                    var onQueryChanged = composerImpl.M()
                    if (onQueryChanged === i1.m_2.a) {
                        onQueryChanged = StateUpdater(queryState, activeState, 1)
                        composerImpl.h0(onQueryChanged)
                    }

                    // The field shows the current query, reports edits through the cached updater
                    // and uses FieldParts.label. ErrorContent receives the flag and activeState,
                    // and focusRequested is passed alongside them.
                    e9_2.b(
                        query,
                        onQueryChanged as Function1<String, Unit>,
                        modifier,
                        false,
                        false,
                        null,
                        FieldParts.label,
                        null,
                        null,
                        null,
                        q1.n_2.c(-431533843, composerImpl, ErrorContent(initialFocus, activeState, 1)),
                        focusRequested,
                        null,
                        null,
                        null,
                        true,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        1572912,
                        12583296,
                        0,
                        8245176
                    )
                }
            }
        }
    }
}
