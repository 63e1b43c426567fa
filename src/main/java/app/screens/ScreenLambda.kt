/*
 * Packs many small composable bodies into one Function2 class. Each instance holds a case number
 * in switchId and up to four captured values. invoke(composer, changedFlags) runs the body for
 * that case, casting the captured values to the types that body needs. Most cases just re-call one
 * screen composable with the captured arguments and a fixed flag value. The cases that check for
 * skipping (0, 1, 3, 5, 10, 20, 23 and the default) build their UI here and keep callbacks in the
 * composer's remembered slots. The constructors differ only in which argument goes to which slot,
 * so a caller must pair each switchId with the slot order its case reads; a mismatch shows up only
 * as a cast failure inside invoke.
 */
package app.screens

import account.AccountActionLambda
import account.AccountProfile
import app.account.AccountScreenModel
import actions.ProfileActionLambda
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui2.AppBarComponents
import calendar.CalendarScreens
import calendar.CalendarState
import chapters.ChapterEditorModel
import chapters.ChapterListModel
import chapters.ChapterRepository
import common.IndexedAction
import community.CommunityComposables
import community.EditorContentLambda
import compare.CompareScreens
import app.ui5.Components
import content.RichContent
import dialogs.DialogScreens
import dialogs.DialogState
import dimens.Dimens
import editor.TextEditorState
import extensions.ExtensionComposables
import extensions.ExtensionScreens
import filters.FilterState
import forms.FormScreens
import icons.ActionIcons
import items.Item
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function5
import kotlinx.coroutines.internal.ContextScope
import labels.Labels
import lists.ListContentLambda
import manga.Manga
import media.MediaItem
import panels.DetailPanelState
import panels.InfoPanelState
import panels.PanelScreens
import preferences.PreferenceScreens
import preferences.PreferencesModel
import resources.StringRes
import selection.SelectionRow
import selection.SelectionScreens
import selection.SelectionStyle
import shared.EditorViews
import shared.RichTextViews
import shared.SharedIcons
import shared.SharedUi
import sheets.SheetScreens
import sheets.SheetState
import slots.SlotLambda
import app.extension.ExtensionSourceItem
import styles.LabelStyle
import tasks.TaskItem
import theme.AccentTheme
import theme.ThemeMode
import theme.ThemePickerModel
import util.IteratorErrors
import widgets.MiuixComposables

public class ScreenLambda : Function2<Any?, Any?, Any?> {
  /**
   * Selects the branch of invoke. Values 0 to 28 have their own bodies. Any other value, including
   * a negative one, runs the else branch, which draws the scrollable list inside a box.
   */
  @JvmField
  public val switchId: Int

  /**
   * The four slots are untyped, and what they hold depends on switchId. In case 23, for example,
   * first is the optional secondary label and third is the primary label. Nothing checks them at
   * construction, so a wrong type only fails as a ClassCastException when invoke casts it.
   */
  @JvmField
  public val first: Any?

  @JvmField
  public val second: Any?

  @JvmField
  public val third: Any?

  @JvmField
  public val fourth: Any?

  public constructor(
    flags: Int,
    switchId: Int,
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
  ) {
    this.switchId = switchId
    this.first = first
    this.second = second
    this.third = third
    this.fourth = fourth
  }

  /**
   * Each argument is written to the field of the same name, so the same values in the same order
   * give the same behaviour as the constructor above.
   */
  public constructor(
    switchId: Int,
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
  ) {
    this.switchId = switchId
    this.first = first
    this.second = second
    this.third = third
    this.fourth = fourth
  }

  public constructor(
    state: MutableState<*>,
    onDismiss: Function0<*>,
    onAction: Function0<*>,
    onPick: Function1<*, *>,
  ) {
    // Fixed to case 1. The arguments are spread so that case 1 reads onAction from first, the
    // MutableState from second, onPick from third and onDismiss from fourth.
    this.switchId = 1
    this.third = onPick
    this.fourth = onDismiss
    this.first = onAction
    this.second = state
  }

  /**
   * This constructor and the next three differ only in parameter order and in requiring Function
   * or Modifier types for some slots. Each one still writes every argument to the field of the
   * same name, so the parameter order has no effect on invoke.
   */
  public constructor(
    first: Any?,
    second: Any?,
    fourth: Any?,
    third: Function<*>,
    flags: Int,
    switchId: Int,
  ) {
    this.switchId = switchId
    this.first = first
    this.second = second
    this.fourth = fourth
    this.third = third
  }

  public constructor(
    first: Any?,
    fourth: Function0<*>,
    second: Function0<*>,
    third: Any?,
    flags: Int,
    switchId: Int,
  ) {
    this.switchId = switchId
    this.first = first
    this.fourth = fourth
    this.second = second
    this.third = third
  }

  public constructor(
    first: Any?,
    third: Function1<*, *>,
    second: Function1<*, *>,
    fourth: Modifier,
    flags: Int,
    switchId: Int,
  ) {
    this.switchId = switchId
    this.first = first
    this.third = third
    this.second = second
    this.fourth = fourth
  }

  public constructor(
    fourth: Function0<*>,
    first: Any?,
    third: Function<*>,
    second: Any?,
    flags: Int,
    switchId: Int,
  ) {
    this.switchId = switchId
    this.fourth = fourth
    this.first = first
    this.third = third
    this.second = second
  }

  /**
   * Fixed to case 23. The primary label goes in third and its click in fourth. The secondary text
   * and callback go in first and second and may be null; case 23 then draws no secondary button.
   */
  public constructor(
    onPrimary: Function0<*>,
    secondaryText: String?,
    onSecondary: Function0<*>?,
    primaryText: String,
  ) {
    this.switchId = 23
    this.fourth = onPrimary
    this.first = secondaryText
    this.second = onSecondary
    this.third = primaryText
  }

  public constructor(
    profile: AccountProfile,
    onCopy: Function1<*, *>,
    accountModel: AccountScreenModel,
    onNavigate: Function1<*, *>,
  ) {
    // Fixed to case 20. Case 20 reads the profile from first, the AccountScreenModel from second
    // and the copy callback from third.
    this.switchId = 20
    this.first = profile
    this.third = onCopy
    this.second = accountModel
    this.fourth = onNavigate
  }

  /**
   * p1 must always be the Composer. Where p2 is read, it is the Int changed-flags value, and a
   * non-Int there fails at the cast.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? = when (switchId) {
    0 -> {
    val composer = p1 as Composer
    // The body is skipped only when the low two bits of the flags equal 2 (caller reports nothing
    // changed, no force) and the composer allows skipping. For example, p2 = 6 gives 6 and 3 = 2,
    // so the group can be skipped; p2 = 3 gives 3, so the body runs.
    if (((p2 as Int) and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val model = second as ThemePickerModel
      val onSelect = third as Function1<Any?, Unit>
      val onDismiss = fourth as Function0<Unit>
      // Uses or instead of ||, so every changed call runs. Each call compares its key with the
      // next slot and stores it. Short-circuiting would leave later slots unrecorded and shift the
      // slot sequence on the next pass.
      val invalid = composer.changedInstance(model) or composer.changed(onSelect) or
          composer.changed(onDismiss)
      var callback = composer.rememberedValue()
      // The selection callback is rebuilt when any key changed or on first composition
      // (Composer.Empty). Otherwise the stored instance is reused, so ThemeChoice receives the
      // same lambda object. Variant 0 here and variant 1 in case 3 choose how ThemeSelectionLambda
      // behaves.
      if (invalid || callback === Composer.Empty) {
        callback = ThemeSelectionLambda(model, onSelect, onDismiss, 0)
        composer.updateRememberedValue(callback)
      }
      ThemeChoice(first as ThemeMode, callback as Function1<Any?, Unit>, composer, 0)
    }
    Unit
  }
    1 -> {
    val composer = p1 as Composer
    if (((p2 as Int) and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val rowModifier = Modifier.padding(vertical = 16.dp)
      // Each button below gets weight 1 with fill. With four buttons, each takes a quarter of the
      // width left after the itemSpacing gaps.
      val measurePolicy = rowMeasurePolicy(Arrangement.spacedBy(Dimens().itemSpacing), Alignment.Top,
          composer, 0)
      // Inlined row layout node setup
      val compositeKeyHash = composer.compoundKeyHash
      val localMap = composer.currentCompositionLocalMap
      val materialized = materializeModifier(composer, rowModifier)
      val factory = ComposeUiNode.Constructor
      // Node emission has a fixed order: start the node, create it (only while inserting) or reuse
      // the existing one, set its properties, emit the children, then call endNode. Reusing the
      // node during recomposition keeps the existing layout node.
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(factory)
      } else {
        composer.useNode()
      }
      Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
      val setKeyHash = ComposeUiNode.SetCompositeKeyHash
      // The key hash is pushed to the node only on insert or when it differs from the hash stored
      // in the slot. This avoids updating the node on every recomposition.
      if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
        composer.updateRememberedValue(compositeKeyHash)
        composer.apply(compositeKeyHash, setKeyHash)
      }
      Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
      val photoModifier = RowScopeInstance.weight(Modifier, 1.0f, true)
      val photoLabel = MiuixComposables.resolveString(StringRes.photo, composer)
      // The photo icon is built once and stored in SharedUi.photoIconCache. Later compositions
      // reuse the cached ImageVector while that field stays set.
      var photoIcon = SharedUi.photoIconCache
      if (photoIcon == null) {
        val builder = ImageVector.Builder(name = "Outlined.Photo", defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp, viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = false)
        val fill = SolidColor(Color.Black)
        val path = PathBuilder()
        // The first subpath traces the inner square from 5 to 19, then the outer square from 3 to
        // 21 with corners rounded by 2 units, going the opposite way round. Because the winding is
        // opposite, the NonZero fill leaves the inner square hollow and paints only the frame.
        path.moveTo(19.0f, 5.0f)
        path.verticalLineToRelative(14.0f)
        path.lineTo(5.0f, 19.0f)
        path.lineTo(5.0f, 5.0f)
        path.horizontalLineToRelative(14.0f)
        path.moveToRelative(0.0f, -2.0f)
        path.lineTo(5.0f, 3.0f)
        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        path.verticalLineToRelative(14.0f)
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        path.horizontalLineToRelative(14.0f)
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.lineTo(21.0f, 5.0f)
        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        path.close()
        // The second subpath is a closed polygon from (14.14, 11.86) down to a 12-unit base on y =
        // 17, running from x = 6 to x = 18, inside the frame.
        path.moveTo(14.14f, 11.86f)
        path.lineToRelative(-3.0f, 3.87f)
        path.lineTo(9.0f, 13.14f)
        path.lineTo(6.0f, 17.0f)
        path.horizontalLineToRelative(12.0f)
        path.lineToRelative(-3.86f, -5.14f)
        path.close()
        builder.addPath(pathData = path.nodes, pathFillType = PathFillType.NonZero, fill = fill)
        photoIcon = builder.build()
        SharedUi.photoIconCache = photoIcon
      }
      // Remembered with no keys, so the StateUpdateLambda over the MutableState in second is
      // created on first composition only and reused afterward.
      var openPhoto = composer.rememberedValue()
      if (openPhoto === Composer.Empty) {
        openPhoto = StateUpdateLambda(second as MutableState<*>, 1)
        composer.updateRememberedValue(openPhoto)
      }
      Components.IconActionButton(photoLabel, photoIcon, openPhoto as Function0<Unit>, photoModifier,
          composer, 384)
      val pickModifier = RowScopeInstance.weight(Modifier, 1.0f, true)
      val pickLabel = MiuixComposables.resolveString(StringRes.pickOption, composer)
      val pickIcon = ActionIcons.pickIcon()
      val onPick = third as Function1<Any?, Unit>
      val onDismiss = fourth as Function0<Unit>
      // Both pick buttons key on the same onPick and onDismiss but use separate slots. They differ
      // only in the index passed to PickActionLambda: 0 here, 1 for the next button.
      val pickInvalid = composer.changed(onPick) or composer.changed(onDismiss)
      var pickAction = composer.rememberedValue()
      if (pickInvalid || pickAction === Composer.Empty) {
        pickAction = PickActionLambda(onPick, onDismiss, 0)
        composer.updateRememberedValue(pickAction)
      }
      Components.IconActionButton(pickLabel, pickIcon, pickAction as Function0<Unit>, pickModifier,
          composer, 0)
      val pickAltModifier = RowScopeInstance.weight(Modifier, 1.0f, true)
      val pickAltLabel = MiuixComposables.resolveString(StringRes.pickOptionAlt, composer)
      val pickAltIcon = SharedIcons.pickAltIcon()
      val pickAltInvalid = composer.changed(onPick) or composer.changed(onDismiss)
      var pickAltAction = composer.rememberedValue()
      if (pickAltInvalid || pickAltAction === Composer.Empty) {
        pickAltAction = PickActionLambda(onPick, onDismiss, 1)
        composer.updateRememberedValue(pickAltAction)
      }
      Components.IconActionButton(pickAltLabel, pickAltIcon, pickAltAction as Function0<Unit>,
          pickAltModifier, composer, 0)
      val extraModifier = RowScopeInstance.weight(Modifier, 1.0f, true)
      val extraLabel = MiuixComposables.resolveString(StringRes.extraOption, composer)
      val extraIcon = SharedIcons.extraIcon()
      val onAction = first as Function0<Unit>
      val extraInvalid = composer.changed(onAction) or composer.changed(onDismiss)
      var extraAction = composer.rememberedValue()
      if (extraInvalid || extraAction === Composer.Empty) {
        // The fourth button pairs onAction from first with onDismiss through DismissActionLambda
        // and is rebuilt when either callback changes.
        extraAction = DismissActionLambda(onAction, onDismiss, 0)
        composer.updateRememberedValue(extraAction)
      }
      Components.IconActionButton(extraLabel, extraIcon, extraAction as Function0<Unit>, extraModifier,
          composer, 0)
      // Closes the row opened above; all four buttons are its children.
      composer.endNode()
    }
    Unit
  }
    2 -> {
    val composer = p1 as Composer
    // This case, like the other single-call cases, ignores p2 and re-calls one composable with the
    // captured slots. It passes updateChangedFlags(1), whose low force bit is set, so the callee
    // does not skip.
    showMenuDialog(fourth as Function0<Unit>, first as Function0<Unit>,
        third as Function1<Any?, Unit>, second as Function0<Unit>, composer,
        updateChangedFlags(1))
    Unit
  }
    3 -> {
    val composer = p1 as Composer
    if (((p2 as Int) and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val model = second as ThemePickerModel
      val onSelect = third as Function1<Any?, Unit>
      val onDismiss = fourth as Function0<Unit>
      val invalid = composer.changedInstance(model) or composer.changed(onSelect) or
          composer.changed(onDismiss)
      var callback = composer.rememberedValue()
      if (invalid || callback === Composer.Empty) {
        callback = ThemeSelectionLambda(model, onSelect, onDismiss, 1)
        composer.updateRememberedValue(callback)
      }
      ThemeDialog(first as AccentTheme, callback as Function1<Any?, Unit>, composer, 0)
    }
    Unit
  }
    4 -> {
    val composer = p1 as Composer
    // 385 is 384 or 1. The callee gets the force bit plus the other bits carried in 384.
    CommunityComposables.MangaSearchList(first as List<*>, second as List<*>,
        third as Function1<Any?, Unit>, fourth as Modifier.Companion, composer,
        updateChangedFlags(385))
    Unit
  }
    5 -> {
    val composer = p1 as Composer
    if (((p2 as Int) and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // A coroutine scope tied to this composition is created once and remembered. The canceller
      // wrapper cancels that scope when the remembered value leaves the composition. The scope is
      // handed to EditorContentLambda below.
      var scopeHolder = composer.rememberedValue()
      if (scopeHolder === Composer.Empty) {
        scopeHolder = CompositionScopedCoroutineScopeCanceller(
            createCompositionCoroutineScope(EmptyCoroutineContext, composer))
        composer.updateRememberedValue(scopeHolder)
      }
      val scope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
      // The outer column holds a row (title plus optional trailing slot) followed by the editor
      // box. The row's endNode must come before EditorBox, so that EditorBox becomes a child of
      // the column rather than the row.
      val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
      // Inlined column layout node setup
      val columnKeyHash = composer.compoundKeyHash
      val columnLocalMap = composer.currentCompositionLocalMap
      val columnModifier = materializeModifier(composer, Modifier)
      val factory = ComposeUiNode.Constructor
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(factory)
      } else {
        composer.useNode()
      }
      val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
      Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
      val setLocals = ComposeUiNode.SetResolvedCompositionLocals
      Updater<ComposeUiNode>(composer).set(columnLocalMap, setLocals)
      val setKeyHash = ComposeUiNode.SetCompositeKeyHash
      if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
        composer.updateRememberedValue(columnKeyHash)
        composer.apply(columnKeyHash, setKeyHash)
      }
      val setModifier = ComposeUiNode.SetModifier
      Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
      val rowArrangement = Arrangement.Start
      val topAlignment = Alignment.Top
      val rowPolicy = rowMeasurePolicy(rowArrangement, topAlignment, composer, 0)
      // Inlined row layout node setup
      val rowKeyHash = composer.compoundKeyHash
      val rowLocalMap = composer.currentCompositionLocalMap
      val rowModifier = materializeModifier(composer, Modifier)
      // The row reuses the column's factory and setter references but takes its own compound key
      // hash, locals and materialized modifier.
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(factory)
      } else {
        composer.useNode()
      }
      Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocals)
      if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
        composer.updateRememberedValue(rowKeyHash)
        composer.apply(rowKeyHash, setKeyHash)
      }
      Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
      if (!(1.0f > 0.0)) {
        val message = "invalid weight " + 1.0f + "; must be greater than zero"
        throw IllegalArgumentException(message.toString())
      }
      // Weight 1 with fill set. Values above Float.MAX_VALUE would be clamped, so 1.0f passes
      // through unchanged.
      val weightElement = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
      val editorState = first as TextEditorState
      // The title from editorState is passed with the weight element and with an
      // EditorContentLambda built from the ChapterEditorModel in third, the same editor state and
      // the remembered scope.
      e1.ee_2.b(editorState.title(), weightElement, (composer.consume(e1.y2_2.a) as e1.w2_2).G, 0L, null,
          AppBarComponents.titleSlot,
          q1.n_2.c(-828676847, composer,
              EditorContentLambda(third as ChapterEditorModel, editorState, scope, 7)),
          composer, 1769472, 24)
      val trailing = second as q1.m_2?
      if (trailing == null) {
        composer.startReplaceableGroup(1491990706)
      } else {
        composer.startReplaceableGroup(1491990707)
        AppBarComponents.SlotContent(trailing, composer, 0)
      }
      composer.endReplaceableGroup()
      composer.endNode()
      // Runs after the row node closes, so whatever it emits sits in the column between the row
      // and the editor box.
      e1.ca_2.m(0.0f, 0, 7, 0L, composer, null)
      val editorModifier = androidx.compose.animation.b_2.a(Modifier, null, 3)
      // EditorBox receives the same editorState, plus the slot from fourth wrapped in SlotLambda
      // variant 1.
      EditorViews.EditorBox(0.0f, 0, 1572864, 8124, null, null, null, composer, null, null, editorState,
          q1.n_2.c(-1912725863, composer, SlotLambda(fourth as q1.m_2, 1)), topAlignment,
          editorModifier, false)
      composer.endNode()
    }
    Unit
  }
    6 -> {
    val composer = p1 as Composer
    AppBarComponents.SearchField(first as ChapterRepository, second as TextEditorState,
        fourth as String, third as Function1<Any?, Unit>, composer, updateChangedFlags(1))
    Unit
  }
    7 -> {
    val composer = p1 as Composer
    SharedUi.ConfirmActions(fourth as Function0<Unit>, first as Function0<Unit>, third as Function0<Unit>,
        second as ThemePickerModel, composer, updateChangedFlags(1))
    Unit
  }
    8 -> {
    val composer = p1 as Composer
    DialogScreens.OptionsDialog(first as DialogState, fourth as Function0<Unit>, second as Function0<Unit>,
        third as Function1<Any?, Unit>, composer, updateChangedFlags(1))
    Unit
  }
    9 -> {
    val composer = p1 as Composer
    SheetScreens.ActionSheet(first as SheetState, fourth as Function0<Unit>, second as Function0<Unit>,
        third as Function0<Unit>, composer, updateChangedFlags(1))
    Unit
  }
    10 -> {
    val composer = p1 as Composer
    if (((p2 as Int) and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // When the Boolean in the MutableState in fourth is true, an extra modifier is chained after
      // first. Otherwise plain Modifier is used, and then() returns first unchanged.
      val extra = if ((fourth as MutableState<*>).value as Boolean) {
        androidx.compose.animation.b_2.a(Modifier, null, 3)
      } else {
        Modifier
      }
      // The value from second's d() is read as a Number and converted to Float, so either an
      // integer or a floating value is accepted.
      val modifier = x.b_2.f((first as Modifier).then(extra), ((second as w.e_2).d() as Number).toFloat())
      // The text style is read from a composition local through consume. Each run of this body
      // therefore picks up the current provided value.
      val style = (composer.consume(e1.rf_2.a) as e1.qf_2).k
      RichTextViews.RichText(third as RichContent, modifier, 0L, 0L, 0L, 0, 0L, 0, false, 0, null, null,
          style, null, composer, 8)
    }
    Unit
  }
    11 -> {
    val composer = p1 as Composer
    SelectionRow.Render(first as String, second as Modifier, third as SelectionStyle,
        fourth as MediaItem, composer, updateChangedFlags(1))
    Unit
  }
    12 -> {
    val composer = p1 as Composer
    // Two Sets are passed; the callee gets the dismiss callback from fourth before the selection
    // callback from third, with flags 385 (384 or 1).
    SelectionScreens.SelectionDialog(first as Set<*>, second as Set<*>, fourth as Function0<Unit>,
        third as Function1<Any?, Unit>, composer, updateChangedFlags(385))
    Unit
  }
    13 -> {
    val composer = p1 as Composer
    CalendarScreens.CalendarView(first as CalendarState, third as Function1<Any?, Unit>,
        second as Function1<Any?, Unit>, fourth as Modifier.Companion, composer,
        updateChangedFlags(1))
    Unit
  }
    14 -> {
    val composer = p1 as Composer
    // Cases 14 and 15 have the same shape: a state object in first, then three Function0 callbacks
    // passed in the order fourth, second, third.
    PanelScreens.InfoPanel(first as InfoPanelState, fourth as Function0<Unit>, second as Function0<Unit>,
        third as Function0<Unit>, composer, updateChangedFlags(1))
    Unit
  }
    15 -> {
    val composer = p1 as Composer
    PanelScreens.DetailPanel(first as DetailPanelState, fourth as Function0<Unit>, second as Function0<Unit>,
        third as Function0<Unit>, composer, updateChangedFlags(1))
    Unit
  }
    16 -> {
    val composer = p1 as Composer
    val intValue = p2 as Int
    // Unlike the other single-call cases, this one passes the incoming p2 through unchanged as the
    // flag value instead of a fixed value.
    PreferenceScreens.PreferencesContent(first as ContextScope, second as PreferencesModel,
        third as Context, fourth as MutableState<*>, composer, intValue)
  }
    17 -> {
    val composer = p1 as Composer
    Components.TwoSlotLayout(first as q1.m_2, second as q1.m_2, third as Modifier, fourth as h0.l0_2,
        composer, updateChangedFlags(55))
    Unit
  }
    18 -> {
    val composer = p1 as Composer
    Labels.LabeledSlot(first as String, second as LabelStyle, third as TextStyle,
        fourth as q1.m_2, composer, updateChangedFlags(1))
    Unit
  }
    19 -> {
    val composer = p1 as Composer
    Labels.LabeledItems(first as String, second as LabelStyle, third as TextStyle,
        fourth as Function5<Any?, Any?, Any?, Any?, Any?, Unit>, composer,
        updateChangedFlags(1))
    Unit
  }
    20 -> {
    val composer = p1 as Composer
    if (((p2 as Int) and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val profile = first as AccountProfile
      // An empty userId is replaced by a fixed placeholder text, so the card never shows a blank
      // value.
      val userIdText = if (profile.userId.length > 0) profile.userId else "未获取"
      val onCopy = third as Function1<Any?, Unit>
      // The copy action is keyed on both the profile and onCopy. Either change creates a new
      // ProfileActionLambda 9 capturing them.
      val copyInvalid = composer.changed(profile) or composer.changed(onCopy)
      var copyAction = composer.rememberedValue()
      if (copyInvalid || copyAction === Composer.Empty) {
        copyAction = ProfileActionLambda(9, profile, onCopy)
        composer.updateRememberedValue(copyAction)
      }
      MiuixComposables.Card(6, 8, composer, "用户ID", userIdText, copyAction as Function0<Unit>, false)
      val bindings = profile.bindings
      if (!bindings.isEmpty()) {
        composer.startReplaceableGroup(-629996044)
        val iterator = bindings.iterator()
        // Any element present cannot be handled and ends in an exception
        if (iterator.hasNext()) {
          throw IteratorErrors.unexpectedElement(iterator)
        }
        composer.endReplaceableGroup()
      } else {
        composer.startReplaceableGroup(-629559037)
        // With no bindings, two placeholder cards are shown. Their IndexedAction values 24 and 25
        // are created once without keys. They sit inside this group, so their slots exist only
        // while this branch is taken.
        var phoneAction = composer.rememberedValue()
        if (phoneAction === Composer.Empty) {
          phoneAction = IndexedAction(24)
          composer.updateRememberedValue(phoneAction)
        }
        MiuixComposables.Card(3510, 0, composer, "手机号绑定", "未绑定", phoneAction as Function0<Unit>, true)
        var emailAction = composer.rememberedValue()
        if (emailAction === Composer.Empty) {
          emailAction = IndexedAction(25)
          composer.updateRememberedValue(emailAction)
        }
        MiuixComposables.Card(3510, 0, composer, "邮箱绑定", "未绑定", emailAction as Function0<Unit>, true)
        composer.endReplaceableGroup()
      }
      val accountScreenModel = second as AccountScreenModel
      // changedInstance compares by identity. Only a different AccountScreenModel object replaces
      // the stored AccountActionLambda.
      val modelInvalid = composer.changedInstance(accountScreenModel)
      var withdrawAction = composer.rememberedValue()
      if (modelInvalid || withdrawAction === Composer.Empty) {
        withdrawAction = AccountActionLambda(accountScreenModel, 1)
        composer.updateRememberedValue(withdrawAction)
      }
      MiuixComposables.Card(3126, 0, composer, "提现设置", "银行卡绑定", withdrawAction as Function0<Unit>,
          false)
    }
    Unit
  }
    21 -> {
    val composer = p1 as Composer
    CompareScreens.SingleCard(first as Item, fourth as Function0<Unit>, second as Function0<Unit>,
        third as Modifier, composer, updateChangedFlags(1))
    Unit
  }
    22 -> {
    val composer = p1 as Composer
    CompareScreens.PairCard(first as Item, second as Item, fourth as Function0<Unit>, third as Function0<Unit>,
        composer, updateChangedFlags(1))
    Unit
  }
    23 -> {
    val composer = p1 as Composer
    if (((p2 as Int) and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val lineColor = e1.r1_2.e(composer).A
      val background = androidx.compose.foundation.a_2.b(Modifier, e1.r1_2.e(composer).n, b2.t0_2.a_4)
      // The line colour is the only key for the draw callback. A new callback is built only when
      // that colour changes, and the background is drawn before it.
      val colorInvalid = composer.changed(lineColor)
      var drawer = composer.rememberedValue()
      if (colorInvalid || drawer === Composer.Empty) {
        drawer = kotlinx.coroutines.flow.a_2(lineColor, 5)
        composer.updateRememberedValue(drawer)
      }
      val drawn = androidx.compose.ui.draw.a_2.a(background, drawer as Function1<Any?, Unit>)
      val insets = SharedUi.systemBarsInsets(composer)
      // Only the horizontal and bottom system-bar insets are applied; the top inset is not.
      // Padding then adds contentPadding horizontally and itemSpacing vertically.
      val insetPadded = drawn.windowInsetsPadding(
          insets.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom))
      val horizontalDimens = Dimens()
      val verticalDimens = Dimens()
      val padded = insetPadded.padding(horizontal = horizontalDimens.contentPadding,
          vertical = verticalDimens.itemSpacing)
      val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
      // Inlined column layout node setup
      val compositeKeyHash = composer.compoundKeyHash
      val localMap = composer.currentCompositionLocalMap
      val materialized = materializeModifier(composer, padded)
      val factory = ComposeUiNode.Constructor
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(factory)
      } else {
        composer.useNode()
      }
      Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
      val setKeyHash = ComposeUiNode.SetCompositeKeyHash
      if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
        composer.updateRememberedValue(compositeKeyHash)
        composer.apply(compositeKeyHash, setKeyHash)
      }
      Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
      val primaryModifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
      // The primary button is always emitted; its label comes from third and its click from
      // fourth.
      val primaryLabel = q1.n_2.c(1250276237, composer, LabelTextLambda(third as String, 10))
      e1.ca_2.d(fourth as Function0<Unit>, primaryModifier, true, null, null, null, null, null, primaryLabel,
          composer, 805306416, 504)
      val secondaryText = first as String?
      val onSecondary = second as Function0<Unit>?
      if (secondaryText != null && onSecondary != null) {
        composer.startReplaceableGroup(640700707)
        e1.ca_2.o(onSecondary, androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), false, null, null,
            null, null, q1.n_2.c(277547920, composer, LabelTextLambda(secondaryText, 11)), composer,
            805306416, 508)
        composer.endReplaceableGroup()
      } else {
        composer.startReplaceableGroup(640866309)
        composer.endReplaceableGroup()
      }
      composer.endNode()
    }
    Unit
  }
    24 -> {
    val composer = p1 as Composer
    // Cases 24 and 25 pass third before second to the row composable, so third is the first
    // callback the callee receives.
    ExtensionScreens.SourceRow(first as ExtensionSourceItem, third as Function1<Any?, Unit>,
        second as Function1<Any?, Unit>, fourth as Modifier, composer, updateChangedFlags(1))
    Unit
  }
    25 -> {
    val composer = p1 as Composer
    ExtensionComposables.MangaRow(first as Manga, third as Function1<Any?, Unit>,
        second as Function1<Any?, Unit>, fourth as Modifier.Companion, composer,
        updateChangedFlags(1))
    Unit
  }
    26 -> {
    val composer = p1 as Composer
    ExtensionComposables.FilterPanel(fourth as Function0<Unit>, first as FilterState,
        third as Function1<Any?, Unit>, second as Function1<Any?, Unit>, composer,
        updateChangedFlags(1))
    Unit
  }
    27 -> {
    val composer = p1 as Composer
    ExtensionComposables.TaskRow(first as TaskItem, fourth as Function0<Unit>, second as Function0<Unit>,
        third as Function0<Unit>, composer, updateChangedFlags(1))
    Unit
  }
    28 -> {
    val composer = p1 as Composer
    // Three Strings from first, second and third are passed in that order, followed by the
    // two-argument callback from fourth.
    FormScreens.TextForm(first as String, second as String, third as String,
        fourth as Function2<Any?, Any?, Unit>,
        composer,
        updateChangedFlags(1))
    Unit
  }
    else -> {
    val composer = p1 as Composer
    if (((p2 as Int) and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The default body places the scrollable list in a box aligned to the top start. The box's
      // setup repeats the same node-emission sequence as the row and column cases.
      val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
      // Inlined box layout node setup
      val compositeKeyHash = composer.compoundKeyHash
      val localMap = composer.currentCompositionLocalMap
      val materialized = materializeModifier(composer, Modifier)
      val factory = ComposeUiNode.Constructor
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(factory)
      } else {
        composer.useNode()
      }
      Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
      val setKeyHash = ComposeUiNode.SetCompositeKeyHash
      if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
        composer.updateRememberedValue(compositeKeyHash)
        composer.apply(compositeKeyHash, setKeyHash)
      }
      Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
      val listState = i0.g0_2.a(0, 0, 3, composer)
      val content = first as ChapterListModel
      val onScroll = third as Function1<Any?, Unit>
      // The list content is keyed on the ChapterListModel instance, the instance in second and
      // onScroll. A different MutableState object in fourth alone reuses the stored
      // ListContentLambda.
      val invalid = composer.changedInstance(content) or composer.changedInstance(second) or
          composer.changed(onScroll)
      var listContent = composer.rememberedValue()
      if (invalid || listContent === Composer.Empty) {
        listContent = ListContentLambda(content, second, onScroll, fourth as MutableState<*>)
        composer.updateRememberedValue(listContent)
      }
      Components.ScrollableList(null, listState, null, null, null, false,
          listContent as Function1<Any?, Unit>, composer, 0, 125)
      // Two optional items, at top centre and bottom centre of the box, each depend on one boolean
      // from listState. Each branch has its own group key, so toggling one does not shift the
      // other's slots.
      if (listState.c()) {
        composer.startReplaceableGroup(2116883830)
        e1.ca_2.m(0.0f, 0, 6, 0L, composer,
            BoxScopeInstance.align(Modifier, Alignment.TopCenter))
      } else {
        composer.startReplaceableGroup(1198951757)
      }
      composer.endReplaceableGroup()
      if (listState.d()) {
        composer.startReplaceableGroup(2116887161)
        e1.ca_2.m(0.0f, 0, 6, 0L, composer,
            BoxScopeInstance.align(Modifier, Alignment.BottomCenter))
      } else {
        composer.startReplaceableGroup(1199057901)
      }
      composer.endReplaceableGroup()
      // Closes the box; the list and both optional items are its children.
      composer.endNode()
    }
    Unit
  }
  }
}
