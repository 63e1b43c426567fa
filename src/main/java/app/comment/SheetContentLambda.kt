/*
 * Fills a scaffold slot that receives content padding by placing one Surface with three composable
 * pieces. The Surface's modifier uses the padding with the top removed, so it reaches the top
 * edge. SheetListContent gets the list data and sheet callbacks, the piece stored as dragHandle is
 * a ScaffoldSlotLambda, and SheetInnerContentLambda receives the remaining state, callbacks and
 * text. Each piece is wrapped with composableLambda under a fixed key, and the negated expanded
 * flag is also passed to the Surface.
 */
package app.comment

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.cover.MangaDetailSuccess
import app.lambdas.SheetState
import app.lambdas.Surface
import app.notify.ChapterSwipeAction
import app.scaffold.ScaffoldSlotLambda
import community2.SheetListContent
import java.time.Instant

class SheetContentLambda(
    val layoutDirection: LayoutDirection,
    val expanded: Boolean,
    val sheetState: SheetState,
    val sheetData: LazyListState,
    val items: List<Any>,
    val scope: MangaDetailSuccess,
    val onDismiss: () -> Unit,
    val onOpen: () -> Unit,
    val actions: List<Any>,
    val sheetValue: ChapterSwipeAction,
    val targetValue: ChapterSwipeAction,
    val onValueChange: (Any) -> Unit,
    val onClick: (Any, Any) -> Unit,
    val content: (Any, Any, Any, Any) -> Unit,
    val bottomBar: (Any, Any) -> Unit,
    val windowInsets: PaddingValues,
    val screenMetrics: Density,
    val onCancel: () -> Unit,
    val expandedState: MutableState<Boolean>,
    val onHide: () -> Unit,
    val listState: ScrollState,
    val topOffsetPx: IntState,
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
    contentPadding: PaddingValues,
    composer: Composer,
    changed: Int,
  ) {
    // When bits 6 of changed are clear, the padding is compared here: unchanged adds 2 and changed
    // adds 4. With changed 16, an unchanged padding gives dirty 18, while a changed one gives 20.
    val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(contentPadding)) 4 else 2) else changed
    // Recomposition is skipped only when the masked dirty value is exactly 18: 18 and 0x13 is 18,
    // but 20 and 0x13 is 16, so a changed padding always recomposes.
    if ((dirty and 0x13) == 18 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The scaffold keeps the side and bottom padding but reaches up to the top edge.
      val scaffoldPadding = PaddingValues(
          contentPadding.calculateStartPadding(layoutDirection),
          0.dp,
          contentPadding.calculateEndPadding(layoutDirection),
          contentPadding.calculateBottomPadding(),
      )
      // Padding comes before fillMaxSize, so the Surface fills only the space left inside the side
      // and bottom padding.
      val scaffoldModifier = Modifier.padding(scaffoldPadding).fillMaxSize()
      // composableLambda keeps each wrapper in the composer under its fixed key, so the same
      // lambda object is reused across recompositions and only its captured block is updated.
      val sheetContent = composableLambda(composer, -1497505075, true,
          SheetListContent(sheetState, contentPadding, sheetData, expanded, items, scope, onDismiss, onOpen,
              actions, sheetValue, targetValue, onValueChange, onClick, content, bottomBar))
      // This piece and SheetListContent still receive the full contentPadding, top included; only
      // the Surface modifier drops the top inset.
      val dragHandle = composableLambda(composer, 2123096148, true,
          ScaffoldSlotLambda(25, sheetState, contentPadding))
      // The trailing 3078 is a change-bit mask for the call and is passed through as given.
      Surface(sheetContent,
          scaffoldModifier,
          sheetState,
          88.0f,
          0.0f,
          null,
          0L,
          0L,
          0.0f,
          0.0f,
          dragHandle,
          !expanded,
          SheetComposables.topBar,
          0L,
          0L,
          composableLambda(composer, -1428130889, true,
              SheetInnerContentLambda(scope, expanded, windowInsets, layoutDirection, screenMetrics, onCancel,
                  expandedState, onHide, sheetData, listState, topOffsetPx, contentPadding, onShow, onAnimate,
                  timestamp, onEnter, onExit, onSettle, onReset, onSizeChange, onOffsetChange, onCollapse,
                  sheetDragState, onDrag, onFling, isDraggable, title, subtitle, onTitleClick, onSelect, formatter,
                  label, onItemClick, onItemLongClick, onBind, onLeft, onRight, onClose, visibleState)),
          composer,
          3078)
    }
  }
}
