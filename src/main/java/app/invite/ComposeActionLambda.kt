/*
 * Packs many unrelated two-argument callbacks into one function class. The integer kind picks a
 * case in invoke, and the two captured values supply that case's data, cast to whatever type the
 * case expects. For most kinds p1 is cast to i1.n_2 and the captured values are handed to a
 * component function such as InviteComponents.InviteContent or a PreferenceWidgets widget. Kind 22
 * instead combines the two list arguments through ListCombiner. The secondary constructors fix
 * kind 17 or kind 6 and put each argument in the captured slot that case reads. Instances share no
 * state, and a call needs nothing beyond arguments of the types its kind casts to.
 */
package app.invite

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import action.ActionLambda
import branch.BranchHelpers
import browse.BrowseSource
import cafe.adriel.voyager.navigator.Navigator
import catalog.SourceEntry
import combine.CombineSource
import combine.CombineTarget
import combine.ListCombiner
import components.CommonComponents
import custom.CustomContentHelpers
import dialog.DialogComponents
import app.lambdas.c7_2
import app.lambdas.ca_2
import app.lambdas.of_2
import app.lambdas.qf_2
import app.lambdas.rf_2
import app.lambdas.ue_2
import app.lambdas.w2_2
import app.lambdas.y2_2
import eu.kanade.tachiyomi.source.ConfigurableSource
import eu.kanade.tachiyomi.util.system.LocaleUtils
import eu.kanade.tachiyomi.util.system.SystemActionLambda
import extension.ExtensionItem
import extension.InstallStep
import extension.InstalledExtensionItem
import h0.i2_2
import history.HistoryComponents
import history.HistoryHeader
import history.HistoryItem
import host.ContentHost
import icon.IconContentLambda
import image.ImageComponents
import kotlinx.coroutines.CoroutineScope
import layout.LayoutDefaults
import layout.Padding
import lists.ListActionLambda
import loader.LoaderState
import media.MediaModel
import model.ItemModel
import navigation.NavigatorScreen
import node.LayoutHelpers
import app.preference.CustomPreference
import preference.EditTextConfirmLambda
import preference.EditTextPreference
import preference.InfoPreference
import preference.ListPreference
import preference.MultiSelectListPreference
import preference.PreferenceChangeLambda
import preference.PreferenceItem
import preference.PreferenceItemComponents
import preference.SliderPreference
import preference.SwitchPreference
import preference.TextPreference
import preference.TrackerPreference
import progress.ProgressComponents
import release.Release
import section.SectionComponents
import selection.SelectionState
import source.SourceComponents
import source.SourceLambda
import state.ScreenState
import state.StateComponents
import strings.Strings
import theme.ThemeColors
import tracker.TrackEntry
import tracking.TrackingComponents
import updates.UpdateState
import updates.UpdatesComponents
import util.ComposeUtils
import widget.PreferenceDefaults
import widget.PreferenceWidgets
import widget.SelectorWidgets

/**
 * 统一的 Compose Lambda 实现，通过 kind 区分场景，
 * captured1 / captured2 为该场景捕获的值。
 */
class ComposeActionLambda(
    @JvmField val kind: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
) : (Any?, Any?) -> Any? {

    // 第三个参数不参与逻辑
    constructor(captured1: Any?, captured2: Any?, marker: Int, kind: Int) : this(kind, captured1, captured2)

    /**
     * Builds kind 17. The icon becomes captured1 and onClick becomes captured2, which matches that
     * case reading first as h2.f_2 and second as () -> Unit.
     */
    constructor(onClick: Function0<*>, icon: h2.f_2) : this(17, icon, onClick)

    // 第三个参数不参与逻辑
    constructor(onClick: Function0<*>, modifier: u1.n_2, marker: Int) : this(6, modifier, onClick)

    /**
     * Dispatches on kind. A captured value or argument of the wrong type fails with
     * ClassCastException at its cast. Kinds 5, 12, 21 and 22 return the delegate's own result, and
     * every other kind returns Unit. A kind outside 0 to 28, negatives included, falls to the last
     * branch and is handled as an image item.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read once before the dispatch and passed as the second argument of i2_2.b in kinds 13
        // and 19.
        val centerVertically = u1.b_2.k
        // Only the slider branch of kind 2 assigns this, and only with a non-empty subtitle; every
        // other path leaves it null.
        var subtitle: String? = null
        // Base modifier that the slider branch of kind 2 and kinds 8 and 13 extend with padding or
        // size calls.
        val modifier = u1.n_2.e
        // Compared by identity with what M() returns. A match, like a true invalid flag, makes the
        // branch build a new handler and pass it to h0; otherwise the object from M() is used as
        // it is.
        val empty = i1.m_2.a
        val second = captured2
        val first = captured1
        return when (kind) {
            0 -> {
                val composer = p1 as i1.n_2
                // Cases built this way ignore p2 and pass the result of i1.e_2.M with a fixed
                // number as the last argument.
                val flags = i1.e_2.M(1)
                InviteComponents.InviteContent(first as InviteState, second as () -> Unit, composer, flags)
                Unit
            }
            1 -> {
                val composer = p1 as i1.n_2
                // first is the title String and second the list handed to
                // SectionComponents.TitledList.
                val flags = i1.e_2.M(7)
                SectionComponents.TitledList(first as String, second as List<Any?>, composer, flags)
                Unit
            }
            2 -> {
                val composer = p1 as i1.n_2
                // When the low two bits of p2 equal 2 and D() returns true, only Q() runs and
                // nothing is drawn. For example, p2 = 2 gives 2 and 3 = 2, so the test passes; p2
                // = 3 gives 3, so it fails. Kinds 8, 13, 14, 16, 17, 19, 20 and 27 use the same
                // test.
                if (((p2 as Int) and 3) == 2 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // The item's subtype picks the widget, and the checks run in order. An item
                    // that matches none of the listed types and is not a CustomPreference throws
                    // the error built by BranchHelpers.unexpectedBranch.
                    val item = first as PreferenceItem
                    val scope = second as CoroutineScope
                    if (item is SwitchPreference) {
                        val composerImpl = composer as i1.r_2
                        composerImpl.X(1879116551)
                        // Reads the current value of item.preference through collectAsState. A
                        // value that is not a Boolean throws at the cast.
                        val checked = ComposeUtils.collectAsState(item.preference, composerImpl).value as Boolean
                        // Kotlin's or evaluates both i(scope) and g(item), unlike ||. The handler
                        // is rebuilt when either returns true.
                        val invalid = composerImpl.i(scope) or composerImpl.g(item)
                        var onCheckedChange = composerImpl.M()
                        if (invalid || onCheckedChange === empty) {
                            // Uses mode 0 of PreferenceChangeLambda. The slider, list and
                            // multi-select branches use modes 1, 2 and 3 with the same scope and
                            // item.
                            onCheckedChange = PreferenceChangeLambda(scope, item, 0)
                            composerImpl.h0(onCheckedChange)
                        }
                        val itemSubtitle = item.subtitle
                        PreferenceWidgets.SwitchPreferenceWidget(
                            null, item.title, itemSubtitle, null, checked,
                            onCheckedChange as (Any?) -> Unit, composerImpl, 0, 1,
                        )
                        composerImpl.q(false)
                    } else if (item is SliderPreference) {
                        val composerImpl = composer as i1.r_2
                        composerImpl.X(1879620704)
                        val title = item.title
                        val itemSubtitle = item.subtitle
                        if (itemSubtitle != null && itemSubtitle.length != 0) {
                            subtitle = itemSubtitle
                        }
                        // A null or empty subtitle falls back to the value. Subtitle "" with value
                        // 5 gives valueText "5", while the subtitle "Medium" is shown unchanged.
                        val valueText = if (subtitle == null) item.value.toString() else subtitle
                        // Builds the label style from field g of the qf_2 read through l(rf_2.a),
                        // with PreferenceDefaults.titleFontSize passed in.
                        val textStyle = c3.r0_2.a(
                            (composerImpl.l(rf_2.a) as qf_2).g, 0L, PreferenceDefaults.titleFontSize, null, null,
                            0L, 0L, null, null, 0L, null, null, 16777213,
                        )
                        // Pads the base modifier with the horizontal and vertical preference
                        // defaults; the result goes to SliderItem.
                        val paddingModifier = androidx.compose.foundation.layout.a_2.o(
                            modifier, PreferenceDefaults.paddingHorizontal, PreferenceDefaults.paddingVertical,
                        )
                        val invalid = composerImpl.i(scope) or composerImpl.g(item)
                        var onValueChange = composerImpl.M()
                        if (invalid || onValueChange === empty) {
                            onValueChange = PreferenceChangeLambda(scope, item, 1)
                            composerImpl.h0(onValueChange)
                        }
                        // item.min is the second argument and item.max the sixth. Keep this order
                        // in line with SliderItem's parameters when editing.
                        CommonComponents.SliderItem(
                            item.value, item.min, title, onValueChange as (Any?) -> Unit, paddingModifier,
                            item.max, valueText, textStyle, 0L, composerImpl, 24576, 256,
                        )
                        composerImpl.q(false)
                    } else if (item is ListPreference) {
                        val composerImpl = composer as i1.r_2
                        composerImpl.X(1880281376)
                        // The state is read twice below. Both reads give the same value, which
                        // feeds both the widget and subtitleProvider.
                        val state = ComposeUtils.collectAsState(item.preference, composerImpl)
                        val value = state.value
                        val currentValue = state.value
                        val entries = item.entries
                        val changedFlags = 0
                        // subtitleProvider gets the current value and the entries and must return
                        // a String, or the cast throws.
                        val subtitleText = item.subtitleProvider(currentValue, entries, composerImpl, changedFlags) as String
                        val invalid = composerImpl.i(scope) or composerImpl.g(item)
                        var onSelect = composerImpl.M()
                        if (invalid || onSelect === empty) {
                            onSelect = PreferenceChangeLambda(scope, item, 2)
                            composerImpl.h0(onSelect)
                        }
                        PreferenceWidgets.ListPreferenceWidget(
                            value, item.title, subtitleText, item.entries, onSelect as (Any?) -> Unit, composerImpl, 0,
                        )
                        composerImpl.q(false)
                    } else if (item is MultiSelectListPreference) {
                        val composerImpl = composer as i1.r_2
                        composerImpl.X(1881216398)
                        // The stored value must be a Set. The widget gets the whole item along
                        // with this set.
                        val values = ComposeUtils.collectAsState(item.preference, composerImpl).value as Set<Any?>
                        val invalid = composerImpl.i(scope) or composerImpl.g(item)
                        var onConfirm = composerImpl.M()
                        if (invalid || onConfirm === empty) {
                            onConfirm = PreferenceChangeLambda(scope, item, 3)
                            composerImpl.h0(onConfirm)
                        }
                        PreferenceWidgets.MultiSelectListPreferenceWidget(
                            item, values, onConfirm as (Any?) -> Unit, composerImpl, 0,
                        )
                        composerImpl.q(false)
                    } else if (item is TextPreference) {
                        val composerImpl = composer as i1.r_2
                        composerImpl.X(1881658272)
                        val title = item.title
                        val onClick = item.onClick
                        PreferenceWidgets.TextPreferenceWidget(
                            null, title, item.subtitle, null, 0L, null, onClick, composerImpl, 0, 49,
                        )
                        composerImpl.q(false)
                    } else if (item is EditTextPreference) {
                        val composerImpl = composer as i1.r_2
                        composerImpl.X(1881908504)
                        val value = ComposeUtils.collectAsState(item.preference, composerImpl).value as String
                        // Only g(item) decides whether to rebuild, because EditTextConfirmLambda
                        // captures the item and no scope.
                        val changed = composerImpl.g(item)
                        var onConfirm = composerImpl.M()
                        if (changed || onConfirm === empty) {
                            onConfirm = EditTextConfirmLambda(item, null)
                            composerImpl.h0(onConfirm)
                        }
                        val itemSubtitle = item.subtitle
                        PreferenceWidgets.EditTextPreferenceWidget(
                            item.title, itemSubtitle, value, onConfirm as (Any?, Any?) -> Any?, composerImpl, 0,
                        )
                        composerImpl.q(false)
                    } else if (item is TrackerPreference) {
                        val composerImpl = composer as i1.r_2
                        composerImpl.X(1882348053)
                        // A nested X/q(false) pair wraps the i1.e_2.o call. That call receives
                        // both tracker.isLoggedInFlow and the current tracker.isLoggedIn() result,
                        // and its value is read below as the logged-in Boolean.
                        composerImpl.X(199269317)
                        val tracker = item.tracker
                        val loggedInState = i1.e_2.o(
                            tracker.isLoggedInFlow, tracker.isLoggedIn(), null, composerImpl, 0, 2,
                        )
                        composerImpl.q(false)
                        val loggedIn = loggedInState.value as Boolean
                        // The handler captures the state object itself, so it is rebuilt when
                        // either that object or the item reports a change through g.
                        val invalid = composerImpl.g(loggedInState) or composerImpl.g(item)
                        var onClick = composerImpl.M()
                        if (invalid || onClick === empty) {
                            onClick = SystemActionLambda(24, item, loggedInState)
                            composerImpl.h0(onClick)
                        }
                        PreferenceWidgets.TrackingPreferenceWidget(
                            null, item.tracker, loggedIn, onClick as () -> Unit, composerImpl, 0,
                        )
                        composerImpl.q(false)
                    } else if (item is InfoPreference) {
                        val composerImpl = composer as i1.r_2
                        composerImpl.X(1882717356)
                        // An InfoPreference shows only its title and takes no handler.
                        PreferenceWidgets.InfoWidget(item.title, composerImpl, 0)
                        composerImpl.q(false)
                    } else {
                        // CustomPreference is the last accepted subtype. Its content is drawn by
                        // CustomContentHelpers.renderContent.
                        if (item !is CustomPreference) {
                            throw BranchHelpers.unexpectedBranch(composer as i1.r_2, 199165204, false)
                        }
                        val composerImpl = composer as i1.r_2
                        composerImpl.X(1882820059)
                        CustomContentHelpers.renderContent(0, item.content, composerImpl, false)
                    }
                }
                // Every path of kind 2 returns Unit, including the one where only Q() runs.
                Unit
            }
            3 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(1)
                // first is the PreferenceItem and second the String handed with it to
                // PreferenceItemContent.
                PreferenceItemComponents.PreferenceItemContent(first as PreferenceItem, second as String, composer, flags)
                Unit
            }
            4 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(7)
                // second is the body passed to the Content of first, which must be a ContentHost.
                val content = second as q1.m_2
                (first as ContentHost).Content(content, composer, flags)
                Unit
            }
            5 -> {
                val composer = p1 as i1.n_2
                // p2 is passed straight through as the flags, and TrackItemRow's return value
                // becomes the result.
                val flags = p2 as Int
                TrackingComponents.TrackItemRow(first as TrackEntry, second as () -> Unit, composer, flags)
            }
            6 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(1)
                // The arguments are swapped relative to the captured slots: second (onClick) goes
                // first and the u1.n_2 modifier second. This matches the kind 6 constructor
                // storing the modifier as captured1.
                CommonComponents.ClickableItem(second as () -> Unit, first as u1.n_2, composer, flags)
                Unit
            }
            7 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(49)
                val content = second as q1.m_2
                CommonComponents.TextContentItem(first as String, content, composer, flags)
                Unit
            }
            8 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) == 2 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // Pads the base modifier by the two fixed amounts, then lays the text out with
                    // the measure policy from h0.u_2.e.
                    val paddingModifier = androidx.compose.foundation.layout.a_2.o(modifier, 6, 1)
                    val measurePolicy = h0.u_2.e(u1.b_2.e, false)
                    val composerImpl = composer as i1.r_2
                    // The hash P is read before b0() so that the comparison below uses the value
                    // from before the sequence started.
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = u1.a_2.c(composer, paddingModifier)
                    val constructor = t2.k.b
                    composerImpl.b0()
                    // m(constructor) runs when O is true, and k0() otherwise. After that, H sets
                    // the measure policy, the local map, the key hash and the materialized
                    // modifier, in that order and before any child. Kinds 13 and 19 repeat this
                    // sequence, so keep the order when editing.
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, measurePolicy, t2.k.f)
                    i1.e_2.H(composer, localMap, t2.k.e)
                    val setCompositeKeyHash = t2.k.g
                    // applyCompositeKeyHash runs when O is true or when the value from M() differs
                    // from the hash read earlier.
                    if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                        LayoutHelpers.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    i1.e_2.H(composer, materialized, t2.k.d)
                    // second supplies the style for the String first; a non-c3.r0_2 value throws
                    // here.
                    val textStyle = second as c3.r0_2
                    ue_2.b(
                        first as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        textStyle, composer, 0, 3072, 57342,
                    )
                    // Comes after the child call, matching the b0() above; emitting children after
                    // it would place them outside.
                    composerImpl.q(true)
                }
                Unit
            }
            9 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(49)
                val content = second as q1.m_2
                CommonComponents.ResourceContentItem(first as ra.a_2, content, composer, flags)
                Unit
            }
            10 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(49)
                CommonComponents.ResourceCallbackItem(first as ra.a_2, second as (Any?) -> Unit, composer, flags)
                Unit
            }
            11 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(1)
                CommonComponents.ModelItem(first as String, second as ItemModel, composer, flags)
                Unit
            }
            12 -> {
                val composer = p1 as i1.n_2
                val flags = p2 as Int
                StateComponents.StateContent(first as ScreenState, second as i1.e1_2, composer, flags)
            }
            13 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) == 2 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    val startArrangement = h0.p_2.a
                    val contentPadding = LayoutDefaults.contentPadding
                    // Both the spacing between children and the row's padding come from
                    // Padding().medium. The row also gets d_2.d(modifier, 1.0f) before that
                    // padding.
                    val arrangement = h0.p_2.g(Padding().medium)
                    val rowModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), Padding().medium,
                    )
                    val measurePolicy = i2_2.b(arrangement, centerVertically, composer, 48)
                    val composerImpl = composer as i1.r_2
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = u1.a_2.c(composer, rowModifier)
                    val constructor = t2.k.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, measurePolicy, t2.k.f)
                    i1.e_2.H(composer, localMap, t2.k.e)
                    val setCompositeKeyHash = t2.k.g
                    if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                        LayoutHelpers.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    i1.e_2.H(composer, materialized, t2.k.d)
                    // Children are emitted in order, first the h2.f_2 in first through c7_2.b,
                    // then the String in second through ue_2.b.
                    c7_2.b(first as h2.f_2, null, null, 0L, composer, 48, 12)
                    ue_2.b(
                        second as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                        null, composer, 0, 3120, 120830,
                    )
                    composerImpl.q(true)
                }
                Unit
            }
            14 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) == 2 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    val changedFlags = 0
                    // first, a q1.m_2, is invoked with second, this composer and 0. The parent
                    // flags in p2 serve only the test above.
                    val scope = second as of_2
                    (first as q1.m_2).invoke(scope, composer, changedFlags)
                }
                Unit
            }
            15 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(1)
                // first is the label String and second the action passed to
                // DialogComponents.LabeledAction.
                DialogComponents.LabeledAction(first as String, second as () -> Unit, composer, flags)
                Unit
            }
            16 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) == 2 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // The first Release's version fills the first argument of
                    // Strings.versionChange and the second Release's version the second. Swapping
                    // the captured values swaps them in the text.
                    ue_2.b(
                        ComposeUtils.formattedStringResource(
                            Strings.versionChange,
                            arrayOf<Any?>((first as Release).version, (second as Release).version),
                            composer,
                        ),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070,
                    )
                }
                Unit
            }
            17 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) == 2 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    val composerImpl = composer as i1.r_2
                    val onClick = second as () -> Unit
                    // The click handler is rebuilt only when g(onClick) is true or M() returned
                    // empty. The icon in first reaches ca_2.n through IconContentLambda mode 2
                    // inside q1.n_2.c, not through this handler.
                    val changed = composerImpl.g(onClick)
                    var clickHandler = composerImpl.M()
                    if (changed || clickHandler === empty) {
                        clickHandler = ActionLambda(onClick, 11)
                        composerImpl.h0(clickHandler)
                    }
                    ca_2.n(
                        clickHandler as () -> Unit, null, false, null,
                        q1.n_2.c(-1784975829, composerImpl, IconContentLambda(first as h2.f_2, 2)),
                        composerImpl, 196608, 30,
                    )
                }
                Unit
            }
            18 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(1)
                // first is the BrowseSource and second the action passed to
                // SourceComponents.SourceItem.
                SourceComponents.SourceItem(first as BrowseSource, second as () -> Unit, composer, flags)
                Unit
            }
            19 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) == 2 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    val rowModifier = u1.n_2.e
                    val measurePolicy = i2_2.b(h0.p_2.a, centerVertically, composer, 48)
                    val composerImpl = composer as i1.r_2
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = u1.a_2.c(composer, rowModifier)
                    val constructor = t2.k.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, measurePolicy, t2.k.f)
                    i1.e_2.H(composer, localMap, t2.k.e)
                    val setCompositeKeyHash = t2.k.g
                    if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                        LayoutHelpers.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    i1.e_2.H(composer, materialized, t2.k.d)
                    val entry = first as SourceEntry
                    // Only a ConfigurableSource gets the settings button. Other sources get an
                    // empty X/q pair with a different constant.
                    if (entry.source is ConfigurableSource) {
                        composerImpl.X(-1789868578)
                        val onClick = second as (Any?) -> Unit
                        // The handler is rebuilt when g(onClick) or i(entry) is true. SourceLambda
                        // mode 1 captures both values, so a new entry gets a new handler.
                        val invalid = composerImpl.g(onClick) or composerImpl.i(entry)
                        var clickHandler = composerImpl.M()
                        if (invalid || clickHandler === empty) {
                            clickHandler = SourceLambda(onClick, entry, 1)
                            composerImpl.h0(clickHandler)
                        }
                        ca_2.n(
                            clickHandler as () -> Unit, null, false, null, SourceComponents.settingsButtonContent,
                            composer, 196608, 30,
                        )
                        composerImpl.q(false)
                    } else {
                        composerImpl.X(-1789556253)
                        composerImpl.q(false)
                    }
                    // Only the start padding from PreferenceDefaults.startPadding is set; the
                    // other three sides are 0.
                    val startPaddingModifier = androidx.compose.foundation.layout.a_2.r(
                        rowModifier, PreferenceDefaults.startPadding, 0.0f, 0.0f, 0.0f, 14,
                    )
                    // entry.state is passed to the material3 call, after the optional button in
                    // the same row.
                    androidx.compose.material3.a_2.a(entry.state, null, startPaddingModifier, false, null, composer, 432, 120)
                    composerImpl.q(true)
                }
                Unit
            }
            20 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) == 2 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    val extension = first as ExtensionItem
                    // The language line appears only for an InstalledExtensionItem with a
                    // non-empty lang. Its display name is resolved with the Context read through
                    // l(AndroidCompositionLocals_androidKt.b).
                    if (extension is InstalledExtensionItem && extension.lang.length > 0) {
                        val composerImpl = composer as i1.r_2
                        composerImpl.X(-1782018921)
                        ue_2.b(
                            LocaleUtils.getDisplayName(
                                composerImpl.l(AndroidCompositionLocals_androidKt.b) as Context,
                                extension.lang,
                            ),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composerImpl, 0, 0, 131070,
                        )
                        composerImpl.q(false)
                    } else {
                        val composerImpl = composer as i1.r_2
                        composerImpl.X(-1781893030)
                        composerImpl.q(false)
                    }
                    // The version line appears only when versionName is non-empty. An empty name
                    // gives an empty X/q pair.
                    if (extension.versionName.length > 0) {
                        val composerImpl = composer as i1.r_2
                        composerImpl.X(-1781840919)
                        ue_2.b(
                            extension.versionName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composerImpl, 0, 0, 131070,
                        )
                        composerImpl.q(false)
                    } else {
                        val composerImpl = composer as i1.r_2
                        composerImpl.X(-1781763078)
                        composerImpl.q(false)
                    }
                    // Obsolete takes priority over NSFW. An installed item that is both obsolete
                    // and NSFW shows labelObsolete, and an item that is neither shows no badge.
                    val badge: ra.a_2?
                    if (extension is InstalledExtensionItem && extension.isObsolete) {
                        badge = Strings.labelObsolete
                    } else if (extension.isNsfw) {
                        badge = Strings.labelNsfw
                    } else {
                        badge = null
                    }
                    if (badge != null) {
                        val composerImpl = composer as i1.r_2
                        composerImpl.X(-1781503980)
                        // The badge string is uppercased and drawn with field w of the w2_2 read
                        // through l(y2_2.a).
                        val badgeText = ComposeUtils.stringResource(badge, composerImpl).uppercase()
                        ue_2.b(
                            badgeText, null, (composerImpl.l(y2_2.a) as w2_2).w, 0L, null, null, null, 0L, null,
                            null, 0L, 2, false, 1, 0, null, null, composerImpl, 0, 3120, 120826,
                        )
                        composerImpl.q(false)
                    } else {
                        val composerImpl = composer as i1.r_2
                        composerImpl.X(-1781303782)
                        composerImpl.q(false)
                    }
                    val installStep = second as InstallStep
                    // The progress indicator and step text appear only while
                    // installStep.isCompleted() returns false.
                    if (!installStep.isCompleted()) {
                        val composerImpl = composer as i1.r_2
                        composerImpl.X(-1781248416)
                        ProgressComponents.ProgressIndicator(null, composerImpl, 0)
                        // The ordinal picks the text: 1 gives installPending, 2 installDownloading
                        // and 3 installInstalling. Any other ordinal, such as 0, closes its group
                        // and throws IllegalStateException, so an incomplete step must have
                        // ordinal 1, 2 or 3.
                        val ordinal = installStep.ordinal
                        val stepText: String
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    composerImpl.X(358193431)
                                    composerImpl.q(false)
                                    throw IllegalStateException("Must not show non-install process text")
                                }
                                composerImpl.X(358191377)
                                stepText = ComposeUtils.stringResource(Strings.installInstalling, composerImpl)
                                composerImpl.q(false)
                            } else {
                                composerImpl.X(358188722)
                                stepText = ComposeUtils.stringResource(Strings.installDownloading, composerImpl)
                                composerImpl.q(false)
                            }
                        } else {
                            composerImpl.X(358186158)
                            stepText = ComposeUtils.stringResource(Strings.installPending, composerImpl)
                            composerImpl.q(false)
                        }
                        ue_2.b(
                            stepText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composerImpl, 0, 0, 131070,
                        )
                        composerImpl.q(false)
                    } else {
                        val composerImpl = composer as i1.r_2
                        composerImpl.X(-1780823654)
                        composerImpl.q(false)
                    }
                }
                Unit
            }
            21 -> {
                val composer = p1 as i1.n_2
                val flags = p2 as Int
                // p2 goes through as the flags, and the screen's Content result is returned.
                NavigatorScreen.Content(first as Navigator, second as NavigatorScreen, composer, flags)
            }
            22 -> {
                // This is the only kind that does not cast p1 to i1.n_2. Both arguments are lists,
                // and the result of ListCombiner.combine is returned as is.
                val list = p1 as List<Any?>
                val otherList = p2 as List<Any?>
                ListCombiner.combine(first as CombineSource, second as CombineTarget, list, otherList)
            }
            23 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(1)
                // first is the HistoryItem and second the callback taking one argument.
                HistoryComponents.HistoryRow(first as HistoryItem, second as (Any?) -> Unit, composer, flags)
                Unit
            }
            24 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(49)
                // Both captured values must be lists; they are passed to HistoryLists in captured
                // order.
                HistoryComponents.HistoryLists(first as List<Any?>, second as List<Any?>, composer, flags)
                Unit
            }
            25 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(1)
                // first is the HistoryHeader and second the ThemeColors handed to
                // HistoryHeaderRow.
                HistoryComponents.HistoryHeaderRow(first as HistoryHeader, second as ThemeColors, composer, flags)
                Unit
            }
            26 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(1)
                // first is the SelectionState and second the one-argument callback given to
                // SelectorWidgets.Selector.
                SelectorWidgets.Selector(first as SelectionState, second as (Any?) -> Unit, composer, flags)
                Unit
            }
            27 -> {
                val composer = p1 as i1.n_2
                if (((p2 as Int) and 3) == 2 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    val composerImpl = composer as i1.r_2
                    val item = first as MultiSelectListPreference
                    // Only i(item) is checked before reuse. The s1.s_2 from second is captured
                    // when ListActionLambda mode 13 is built.
                    val changed = composerImpl.i(item)
                    var content = composerImpl.M()
                    if (changed || content === empty) {
                        content = ListActionLambda(13, item, second as s1.s_2)
                        composerImpl.h0(content)
                    }
                    // The lambda is passed as the content argument of b1.e_2.d, and every earlier
                    // argument is null or false.
                    b1.e_2.d(null, null, null, null, null, null, false, content as (Any?) -> Unit, composerImpl, 0, 255)
                }
                Unit
            }
            28 -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(1)
                // first is the UpdateState and second the action passed to
                // UpdatesComponents.UpdateItem.
                UpdatesComponents.UpdateItem(first as UpdateState, second as () -> Unit, composer, flags)
                Unit
            }
            else -> {
                val composer = p1 as i1.n_2
                val flags = i1.e_2.M(1)
                // Kinds outside 0 to 28 land here, so first must be a MediaModel and second a
                // LoaderState.
                ImageComponents.ImageItem(first as MediaModel, second as LoaderState, composer, flags)
                Unit
            }
        }
    }
}
