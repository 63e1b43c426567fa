/*
 * Fits six actions into one one-argument callback shape, picked by kind, with target and payload
 * cast to what that kind expects. Kinds 0 and 1 store target into the MutableState held in
 * payload. Kind 2 and the fallback pass payload to target. Kind 3 turns a Boolean into a select or
 * unselect of a cache path, and kind 4 forwards a download action for one comment meta.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.cache.ui.CacheItem
import app.cache.ui.SelectItem
import app.cache.ui.UnselectItem
import app.comments.CommentMeta
import app.events.Event
import app.theme.AccentTheme
import app.theme.ThemeMode
import app.ui3.ChapterDownloadAction

class ChoiceLambda(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as Boolean
                options
                val n = target as ThemeMode
                val state = payload as MutableState<ThemeMode>
                state.value = n
            }

            1 -> {
                value as Boolean
                DefaultSource.defaults
                val s = target as AccentTheme
                val state = payload as MutableState<AccentTheme>
                state.value = s
            }

            2 -> {
                value as Boolean
                val onWouldDisplay = target as (Event) -> Unit
                val event = payload as Event
                onWouldDisplay(event)
            }

            3 -> {
                val b = value as Boolean
                val item = payload as CacheItem
                val onSelectedChange = target as (Any) -> Unit
                if (b) onSelectedChange(SelectItem(item.path)) else onSelectedChange(UnselectItem(item.path))
            }

            4 -> {
                val action = value as ChapterDownloadAction
                val meta = payload as CommentMeta
                val onClick = target as (List<CommentMeta>, ChapterDownloadAction) -> Unit
                // The single meta is wrapped in a one-element list to fit a callback that takes
                // several.
                onClick(listOf(meta), action)
            }

            else -> {
                value as Boolean
                val onChange = target as (String) -> Unit
                val current = payload as String
                onChange(current)
            }
        }
    }
}
