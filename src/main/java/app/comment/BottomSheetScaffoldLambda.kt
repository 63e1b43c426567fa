/*
 * Supplies the column content of a bottom sheet scaffold. When composition is not skipped, it
 * builds a list modifier that fills the full width and 80% of the height, then hands it to
 * ScrollingColumn together with the optional sheetData list state. The list content is a
 * WrapperLambda built from the constructor values and kept in the composer's remembered slot, so
 * it is rebuilt only when an input reports a change.
 */
package app.comment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cover.MangaDetailSuccess
import app.notify.ChapterSwipeAction
import app.scrolling.ScrollingColumn

class BottomSheetScaffoldLambda(
  val sheetData: LazyListState?,
  val enabled: Boolean,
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
) : Function3<ColumnScope, Composer, Int, Unit> {
  override fun invoke(
    columnScope: ColumnScope,
    composer: Composer,
    changed: Int,
  ) {
    // Skip only when the masked caller bits equal 16 and the composer allows skipping: changed 16
    // gives 16 and may skip, while changed 17 gives 17 and always recomposes.
    if ((changed and 0x11) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val listModifier = Modifier.fillMaxWidth(1.0f).fillMaxHeight(0.8f)
      // Rebuild the list content only when one of its inputs changed.
      val invalid = composer.changed(enabled) or
          // Plain or, not ||, so every changed call runs on each pass and the composer reads its
          // slots in the same order; lists are compared by instance and the two enums by ordinal.
          composer.changedInstance(items) or
          composer.changed(scope) or
          composer.changed(onDismiss) or
          composer.changed(onOpen) or
          composer.changedInstance(actions) or
          composer.changed(sheetValue.ordinal) or
          composer.changed(targetValue.ordinal) or
          composer.changed(onValueChange) or
          composer.changed(onClick) or
          composer.changed(content) or
          composer.changed(bottomBar)
      var listContent = composer.rememberedValue()
      if (invalid || listContent == Composer.Empty) {
        val wrapper = WrapperLambda(scope, actions, items, sheetValue, targetValue, onValueChange, onClick, content,
            bottomBar, enabled, onDismiss, onOpen, 1)
        composer.updateRememberedValue(wrapper)
        listContent = wrapper
      }
      @Suppress("UNCHECKED_CAST")
      ScrollingColumn(listModifier, sheetData, null, null, null, null, false, listContent as (Any) -> Unit,
          composer, 6, 252)
    }
  }
}
