/*
 * Builds one of two UI contents chosen by kind, which each constructor fixes. Kind 0 emits a
 * thread menu: when enabled, it shows two checkable toggles for the thread's primary and secondary
 * flags and three plain options that share one callback, followed by a final option that appears
 * whether or not the menu is enabled. Kind 1 builds icon actions for filter and history, with the
 * filter tint chosen by enabled, plus five overflow actions, and renders them as one list. Each
 * kind-0 click action is taken from composerImpl.M() and is replaced through h0 only when one of
 * its inputs reports a change or the slot is empty.
 */
package community2

import app.appbar.AppBarAction
import app.appbar.AppBarActions
import app.appbar.AppBarIconAction
import app.appbar.AppBarOverflowAction
import app.components.CheckableText
import app.dto.CommunityThreadDto
import kotlin.text.Strings
import app.theme.ThemeColors

/** Composable content of the thread dropdown menu ([kind] 0) or of the search toolbar actions ([kind] 1). */
class ReplyContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set to 1 by the constructor that takes eight Function0 values and to 0 by the one that takes
     * a thread; invoke switches on it and reads the other fields with the types that constructor
     * stored.
     */
    val kind: Int
    /**
     * In kind 0, false drops the five thread options and leaves only the last one; in kind 1, it
     * chooses between the active color and another theme color for the filter icon.
     */
    val enabled: Boolean
    /**
     * primary holds the thread in kind 0 and the filter click in kind 1; secondary holds the menu
     * state in kind 0 and the history click in kind 1.
     */
    val primary: Any?
    val secondary: Any?
    val onFirst: Function<*>
    val onSecond: Function<*>
    val onThird: Function<*>
    /**
     * Kind 0 keeps the key string passed to every option action; kind 1 keeps the click for the
     * fourth overflow action.
     */
    val label: Any?
    val onLast: Function<*>

    /**
     * Kind 1 constructor: all eight lambdas are stored as given, so label and onLast end up
     * holding overflow clicks.
     */
    constructor(
        enabled: Boolean,
        primary: Function0<*>,
        secondary: Function0<*>,
        onFirst: Function0<*>,
        onSecond: Function0<*>,
        onThird: Function0<*>,
        label: Function0<*>,
        onLast: Function0<*>,
    ) {
        kind = 1
        this.enabled = enabled
        this.primary = primary
        this.secondary = secondary
        this.onFirst = onFirst
        this.onSecond = onSecond
        this.onThird = onThird
        this.label = label
        this.onLast = onLast
    }

    /**
     * Kind 0 constructor; its parameter order differs from the field order, with label passed
     * fifth.
     */
    constructor(
        enabled: Boolean,
        primary: CommunityThreadDto,
        secondary: i1.e1_2<*>,
        onFirst: Function2<*, *, *>,
        label: String,
        onSecond: Function2<*, *, *>,
        onThird: Function2<*, *, *>,
        onLast: Function1<*, *>,
    ) {
        kind = 0
        this.enabled = enabled
        this.primary = primary
        this.secondary = secondary
        this.onFirst = onFirst
        this.label = label
        this.onSecond = onSecond
        this.onThird = onThird
        this.onLast = onLast
    }

    /**
     * scope is never read; composer and changed are cast on entry, so values of any other type
     * throw.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val composerRef = composer as i1.n_2
                val changedFlags = changed as Int
                // When changed masked with 0x11 equals 16 and D() returns true, only Q() runs and
                // no item is emitted in this call.
                if ((changedFlags and 0x11) == 16 && (composerRef as i1.r_2).D()) {
                    composerRef.Q()
                } else {
                    // Each value from M() is compared with this by identity to tell an empty slot
                    // from a stored action.
                    val empty = i1.m_2.a
                    val key = label as String
                    val menuState = secondary as i1.e1_2<*>
                    val composerImpl = composerRef as i1.r_2
                    // Both branches call X with their own number and then q(false), so each X is
                    // followed by q(false) whichever way enabled goes.
                    if (enabled) {
                        composerImpl.X(-1264011637)
                        val thread = primary as CommunityThreadDto
                        // The flag is compared with == true, so a null flag shows as unchecked.
                        val primaryChecked = thread.primaryFlag() == true
                        // The text is built from CheckableText with the flag just read, so the
                        // label follows the thread's current state.
                        val primaryText = q1.n_2.c(-1556364140, composerImpl, CheckableText(primaryChecked, 6))
                        val onPrimaryToggle = onFirst as Function2<*, *, *>
                        // Uses or, which does not short-circuit, so all four checks run on every
                        // call; a true from any of them, or an empty slot, builds a new
                        // ToggleOptionAction and stores it with h0.
                        val primaryChanged = composerImpl.g(menuState) or composerImpl.g(onPrimaryToggle) or
                            composerImpl.g(key) or composerImpl.h(primaryChecked)
                        var primaryAction = composerImpl.M()
                        if (primaryChanged || primaryAction === empty) {
                            // Index 0 marks the primary toggle and the secondary one below passes
                            // 1, each with its own current checked value.
                            primaryAction = ToggleOptionAction(onPrimaryToggle, key, primaryChecked, menuState, 0)
                            composerImpl.h0(primaryAction)
                        }
                        // The item is emitted with the action now held in the slot, so a click
                        // runs the stored action rather than one built on a later call.
                        e1.s_2.b(primaryText, primaryAction as Function0<Unit>, null, null, false, null, null, composerImpl, 6, 508)

                        val secondaryChecked = thread.secondaryFlag() == true
                        val secondaryText = q1.n_2.c(1851968907, composerImpl, CheckableText(secondaryChecked, 7))
                        val onSecondaryToggle = onSecond as Function2<*, *, *>
                        val secondaryChanged = composerImpl.g(menuState) or composerImpl.g(onSecondaryToggle) or
                            composerImpl.g(key) or composerImpl.h(secondaryChecked)
                        var secondaryAction = composerImpl.M()
                        if (secondaryChanged || secondaryAction === empty) {
                            secondaryAction = ToggleOptionAction(onSecondaryToggle, key, secondaryChecked, menuState, 1)
                            composerImpl.h0(secondaryAction)
                        }
                        e1.s_2.b(secondaryText, secondaryAction as Function0<Unit>, null, null, false, null, null, composerImpl, 6, 508)

                        // The third, fourth and fifth options share onThird and key and differ
                        // only in the number 3, 4 or 5 passed to OptionAction.
                        val thirdText = MenuTexts.thirdOptionText
                        val onOption = onThird as Function2<*, *, *>
                        // Only the menu state, callback and key are checked here, since these
                        // options carry no checked flag.
                        val thirdChanged = composerImpl.g(menuState) or composerImpl.g(onOption) or composerImpl.g(key)
                        var thirdAction = composerImpl.M()
                        if (thirdChanged || thirdAction === empty) {
                            thirdAction = OptionAction(onOption, key, menuState, 3)
                            composerImpl.h0(thirdAction)
                        }
                        e1.s_2.b(thirdText, thirdAction as Function0<Unit>, null, null, false, null, null, composerImpl, 6, 508)

                        val fourthText = MenuTexts.fourthOptionText
                        val fourthChanged = composerImpl.g(menuState) or composerImpl.g(onOption) or composerImpl.g(key)
                        var fourthAction = composerImpl.M()
                        if (fourthChanged || fourthAction === empty) {
                            fourthAction = OptionAction(onOption, key, menuState, 4)
                            composerImpl.h0(fourthAction)
                        }
                        e1.s_2.b(fourthText, fourthAction as Function0<Unit>, null, null, false, null, null, composerImpl, 6, 508)

                        val fifthText = MenuTexts.fifthOptionText
                        val fifthChanged = composerImpl.g(menuState) or composerImpl.g(onOption) or composerImpl.g(key)
                        var fifthAction = composerImpl.M()
                        if (fifthChanged || fifthAction === empty) {
                            fifthAction = OptionAction(onOption, key, menuState, 5)
                            composerImpl.h0(fifthAction)
                        }
                        e1.s_2.b(fifthText, fifthAction as Function0<Unit>, null, null, false, null, null, composerImpl, 6, 508)
                        composerImpl.q(false)
                    } else {
                        composerImpl.X(-1262737351)
                        composerImpl.q(false)
                    }
                    // This sits outside the enabled branch, so the last option is emitted whether
                    // or not enabled is true, and it calls onLast through CallbackOptionAction.
                    val lastText = MenuTexts.lastOptionText
                    val onLastCallback = onLast as Function1<*, *>
                    val lastChanged = composerImpl.g(menuState) or composerImpl.g(onLastCallback) or composerImpl.g(key)
                    var lastAction = composerImpl.M()
                    if (lastChanged || lastAction === empty) {
                        lastAction = CallbackOptionAction(onLastCallback, key, menuState, 1)
                        composerImpl.h0(lastAction)
                    }
                    e1.s_2.b(lastText, lastAction as Function0<Unit>, null, null, false, null, null, composerImpl, 6, 508)
                }
                return Unit
            }
            else -> {
                val composerRef = composer as i1.n_2
                val changedFlags = changed as Int
                if ((changedFlags and 0x11) == 16 && (composerRef as i1.r_2).D()) {
                    composerRef.Q()
                } else {
                    val composerImpl = composerRef as i1.r_2
                    val tint: Long
                    // When enabled, the tint comes from ThemeColors.activeColor; otherwise it is
                    // field a of the value the composer returns for e1.l3_2.a.
                    if (enabled) {
                        composerImpl.X(1248411856)
                        tint = ThemeColors.activeColor(composerImpl.l(e1.y2_2.a) as e1.w2_2, composerImpl)
                    } else {
                        composerImpl.X(1248412817)
                        tint = (composerImpl.l(e1.l3_2.a) as b2.w_2).a
                    }
                    composerImpl.q(false)
                    // Each label is resolved from Strings through ma.b_2.W with the composer on
                    // every call, and none is cached the way the icon is.
                    val filterLabel = ma.b_2.W(Strings.filter, composerRef)
                    val filterIcon = y6.u_2.h()
                    val tintColor = b2.w_2(tint)
                    val onFilter = primary as Function0<Unit>
                    val filterAction = AppBarIconAction(filterLabel, filterIcon, tintColor, onFilter)
                    val historyLabel = ma.b_2.W(Strings.history, composerRef)
                    var historyIcon = a.b_2.v_3
                    if (historyIcon == null) {
                        // Builds and caches the outlined history icon on first use.
                        val builder = h2.e_2("Outlined.History", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val black = b2.w_2.b
                        val fill = b2.c1(black)
                        val path = z0.a_2.a(13.0f, 3.0f)
                        path.e(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
                        path.h(1.0f, 12.0f)
                        path.i(3.89f, 3.89f)
                        path.i(0.07f, 0.14f)
                        path.h(9.0f, 12.0f)
                        path.h(6.0f, 12.0f)
                        path.e(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f)
                        path.m(7.0f, 3.13f, 7.0f, 7.0f)
                        path.m(-3.13f, 7.0f, -7.0f, 7.0f)
                        path.e(-1.93f, 0.0f, -3.68f, -0.79f, -4.94f, -2.06f)
                        path.i(-1.42f, 1.42f)
                        path.d(8.27f, 19.99f, 10.51f, 21.0f, 13.0f, 21.0f)
                        path.e(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f)
                        path.m(-4.03f, -9.0f, -9.0f, -9.0f)
                        path.c()
                        path.j(12.0f, 8.0f)
                        path.p(5.0f)
                        path.i(4.25f, 2.52f)
                        path.i(0.77f, -1.28f)
                        z0.a_2.c(path, -3.52f, -2.09f, 13.5f, 8.0f)
                        h2.e_2.a(builder, path.e, 0, fill)
                        historyIcon = builder.b()
                        a.b_2.v_3 = historyIcon
                    }
                    val onHistory = secondary as Function0<Unit>
                    // Only the filter action gets tintColor; the history action is built without a
                    // tint.
                    val historyAction = AppBarIconAction(historyLabel, historyIcon, onClick = onHistory)
                    val firstLabel = ma.b_2.W(Strings.firstMenuAction, composerRef)
                    val firstAction = AppBarOverflowAction(firstLabel, onFirst as Function0<Unit>)
                    val secondLabel = ma.b_2.W(Strings.secondMenuAction, composerRef)
                    val secondAction = AppBarOverflowAction(secondLabel, onSecond as Function0<Unit>)
                    val thirdLabel = ma.b_2.W(Strings.thirdMenuAction, composerRef)
                    val thirdAction = AppBarOverflowAction(thirdLabel, onThird as Function0<Unit>)
                    val fourthLabel = ma.b_2.W(Strings.fourthMenuAction, composerRef)
                    // The fourth and fifth overflow clicks come from the label and onLast fields,
                    // which this kind's constructor filled with Function0 values.
                    val fourthAction = AppBarOverflowAction(fourthLabel, label as Function0<Unit>)
                    val fifthLabel = ma.b_2.W(Strings.fifthMenuAction, composerRef)
                    val onFifth = onLast as Function0<Unit>
                    // The list order is filter, then history, then the five overflow actions in
                    // the order their callbacks appear in the constructor after secondary.
                    val actions = listOf<AppBarAction>(
                        filterAction,
                        historyAction,
                        firstAction,
                        secondAction,
                        thirdAction,
                        fourthAction,
                        AppBarOverflowAction(fifthLabel, onFifth),
                    )
                    AppBarActions.render(pk.g_2.i.c(actions), composerRef, 0)
                }
                return Unit
            }
        }
    }
}
