/*
 * Packs many small composable callbacks into one Function2 class. Each instance stores a kind
 * code, an Int and three untyped slots. invoke casts arg1 to the composer type and arg2 to Int,
 * casts the slots to the types the chosen branch expects, and hands them to a component function
 * elsewhere. The constructors differ only in parameter order and in which kind they fix, so the
 * slot each argument lands in must match what that kind's branch reads. Most branches only forward
 * their slots, but kind 2 lays out a heading and one selectable row per CleanupStrategy inline,
 * and kind 9 lays out one selectable entry per chapter.
 */
package app.ui

import actions.ActionButtonComponents
import android.content.Context
import app.ui2.AppBarComponents
import bookmark.BookmarkBorderCache
import cafe.adriel.voyager.navigator.Navigator
import calendar.CalendarDay
import calendar.CalendarMonth
import calendarstate.CalendarFormat
import community2.IntCallback
import card.ActionCard
import chapter.ChapterModel
import app.cache.ui.CleanupStrategy
import app.cache.ui.NavigatorCallback
import app.ui5.ComponentsKt
import composeutil.HashCombiner
import cover.CoverImage
import coverdata.CoverData
import coverstate.CoverState
import eu.kanade.tachiyomi.ui.main.MainActivity
import app.screen.FilterComponents
import app.navigation2.FlowHelpers
import grid.GridComponents
import gridstate.GridItems
import icon.IconComponents
import item.ItemModel
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import label.LabelComponents
import labeldata.LabelValue
import list.ListComponents
import liststate.EntryListState
import options.SelectionModel
import padding.MediumPadding
import picker.OptionPicker
import preference.PreferenceItem
import preferencemodel.PreferenceEntry
import revert.RevertComponents
import sheet.SheetContent
import sheetmodel.SheetModel
import stringutil.ToStringHelper
import app.screens.SwitchLambda
import app.screens.ViewerComponents
import withdraw.WithdrawComponents
import app.wallet.WithdrawScreenModel

/** Several composable lambda bodies in one class; [kind] picks the body that [invoke] runs. */
class ComposeLambda : Function2<Any?, Any?, Any?> {

    /**
     * Kinds 0 to 24 each have their own branch in invoke; any other value, negative ones included,
     * runs the final else branch for the revert list.
     */
    @JvmField
    val kind: Int
    /**
     * Meaning depends on kind: a count in kind 2, the selected chapter index in kind 9, the text
     * shown in kind 3. In kinds 8, 11, 13, 15, 18, 19, 21 and 22 it is OR-ed with 1 before
     * i1.e_2.M, so value 4 gives M(5).
     */
    @JvmField
    val value: Int
    /**
     * first, second and third are stored untyped and nothing checks them at construction, so a
     * slot holding the wrong type for its kind fails with ClassCastException only when invoke runs
     * that branch.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?

    constructor(value: Int, kind: Int, first: Any?, third: Any?, second: Function0<*>) {
        // Only constructor that types second as Function0, which suits kinds 0, 8, 10, 12 and 14,
        // where invoke casts second to Function0; the kind itself comes from the caller.
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
        this.value = value
    }

    /**
     * The Int named ignored is accepted but never stored; the caller still chooses the kind.
     */
    constructor(value: Int, first: Any?, second: Any?, third: Any?, ignored: Int, kind: Int) {
        this.kind = kind
        this.value = value
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * first must be a String here, which suits kinds 2, 3, 4, 7, 17 and 18, where invoke reads
     * first as a String.
     */
    constructor(value: Int, first: String, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.value = value
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind 9 and crosses the two function parameters: the one passed as second is stored in
     * third and becomes the click handler through IntCallback, while the one passed as third is
     * stored in second and goes to each SwitchLambda. Swapping them at a call site swaps those
     * roles.
     */
    constructor(value: Int, first: List<*>, second: Function1<*, *>, third: Function1<*, *>) {
        this.kind = 9
        this.first = first
        this.value = value
        this.third = second
        this.second = third
    }

    /**
     * Fixes kind 5; the SelectionModel goes to first, where the kind 5 branch casts it back, and
     * the trailing Int is not stored.
     */
    constructor(value: Int, third: Function1<*, *>, first: SelectionModel, second: Function1<*, *>, ignored: Int) {
        this.kind = 5
        this.value = value
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * Same slots as the six-argument constructor above, but with first leading and value second;
     * ignored is dropped.
     */
    constructor(first: Any?, value: Int, second: Any?, third: Any?, ignored: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.value = value
        this.second = second
        this.third = third
    }

    /**
     * Five-argument form with value in fourth position and a caller-chosen kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, value: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.value = value
    }

    /**
     * Like the previous form but with an unused Int before value, so a call passes value fifth and
     * kind sixth.
     */
    constructor(first: Any?, second: Any?, third: Any?, ignored: Int, value: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.value = value
    }

    /**
     * Takes a String first and a Function1 third, matching kinds 7 and 17, which read their slots
     * that way; ignored is dropped.
     */
    constructor(first: String, second: Any?, value: Int, third: Function1<*, *>, ignored: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.value = value
        this.third = third
    }

    /**
     * Fixes kind 24; unlike the kind 9 constructor, the function parameter lands in third
     * directly, which is where the kind 24 branch reads it.
     */
    constructor(first: List<*>, value: Int, third: Function1<*, *>, second: WithdrawScreenModel, ignored: Int) {
        this.kind = 24
        this.first = first
        this.value = value
        this.third = third
        this.second = second
    }

    /**
     * Returns Unit for every kind except 14 and 16, which return whatever their callee returns.
     * Every branch casts arg2 to Int, so any other type throws before anything is composed.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            0 -> {
                // Forwards the list, value and both callbacks with the fixed mask from M(3073);
                // the hashCode result on arg2 is discarded, leaving only the Int cast.
                val composer = arg1 as i1.n_2
                (arg2 as Int).hashCode()
                val mask = i1.e_2.M(3073)
                val onClick = second as Function0<*>
                val onChange = third as Function1<*, *>
                BookmarkBorderCache.show(first as List<*>, value, onClick, onChange, composer, mask)
                return Unit
            }
            1 -> {
                val composer = arg1 as i1.n_2
                (arg2 as Int).hashCode()
                val mask = i1.e_2.M(1)
                val brush = second as b2.n_2
                val modifier = third as u1.n_2
                // first is cast to Int?, so a null first is accepted here, unlike most other
                // slots.
                ViewerComponents.showProgress(value, first as Int?, brush, modifier, composer, mask)
                return Unit
            }
            2 -> {
                val composer = arg1 as i1.n_2
                // Skips the body and calls Q() when the low two bits of arg2 equal 2 and D()
                // returns true. For example, arg2 = 6 gives 6 and 3 = 2 and may skip, while arg2 =
                // 7 gives 3 and always composes.
                if ((arg2 as Int) and 3 == 2 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    val modifier = u1.n_2.e
                    val arrangement = h0.p_2.c
                    val alignment = u1.b_2.m
                    val columnPolicy = h0.a0_2.a(arrangement, alignment, composer, 0)
                    val impl = composer as i1.r_2
                    val hash = impl.P
                    val locals = impl.n()
                    val materialized = u1.a_2.c(composer, modifier)
                    val nodeFactory = t2.k.b
                    // Each b0() is followed by m(nodeFactory) when O is true or by k0() otherwise,
                    // then the policy, locals and materialized modifier are written through
                    // i1.e_2.H. The same sequence repeats below for each row and its inner column.
                    impl.b0()
                    if (impl.O) {
                        impl.m(nodeFactory)
                    } else {
                        impl.k0()
                    }
                    i1.e_2.H(composer, columnPolicy, t2.k.f)
                    i1.e_2.H(composer, locals, t2.k.e)
                    val setHash = t2.k.g
                    // The composite hash is rewritten only when O is true or the value from M()
                    // differs from hash.
                    if (impl.O || impl.M() != hash) {
                        HashCombiner.updateCompositeHash(hash, impl, hash, setHash)
                    }
                    i1.e_2.H(composer, materialized, t2.k.d)
                    // value is appended after the opening literal, and the builder, first (which
                    // must be a String) and a closing literal go to ToStringHelper.concat to form
                    // the summary line.
                    val sb = ToStringHelper.concat(
                        StringBuilder("\u5373\u5c06\u6e05\u7406 ").append(value).append(" \u4e2a\u7f13\u5b58\u9879\uff0c\u91ca\u653e "),
                        first as String,
                        " \u5b58\u50a8\u7a7a\u95f4\u3002"
                    )
                    e1.ue_2.b(
                        sb, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                    val spacerMod = androidx.compose.foundation.layout.d_2.f(modifier, 16f)
                    h0.f_2.b(composer, spacerMod)
                    val typographyLocal = e1.rf_2.a
                    val typography = impl.l(typographyLocal) as e1.qf_2
                    val titleStyle = typography.i
                    // Draws a fixed heading literal with the i style read through the e1.rf_2.a
                    // local.
                    e1.ue_2.b(
                        "\u6e05\u7406\u7b56\u7565", null, 0L, 0L, null, h3.j.p, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, titleStyle, composer, 196614, 0, 65502
                    )
                    val spacerMod2 = androidx.compose.foundation.layout.d_2.f(modifier, 8.0f)
                    h0.f_2.b(composer, spacerMod2)
                    // Opens a group keyed -1891414812 around the loop; q(false) after the loop
                    // closes it, so anything added to this pass belongs between that pair.
                    impl.X(-1891414812)
                    // Emits one row per CleanupStrategy constant in declaration order. A row is
                    // selected when it equals second, and the cast ensures second is one of these
                    // constants, so exactly one row is selected; a null second makes the cast
                    // throw.
                    for (strategy in CleanupStrategy.values()) {
                        val rowMod = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                        val selectedVal = second as CleanupStrategy
                        val isSelected = selectedVal == strategy
                        val fn = third as Function1<*, *>
                        // Boolean or does not short-circuit, so both g(fn) and e(ordinal) run for
                        // every row. If either returns true or M() yields i1.m_2.a, a new
                        // NavigatorCallback with flag 0 is built and stored with h0; otherwise the
                        // stored one is reused.
                        val invalid = impl.g(fn) or impl.e(strategy.ordinal)
                        val cached = impl.M()
                        val onClickFn = if (invalid || cached === i1.m_2.a) {
                            val callback = NavigatorCallback(fn, strategy, 0)
                            impl.h0(callback)
                            callback
                        } else cached
                        // The whole row is made selectable with onClickFn and the selected flag,
                        // then padded through a_2.p.
                        val selectableMod = androidx.compose.foundation.selection.b_2.b(rowMod, isSelected, onClickFn as Function0<*>)
                        val rowBox = androidx.compose.foundation.layout.a_2.p(selectableMod, 0.0f, 4f, 1)
                        val rowAlignment = u1.b_2.k
                        val rowPolicy = h0.i2_2.b(h0.p_2.a, rowAlignment, composer, 48)
                        val rowHash = impl.P
                        val rowLocals = impl.n()
                        val rowMaterialized = u1.a_2.c(composer, rowBox)
                        val rowFactory = t2.k.b
                        impl.b0()
                        if (impl.O) {
                            impl.m(rowFactory)
                        } else {
                            impl.k0()
                        }
                        val setPolicy = t2.k.f
                        i1.e_2.H(composer, rowPolicy, setPolicy)
                        val setLocals = t2.k.e
                        i1.e_2.H(composer, rowLocals, setLocals)
                        val setRowHash = t2.k.g
                        if (impl.O || impl.M() != rowHash) {
                            HashCombiner.updateCompositeHash(rowHash, impl, rowHash, setRowHash)
                        }
                        val setModifier = t2.k.d
                        i1.e_2.H(composer, rowMaterialized, setModifier)
                        // e1.aa_2.a gets its own NavigatorCallback with flag 1, cached under the
                        // same g/e check, so the row and this element hold separate callback
                        // objects for the same strategy.
                        val selectedCheck = selectedVal == strategy
                        val invalid2 = impl.g(fn) or impl.e(strategy.ordinal)
                        val cached2 = impl.M()
                        val radioCb = if (invalid2 || cached2 === i1.m_2.a) {
                            val callback = NavigatorCallback(fn, strategy, 1)
                            impl.h0(callback)
                            callback
                        } else cached2
                        e1.aa_2.a(selectedCheck, radioCb as Function0<*>, null, false, null, composer, 0)
                        val spacerMod3 = androidx.compose.foundation.layout.d_2.t(modifier, 8.0f)
                        h0.f_2.b(composer, spacerMod3)
                        // The inner column holds the strategy's title and description; it reuses
                        // rowFactory and the row's setter values, which are the same t2.k fields.
                        val textColumnPolicy = h0.a0_2.a(h0.p_2.c, alignment, composer, 0)
                        val columnHash = impl.P
                        val columnLocals = impl.n()
                        val columnMaterialized = u1.a_2.c(composer, modifier)
                        impl.b0()
                        if (impl.O) {
                            impl.m(rowFactory)
                        } else {
                            impl.k0()
                        }
                        i1.e_2.H(composer, textColumnPolicy, setPolicy)
                        i1.e_2.H(composer, columnLocals, setLocals)
                        if (impl.O || impl.M() != columnHash) {
                            HashCombiner.updateCompositeHash(columnHash, impl, columnHash, setRowHash)
                        }
                        i1.e_2.H(composer, columnMaterialized, setModifier)
                        val localTypography = e1.rf_2.a
                        val typography2 = impl.l(localTypography) as e1.qf_2
                        val nameStyle = typography2.k
                        e1.ue_2.b(
                            strategy.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, nameStyle, composer, 0, 0, 65534
                        )
                        val typography3 = impl.l(localTypography) as e1.qf_2
                        val descriptionStyle = typography3.l
                        // The description alone gets colour s from the scheme under e1.y2_2.a; the
                        // title call passes no colour.
                        val colorScheme = impl.l(e1.y2_2.a) as e1.w2_2
                        val descriptionColor = colorScheme.s
                        e1.ue_2.b(
                            strategy.description, null, descriptionColor, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65530
                        )
                        // These two q(true) calls balance the inner column's and the row's b0()
                        // calls from this iteration; dropping or moving one leaves the groups
                        // unbalanced.
                        impl.q(true)
                        impl.q(true)
                    }
                    // q(false) closes the group opened by X before the loop, and q(true) closes
                    // the outer column started at the top of this branch.
                    impl.q(false)
                    impl.q(true)
                }
                return Unit
            }
            3 -> {
                val composer = arg1 as i1.n_2
                if ((arg2 as Int) and 3 == 2 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // third must be an i1.f3_2 holding a Boolean. When it is true, value is shown
                    // as text, so value 5 shows "5"; otherwise first is the title and second the
                    // subtitle. Each branch opens its own X key and closes it with q(false).
                    val isSelected = (third as i1.f3_2<*>).value as Boolean
                    val impl = composer as i1.r_2
                    if (isSelected) {
                        impl.X(1443531349)
                        AppBarComponents.title(value.toString(), null, null, impl, 0, 6)
                        impl.q(false)
                    } else {
                        impl.X(1443609655)
                        val title = first as String
                        val subtitle = second as String
                        AppBarComponents.title(title, null, subtitle, impl, 0, 2)
                        impl.q(false)
                    }
                }
                return Unit
            }
            4 -> {
                val composer = arg1 as i1.n_2
                (arg2 as Int).hashCode()
                val mask = i1.e_2.M(1)
                val title = third as String
                val desc = value
                // value goes in the last position, after the mask from M(1).
                AppBarComponents.title(first as String, second as u1.q_2, title, composer, mask, desc)
                return Unit
            }
            5 -> {
                val composer = arg1 as i1.n_2
                (arg2 as Int).hashCode()
                val mask = i1.e_2.M(7)
                val selection = first as SelectionModel
                val fn2 = second as Function1<*, *>
                // value leads, followed by the Function1 from third, the selection and the
                // Function1 from second, matching the kind 5 constructor's layout.
                OptionPicker.picker(value, third as Function1<*, *>, selection, fn2, composer, mask)
                return Unit
            }
            6 -> {
                val composer = arg1 as i1.n_2
                (arg2 as Int).hashCode()
                val mask = i1.e_2.M(385)
                val content = third as q1.m_2
                val changed = value
                // second must be a Boolean, and value is passed after the mask from M(385).
                PreferenceItem.item(first as PreferenceEntry, second as Boolean, content, composer, mask, changed)
                return Unit
            }
            7 -> {
                val composer = arg1 as i1.n_2
                (arg2 as Int).hashCode()
                val mask = i1.e_2.M(1)
                // second must be an ArrayList, not just any List, or the cast fails; value is
                // passed as the tab index.
                val list = second as ArrayList<*>
                val tabIndex = value
                val fn = third as Function1<*, *>
                FilterComponents.selector(first as String, list, tabIndex, fn, composer, mask)
                return Unit
            }
            8 -> {
                val composer = arg1 as i1.n_2
                (arg2 as Int).hashCode()
                // OR-ing with 1 sets the low bit: value 0 or 1 both give M(1), and value 6 gives
                // M(7).
                val mask = i1.e_2.M(value or 1)
                val text = third as String
                val onClick = second as Function0<*>
                MediumPadding.overlay(first as h0.x_2, text, onClick, composer, mask)
                return Unit
            }
            9 -> {
                val composer = arg1 as i1.n_2
                if ((arg2 as Int) and 3 == 2 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // Walks the chapters with an index starting at 0, and only the entry whose
                    // index equals value is selected. Value 1 in a three-item list selects the
                    // second entry, a negative or out-of-range value selects none, and an empty
                    // list emits nothing.
                    val chapters = first as List<*>
                    val currentIndex = value
                    var idx = 0
                    val iter = chapters.iterator()
                    while (iter.hasNext()) {
                        val item = iter.next()
                        val nextIdx = idx + 1
                        val chapter = item as ChapterModel
                        val isSelected = currentIndex == idx
                        val impl = composer as i1.r_2
                        val fn = third as Function1<*, *>
                        // Each entry's handler is IntCallback(idx, 5, fn), rebuilt only when g(fn)
                        // or e(idx) returns true or M() returns i1.m_2.a. Both checks always run
                        // because or does not short-circuit.
                        val invalid = impl.g(fn) or impl.e(idx)
                        val cached = impl.M()
                        val onClickFn = if (invalid || cached === i1.m_2.a) {
                            val callback = IntCallback(idx, 5, fn)
                            impl.h0(callback)
                            callback
                        } else cached
                        // The content lambda keyed -174920823 wraps SwitchLambda(20, chapter,
                        // second), so each entry's content carries its own chapter; second must be
                        // a Function1.
                        val lambda = q1.n_2.c(-174920823, impl, SwitchLambda(20, chapter, second as Function1<*, *>))
                        val colorScheme = impl.l(e1.y2_2.a) as e1.w2_2
                        val surfaceColor = colorScheme.q
                        // Passes the selection flag, handler and content with colour q from the
                        // e1.y2_2.a scheme; unlike kind 2, no X/q group surrounds this loop.
                        e1.md_2.b(isSelected, onClickFn as Function0<*>, null, false, lambda, 0L, surfaceColor, impl, 24576)
                        idx = nextIdx
                    }
                }
                return Unit
            }
            10 -> {
                val composer = arg1 as i1.n_2
                (arg2 as Int).hashCode()
                val mask = i1.e_2.M(1)
                val fn1 = second as Function0<*>
                val fn2 = third as Function1<*, *>
                // first must be an Instant; value leads the argument list.
                ActionButtonComponents.showActionButtons(value, first as Instant, fn1, fn2, composer, mask)
                return Unit
            }
            11 -> {
                val composer = arg1 as i1.n_2
                (arg2 as Int).hashCode()
                val mask = i1.e_2.M(value or 1)
                val modifier = second as u1.n_2
                val padding = third as h0.z1_2
                // first must be a list, second a u1.n_2 and third an h0.z1_2.
                ActionCard.cards(first as List<*>, modifier, padding, composer, mask)
                return Unit
            }
            12 -> {
                val composer = arg1 as i1.n_2
                (arg2 as Int).hashCode()
                val mask = i1.e_2.M(1)
                val date = first as LocalDate
                val onClick = second as Function0<*>
                val modifier = third as u1.q_2
                // value sits between the date and the click handler.
                CalendarDay.day(date, value, onClick, modifier, composer, mask)
                return Unit
            }
            13 -> {
                val composer = arg1 as i1.n_2
                (arg2 as Int).hashCode()
                val mask = i1.e_2.M(value or 1)
                val ym = first as YearMonth
                val format = second as CalendarFormat
                val onSelect = third as Function1<*, *>
                // first must be a YearMonth and second a CalendarFormat; the mask comes from value
                // or 1.
                CalendarMonth.month(ym, format, onSelect, composer, mask)
                return Unit
            }
            14 -> {
                val composer = arg1 as i1.n_2
                // Unlike most kinds, arg2 is passed on unchanged as the mask and the callee's
                // result is returned as it is; first is cast to FlowHelpers and third to
                // ItemModel.
                val changed = arg2 as Int
                val item = first as FlowHelpers
                val isSearching = second as Function0<*>
                val flag = value
                return FlowHelpers.content(item, third as ItemModel, isSearching, flag, composer, changed)
            }
            15 -> {
                val composer = arg1 as i1.n_2
                (arg2 as Int).hashCode()
                val mask = i1.e_2.M(value or 1)
                val screenModel = second as CoverState
                val modifier = third as u1.q_2
                // first must be CoverData and second CoverState.
                CoverImage.image(first as CoverData, screenModel, modifier, composer, mask)
                return Unit
            }
            16 -> {
                val composer = arg1 as i1.n_2
                // arg2 goes directly to the callee as the mask, and SheetContent.content's result
                // is returned; value follows the sheet as the key.
                val mask = arg2 as Int
                val content = first as SheetContent
                val sheet = third as SheetModel
                val key = value
                return SheetContent.content(content, second as h0.l2_2, sheet, key, composer, mask)
            }
            17 -> {
                val composer = arg1 as i1.n_2
                (arg2 as Int).hashCode()
                val mask = i1.e_2.M(1)
                val key = value
                val animationKey = third as Function1<*, *>
                // second must be an array, and value goes before the Function1 in third.
                ComponentsKt.selectionList(first as String, second as Array<Any?>, key, animationKey, composer, mask)
                return Unit
            }
            18 -> {
                val composer = arg1 as i1.n_2
                (arg2 as Int).hashCode()
                val mask = i1.e_2.M(value or 1)
                val style = third as c3.r0_2
                // first must be a String, second a LabelValue and third a c3.r0_2.
                LabelComponents.label(first as String, second as LabelValue, style, composer, mask)
                return Unit
            }
            19 -> {
                val composer = arg1 as i1.n_2
                (arg2 as Int).hashCode()
                MainActivity.Companion
                // first must be the MainActivity instance; its navigationEffects receives the
                // Context from second and the Navigator from third.
                val mask = i1.e_2.M(value or 1)
                (first as MainActivity).navigationEffects(second as Context, third as Navigator, composer, mask)
                return Unit
            }
            20 -> {
                val composer = arg1 as i1.n_2
                (arg2 as Int).hashCode()
                // Fixed mask from M(49), with value passed last, the same call shape as kind 23.
                val mask = i1.e_2.M(49)
                val onSizeChanged = third as o0.f_2
                val tabMod = value
                IconComponents.icon(first as b2.s_2, second as u1.q_2, onSizeChanged, composer, mask, tabMod)
                return Unit
            }
            21 -> {
                val composer = arg1 as i1.n_2
                (arg2 as Int).hashCode()
                val mask = i1.e_2.M(value or 1)
                // first must be an h0.z1_2, second an EntryListState and third a Function1; the
                // mask comes from value or 1.
                ListComponents.list(first as h0.z1_2, second as EntryListState, third as Function1<*, *>, composer, mask)
                return Unit
            }
            22 -> {
                val composer = arg1 as i1.n_2
                (arg2 as Int).hashCode()
                val mask = i1.e_2.M(value or 1)
                // first must be a j0.c_2, second GridItems and third an h0.z1_2.
                GridComponents.grid(first as j0.c_2, second as GridItems, third as h0.z1_2, composer, mask)
                return Unit
            }
            23 -> {
                val composer = arg1 as i1.n_2
                (arg2 as Int).hashCode()
                val mask = i1.e_2.M(49)
                val brush = first as b2.j0_2
                val onSizeChanged = third as o0.a_2
                val alphaMod = value
                // Same call shape as kind 20: fixed M(49) mask and value last.
                GridComponents.image(brush, second as u1.q_2, onSizeChanged, composer, mask, alphaMod)
                return Unit
            }
            24 -> {
                val composer = arg1 as i1.n_2
                (arg2 as Int).hashCode()
                val mask = i1.e_2.M(1)
                val fn = third as Function1<*, *>
                val screenModel = second as WithdrawScreenModel
                // Reads the slots as the kind 24 constructor lays them out: list in first, handler
                // in third, screen model in second.
                WithdrawComponents.options(first as List<*>, value, fn, screenModel, composer, mask)
                return Unit
            }
            else -> {
                // Reached for any kind outside 0 to 24; first and second must both be lists, and
                // third a Function1.
                val composer = arg1 as i1.n_2
                (arg2 as Int).hashCode()
                val mask = i1.e_2.M(1)
                val revertedState = second as List<*>
                val fn = third as Function1<*, *>
                RevertComponents.list(first as List<*>, value, revertedState, fn, composer, mask)
                return Unit
            }
        }
    }
}
