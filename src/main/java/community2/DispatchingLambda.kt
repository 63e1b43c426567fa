/*
 * A single Function1 that acts as one of several unrelated callbacks, chosen by kind: it launches
 * a reply-state update, parses enum names with a fallback, handles the up key in an editor by
 * shifting block levels, sets a preference flag, runs a callback on left or right keys, or builds
 * a source label. Each branch casts target to the type that branch expects, so a constructor call
 * must pair target with the matching kind. A mismatched pair throws ClassCastException only when
 * invoke runs.
 */
package community2

import android.content.Context
import app.cache.InsertChange
import app.cache.PageSource
import app.cache.RemoveChange
import app.community2.ThreadScreenModel
import app.community2.UpdateReplyStateLambda
import app.extension.ExtensionSourceItem
import editor.ContentController
import cafe.adriel.voyager.core.model.screenModelScope
import reader.ReaderDirection
import eu.kanade.tachiyomi.util.system.LocaleUtils
import kotlinx.coroutines.launch
import input.AppTheme
import input.KeyEventWrapper
import input.KeyShortcuts
import keys.KeyCodes
import settings.ReaderPreferences
import theme.ThemeMode
import java.util.LinkedHashMap
import java.util.Locale

// One Function1 shared by several callbacks; [kind] selects which one runs and [target] holds its captured value.
class DispatchingLambda(var target: Any?, val kind: Int) : Function1<Any?, Any?> {
  /**
   * The no-argument form selects kind 3 with a null target, and that branch's safe call then
   * leaves nothing to update.
   */
  constructor() : this(null, 3)

  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val id = p1 as String
        val screenModel = target as ThreadScreenModel
        // Starts UpdateReplyStateLambda in the screen model's scope and returns Unit at once,
        // without waiting for that coroutine.
        screenModel.screenModelScope.launch(block = UpdateReplyStateLambda(screenModel, id))
        return Unit
      }
      1 -> {
        val name = p1 as String
        try {
          // valueOf only accepts an exact, case-sensitive constant name; any other string falls to
          // the catch, which returns target as the default direction.
          val dir = ReaderDirection.valueOf(name)
          return dir
        } catch (err: IllegalArgumentException) {
          return target as ReaderDirection
        }
      }
      2 -> {
        val event = (p1 as KeyEventWrapper).event
        val controller = target as ContentController
        val editable = controller.editable
        // Returns false, leaving the event unconsumed, unless keyType is 2, the key matches the up
        // shortcut, and Meta, Ctrl and Alt are all released.
        if (!AppTheme.keyType(event).equals(2) ||
                !KeyShortcuts.matches(KeyCodes.fromKeyCode(event.keyCode), KeyShortcuts.up) ||
                event.isMetaPressed ||
                event.isCtrlPressed ||
                event.isAltPressed
        ) return false
        if (editable.value) {
          if (event.isShiftPressed &&
                  ContentController.isValidRun(controller.blocksAt(controller.currentPosition().index))
          ) {
            // Shift: lower the level of the selected blocks, starting at the pivot
            run {
              // The editable and selection checks are repeated inside run; return@run leaves only
              // this block, so invoke still returns true when no change is made.
              if (!editable.value) return@run
              val currentCursor = controller.currentPosition()
              val selectedBlocks = controller.blocksAt(currentCursor.index)
              if (selectedBlocks.isEmpty() ||
                      !ContentController.isValidRun(selectedBlocks)
              ) return@run
              // Maps a key to a value, filled while scanning the blocks above the pivot; the
              // LinkedHashMap keeps insertion order for buildChange.
              val levels: MutableMap<Int, Int> = LinkedHashMap()
              val pivot = selectedBlocks.first()
              var pivotIndex = -1
              var targetLevel = -1
              var elevated = 0
              var topLevel = Int.MAX_VALUE
              var topLevelValue = -1
              for (index in 0 until controller.blocks.size) {
                val block = controller.blocks[index]
                val provider = block.provider
                // Before the pivot, keys greater than the block's count are dropped, InsertChange
                // adds its key and value, RemoveChange deletes its key, and any non-PageSource
                // block empties the map.
                if (pivotIndex == -1) {
                  if (block != pivot) {
                    when (provider) {
                      is PageSource -> {
                        levels.keys
                            .filter { it > provider.count() }
                            .forEach {
                              levels.remove(
                                  it
                              )
                            }
                        if (provider is InsertChange) {
                          levels[provider.key] = provider.value
                        }
                        if (provider is RemoveChange) {
                          levels.remove(provider.key)
                        }
                      }
                      else -> levels.clear()
                    }
                    continue
                  }
                  targetLevel = if (provider is PageSource) provider.count() else 0
                  pivotIndex = index
                }
                // Once at least as many blocks as were selected have been changed, the loop stops
                // at the first non-PageSource block or at one whose count is not above the
                // shallowest seen, so deeper following blocks move along with the selection.
                if (elevated >= selectedBlocks.size &&
                        (provider !is PageSource ||
                                provider.count() <= topLevel)
                ) break
                if (provider is PageSource) {
                  if (provider.count() <= topLevel) {
                    topLevel = provider.count()
                    topLevelValue =
                            if (provider is InsertChange) provider.value else -1
                  }
                  // Lowers count by one but never below 1: a count of 3 becomes 2, while 1 stays
                  // 1.
                  provider.setLevel(
                      (provider.count() - 1).coerceAtLeast(1)
                  )
                } else {
                  // A non-PageSource block resets the minimum, so the next run of PageSource
                  // blocks tracks its own shallowest count.
                  topLevel = Int.MAX_VALUE
                }
                elevated++
              }
              // Worked case: a block with key 1 and value 3 precedes a pivot whose count is 2, so
              // levels[1] is 3 and buildChange receives 4; with no entry for 1 it receives 1.
              val change =
                  controller.buildChange(
                      pivotIndex,
                      if (levels[targetLevel - 1] != null) levels[targetLevel - 1]!! + 1 else 1,
                      controller.currentPosition(),
                      levels
                  )
              controller.applyChange(change)
            }
            // Returns true so the key is consumed, even when the inner run exited early.
            return true
          } else if (!event.isShiftPressed &&
                  controller.canMerge(controller.blocksAt(controller.currentPosition().index))
          ) {
            // Otherwise raise the level of the selected blocks, starting at the pivot
            run {
              if (!editable.value) return@run
              val currentCursor = controller.currentPosition()
              val selectedBlocks = controller.blocksAt(currentCursor.index)
              // Raising is gated by canMerge, where lowering used isValidRun.
              if (selectedBlocks.isEmpty() || !controller.canMerge(selectedBlocks)) return@run
              val levels: MutableMap<Int, Int> = LinkedHashMap()
              val pivot = selectedBlocks.first()
              var pivotIndex = -1
              var targetLevel = -1
              var elevated = 0
              var bottomLevel = Int.MAX_VALUE
              var bottomLevelValue = -1
              for (index in 0 until controller.blocks.size) {
                val block = controller.blocks[index]
                val provider = block.provider
                if (pivotIndex == -1) {
                  if (block != pivot) {
                    if (provider is PageSource) {
                      levels.keys
                          .filter { it > provider.count() }
                          .forEach {
                            levels.remove(
                                it
                            )
                          }
                      if (provider is InsertChange) {
                        levels[provider.key] = provider.value
                      }
                      if (provider is RemoveChange) {
                        levels.remove(provider.key)
                      }
                    } else {
                      levels.clear()
                    }
                    continue
                  }
                  targetLevel = if (provider is PageSource) provider.count() else 0
                  pivotIndex = index
                }
                if (elevated >= selectedBlocks.size &&
                        (provider !is PageSource ||
                                provider.count() <= bottomLevel)
                ) break
                if (provider is PageSource) {
                  if (provider.count() <= bottomLevel) {
                    bottomLevel = provider.count()
                    // Stores one less than the InsertChange value of the shallowest block in the
                    // current run; that entry is written into levels when a non-PageSource block
                    // ends the run, or after the loop.
                    bottomLevelValue =
                            if (provider is InsertChange) provider.value - 1 else -1
                  }
                  // Raises the count by one, with no upper bound.
                  provider.setLevel(provider.count() + 1)
                } else {
                  if (bottomLevel != Int.MAX_VALUE && bottomLevelValue != -1) levels[bottomLevel] =
                      bottomLevelValue
                  bottomLevel = Int.MAX_VALUE
                  bottomLevelValue = -1
                }
                elevated++
              }
              if (bottomLevel != Int.MAX_VALUE && bottomLevelValue != -1) levels[bottomLevel] =
                  bottomLevelValue
              val change =
                  controller.buildChange(
                      pivotIndex,
                      if (levels[targetLevel + 1] != null) levels[targetLevel + 1]!! + 1 else 1,
                      controller.currentPosition(),
                      levels
                  )
              controller.applyChange(change)
            }
            return true
          } else return false
        } else return false
      }
      3 -> {
        val boolean = p1 as Boolean
        (target as ReaderPreferences?)?.enabled = boolean
        return Unit
      }
      4 -> {
        val name = p1 as String
        try {
          val theme = ThemeMode.valueOf(name)
          return theme
        } catch (err: IllegalArgumentException) {
          return target as ThemeMode
        }
      }
      5 -> {
        val event = (p1 as KeyEventWrapper).event
        val value = KeyCodes.fromKeyCode(event.keyCode)
        // Unlike kind 2, no modifier keys are checked; any event matching left or right runs the
        // callback and is consumed.
        return if (KeyShortcuts.matches(value, KeyShortcuts.left) ||
                KeyShortcuts.matches(value, KeyShortcuts.right)) {
          val callback = target as () -> Unit
          callback()
          true
        } else false
      }
      else ->       {
        val source = p1 as ExtensionSourceItem
        // Covers every kind outside 0 to 5. With labelAsName set, the source name is used as is;
        // otherwise the language's localized name is lowercased with Locale.ROOT, so the casing
        // rules do not depend on the device locale.
        return source.source.name.takeIf { source.labelAsName } ?: LocaleUtils.localizedName(
            target as Context,
            source.source.lang
        ).lowercase(Locale.ROOT)
      }
    }
  }
}
