/*
 * Builds the Material 3 top bar pieces that the screens share. AppBar decides from
 * actionModeCounter whether to show the normal title, back arrow and actions, or the selection
 * count, a close button and the action-mode actions. The AppBarWithColor variant only renames its
 * arguments and forwards them to AppBar. AppBarTitle draws the title text in both modes.
 * AppBarActions splits a list of sealed items into icon buttons and an overflow menu whose open
 * state it keeps locally. ContentSurface turns a packed Long offset into a DpOffset for a
 * DropdownMenu.
 */
package app.ui2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import kotlinx.collections.immutable.ImmutableList

/** An entry of [AppBarActions]: an icon button, or a line of the overflow menu. */
sealed interface AppBarActionItem

/** An icon button of the app bar; [title] is its description and the text of its long press. */
data class AppBarAction(
    val title: String,
    val icon: ImageVector,
    val iconTint: Color? = null,
    val onClick: () -> Unit,
    val enabled: Boolean = true,
) : AppBarActionItem

/** A line of the app bar's overflow menu. */
data class AppBarOverflowAction(val title: String, val onClick: () -> Unit) : AppBarActionItem

/** The app bar pieces of the screens (Java calls them as static methods). */
object AppBarComponents {
    /**
     * The screens' top bar: [title] with [subtitle] under it, a back arrow (or [navigationIcon]) when
     * [navigateUp] is given, and [actions]. While [actionModeCounter] is above zero the bar shows the
     * count of selected items, a close button that calls [onCancelActionMode], and [actionModeActions].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    @JvmName("AppBar")
    fun AppBar(
        title: String?,
        modifier: Modifier = Modifier,
        backgroundColor: Color? = null,
        subtitle: String? = null,
        navigateUp: (() -> Unit)? = null,
        navigationIcon: ImageVector? = null,
        actions: @Composable RowScope.() -> Unit = {},
        actionModeCounter: Int = 0,
        onCancelActionMode: () -> Unit = {},
        actionModeActions: @Composable RowScope.() -> Unit = {},
        scrollBehavior: TopAppBarScrollBehavior? = null,
    ) {
        // Only a count above zero turns on action mode, so zero or a negative count gives the
        // normal bar. For example, a counter of 3 shows the title "3", the close icon and
        // actionModeActions, and title, subtitle and actions are ignored.
        val isActionMode = actionModeCounter > 0
        TopAppBar(
            title = {
                if (isActionMode) {
                    // In action mode the subtitle is dropped and only the count is shown.
                    AppBarTitle(actionModeCounter.toString())
                } else {
                    AppBarTitle(title, subtitle = subtitle)
                }
            },
            modifier = modifier,
            navigationIcon = {
                if (isActionMode) {
                    // The close button takes the navigation slot, so navigateUp can't be reached
                    // while action mode lasts.
                    IconButton(onClick = onCancelActionMode) { Icon(Icons.Outlined.Close, contentDescription = null) }
                } else if (navigateUp != null) {
                    // With no navigateUp the slot stays empty, even when navigationIcon is given.
                    IconButton(onClick = navigateUp) {
                        // navigationIcon only changes the picture, and the click still goes to
                        // navigateUp. The default arrow is auto-mirrored, so it flips in
                        // right-to-left layouts.
                        Icon(navigationIcon ?: Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null)
                    }
                }
            },
            actions = if (isActionMode) actionModeActions else actions,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = backgroundColor ?: MaterialTheme.colorScheme.surface,
            ),
            scrollBehavior = scrollBehavior,
        )
    }

    /**
     * [AppBar] under the argument names the welfare check-in screen gives it: [color] is the bar's
     * colour, [onClickNavigation] the back arrow's action and [action] the actions.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    @JvmName("AppBarWithColor")
    fun AppBar(
        title: String?,
        color: Color,
        onClickNavigation: () -> Unit,
        action: @Composable RowScope.() -> Unit = {},
        scrollBehavior: TopAppBarScrollBehavior? = null,
    ) = AppBar(title, backgroundColor = color, navigateUp = onClickNavigation, actions = action, scrollBehavior = scrollBehavior)

    /** The title of an app bar, on one line, with [subtitle] in a smaller style under it. */
    @Composable
    @JvmStatic
    fun AppBarTitle(title: String?, modifier: Modifier = Modifier, subtitle: String? = null) {
        // The Column stacks the subtitle under the title. A null title with a subtitle shows the
        // subtitle alone, and two nulls leave the column empty.
        Column(modifier = modifier) {
            // With one line and an ellipsis, a long title can't push the bar taller.
            title?.let { Text(it, maxLines = 1, overflow = TextOverflow.Ellipsis) }
            subtitle?.let {
                Text(it, style = MaterialTheme.typography.bodyMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }

    /** The icon buttons of [actions], then a menu button that opens the overflow entries, if any. */
    @Composable
    @JvmStatic
    fun AppBarActions(actions: ImmutableList<AppBarActionItem>) {
        // Held with remember, the flag survives recomposition but resets when AppBarActions leaves
        // composition. The menu button and the dropdown both read and write it.
        var showMenu by remember { mutableStateOf(false) }
        Row {
            // Icon buttons keep their order in the list. Overflow entries always end up behind
            // them, wherever they stand in the list.
            actions.filterIsInstance<AppBarAction>().forEach {
                IconButton(onClick = it.onClick, enabled = it.enabled) {
                    // A null iconTint falls back to LocalContentColor, the colour the surrounding
                    // bar gives its content.
                    Icon(it.icon, contentDescription = it.title, tint = it.iconTint ?: LocalContentColor.current)
                }
            }
            val overflowActions = actions.filterIsInstance<AppBarOverflowAction>()
            // The menu button exists only when at least one overflow entry does.
            if (overflowActions.isNotEmpty()) {
                // Each tap toggles the flag, so a second tap closes the menu.
                IconButton(onClick = { showMenu = !showMenu }) { Icon(Icons.Outlined.MoreVert, contentDescription = null) }
                DropdownMenu(expanded = showMenu, onDismissRequest = { showMenu = false }) {
                    overflowActions.forEach {
                        // The entry's action runs first and then the menu closes.
                        DropdownMenuItem(
                            text = { Text(it.title) },
                            onClick = {
                                it.onClick()
                                showMenu = false
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * The app bar's drop-down menu: [content] in a menu shown while [expanded], at [offset] (a DpOffset's
     * packed bits: x in the high word, y in the low one, as Java hands it), closed through [onDismissRequest].
     */
    @Composable
    @JvmStatic
    fun ContentSurface(
        expanded: Boolean,
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier,
        offset: Long = 0L,
        scrollState: ScrollState = rememberScrollState(),
        properties: PopupProperties = PopupProperties(focusable = true),
        content: @Composable ColumnScope.() -> Unit,
    ) {
        // x sits in the high 32 bits and y in the low 32, each as raw float bits. For example, 8f
        // has the bits 0x41000000, so an offset of 0x4100000000000000L gives DpOffset(8.dp, 0.dp).
        // ushr shifts in zeros rather than the sign bit, and toInt keeps only the low 32 bits for
        // y. The default 0L gives 0f for both, so there is no shift.
        val dpOffset = DpOffset(Float.fromBits((offset ushr 32).toInt()).dp, Float.fromBits(offset.toInt()).dp)
        // The arguments are passed by position in DropdownMenu's own order, with the decoded
        // offset as its fourth.
        DropdownMenu(expanded, onDismissRequest, modifier, dpOffset, scrollState, properties, content = content)
    }
}
