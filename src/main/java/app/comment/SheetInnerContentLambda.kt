/*
 * Builds the inner sheet body as a layout node that fills all space, emitted by hand through the
 * composer with a top-start box measure policy. The node is created or reused, and its measure
 * policy, composition locals, key hash and modifier are set before its children are composed.
 * Inside the node, a ContentList shows scope.data with SheetBodyLambda as its content, padded by
 * the window insets sides and a pixel top offset. A SheetOverlay aligned to the bottom end follows
 * it, and endNode closes the node, so every child must be emitted between startReusableNode and
 * endNode.
 */
package app.comment

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.cover.MangaDetailSuccess
import app.effects.StateUpdateLambda
import app.list.ContentList
import java.time.Instant

class SheetInnerContentLambda(
  val scope: MangaDetailSuccess,
  val expanded: Boolean,
  val windowInsets: PaddingValues,
  val layoutDirection: LayoutDirection,
  val screenMetrics: Density,
  val onCancel: () -> Unit,
  val expandedState: MutableState<Boolean>,
  val onHide: () -> Unit,
  val sheetData: LazyListState?,
  val listState: ScrollState?,
  val topOffsetPx: IntState,
  val contentPadding: PaddingValues,
  val onShow: () -> Unit,
  val onAnimate: (Any, Any) -> Unit,
  val timestamp: Instant,
  val onEnter: () -> Unit,
  val onExit: () -> Unit,
  val onSettle: () -> Unit,
  val onReset: () -> Unit,
  val onSizeChange: (Any) -> Unit,
  val onOffsetChange: (Any) -> Unit,
  val onCollapse: () -> Unit,
  val sheetDragState: SheetDragState,
  val onDrag: () -> Unit,
  val onFling: () -> Unit,
  val isDraggable: Boolean,
  val title: String,
  val subtitle: String,
  val onTitleClick: (Any) -> Unit,
  val onSelect: (Any, Any) -> Unit,
  val formatter: (Any) -> Unit,
  val label: String,
  val onItemClick: (Any) -> Unit,
  val onItemLongClick: (Any) -> Unit,
  val onBind: (Any, Any) -> Unit,
  val onLeft: (Any) -> Unit,
  val onRight: (Any) -> Unit,
  val onClose: () -> Unit,
  val visibleState: MutableState<Boolean>,
) : Function3<PaddingValues, Composer, Int, Unit> {
  override fun invoke(
    sheetInnerPadding: PaddingValues,
    composer: Composer,
    changed: Int,
  ) {
    // Same change check as the outer sheet slot: unchanged padding with changed 16 gives dirty 18,
    // and changed padding gives 20.
    val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(sheetInnerPadding)) 4 else 2) else changed
    if ((dirty and 0x13) == 18 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The same fill modifier is used for the node and for the ContentList inside it.
      val fillModifier = Modifier.fillMaxSize()
      // Box node filling the sheet, laid out from the top start corner.
      val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
      // The key hash and locals are read before the node starts, so they belong to this call's
      // position in the tree.
      val compositeKeyHash = composer.compoundKeyHash
      val localMap = composer.currentCompositionLocalMap
      val materialized = composer.materialize(fillModifier)
      val factory = ComposeUiNode.Constructor
      composer.startReusableNode()
      // On the first composition a new node is built from the constructor; later passes reuse the
      // node already in the tree.
      if (composer.inserting) {
        composer.createNode(factory)
      } else {
        composer.useNode()
      }
      Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
      val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
      // The key hash is written only on insert or when the remembered hash differs, which avoids
      // an apply on every recomposition.
      if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
        composer.updateRememberedValue(compositeKeyHash)
        composer.apply(compositeKeyHash, setCompositeKeyHash)
      }
      Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
      val boxScope = BoxScopeInstance
      val start = windowInsets.calculateStartPadding(layoutDirection)
      // Reading intValue during composition makes this scope recompose whenever the top offset
      // changes.
      val topOffset = topOffsetPx.intValue
      // The pixel offset becomes the top padding: 48 px at density 2 gives 24.dp; the bottom
      // padding is left at its default.
      val listPadding = PaddingValues(
          start = start,
          top = with(screenMetrics) { topOffset.toDp() },
          end = windowInsets.calculateEndPadding(layoutDirection),
      )
      val listContent = composableLambda(composer, 1363815427, true,
          SheetBodyLambda(sheetInnerPadding, layoutDirection, contentPadding, scope, onShow, onAnimate, timestamp,
              onEnter, onExit, onSettle, onReset, onSizeChange, onOffsetChange, onCollapse, listState,
              sheetDragState, onDrag, onFling, isDraggable, title, subtitle, onTitleClick, onSelect, formatter,
              label, onItemClick, onItemLongClick, onBind, onLeft, onRight, onClose, visibleState))
      // The inverted expanded flag and onCancel are passed through as given.
      ContentList(scope.data, !expanded, onCancel, fillModifier, listPadding, listContent, composer, 199680, 0)
      // align comes from BoxScope, so it is called on BoxScopeInstance to pin the overlay to the
      // bottom end.
      val overlayModifier = with(boxScope) { Modifier.align(Alignment.BottomEnd) }
      var onOverlayClick = composer.rememberedValue()
      // The handler is created only while the slot is empty, so it keeps the visibleState captured
      // on first composition.
      if (onOverlayClick == Composer.Empty) {
        onOverlayClick = StateUpdateLambda(visibleState, 15)
        composer.updateRememberedValue(onOverlayClick)
      }
      // The padding's change bits are shifted from the first parameter slot to the second: dirty
      // 18 shifted left by 3 gives 144, masked with 0x70 gives 16, and the result is 0x30010.
      @Suppress("UNCHECKED_CAST")
      SheetOverlay(overlayModifier, sheetInnerPadding, scope, expanded, expandedState,
          onOverlayClick as () -> Unit, onHide, sheetData, listState, composer,
          ((dirty shl 3) and 0x70) or 0x30000, 0)
      // Closes the node opened by startReusableNode after both children are emitted.
      composer.endNode()
    }
  }
}
