/*
 * Builds Compose UI for community boards: a circular 48dp badge showing trimmed text, a row for
 * one board with an optional edit menu, and a centered login prompt. ToggleItem draws its leading
 * badge through ShowTrimmedText, passing the board's iconUrl. It also uses the file's shared
 * vertical padding. Its only local state is the menu's expanded flag, kept per board id. Clicks
 * and the menu action leave through callbacks.
 */
package community2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.dto.CommunityBoardDto

/**
 * Padding added above and below each ToggleItem row.
 */
private val ListItemVerticalPadding = 12.dp

@Composable
public fun ShowTrimmedText(text: String?) {
    // A null text becomes an empty string, so the badge still draws with no label.
    val trimmed = text?.trim() ?: ""
    val ctx: Context = LocalContext.current
    // The outer box fixes the size at 48dp and the surface fills it, so CircleShape yields a 48dp
    // circle.
    Box(
        modifier = Modifier.size(48.dp),
        contentAlignment = Alignment.Center
    ) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.primaryContainer
        ) {
            Text(text = trimmed, style = MaterialTheme.typography.titleMedium)
        }
    }
}

@Composable
public fun ToggleItem(
    board: CommunityBoardDto,
    enabled: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // Keyed on board.id, so if this row is recomposed for a different board the menu starts closed
    // instead of keeping the previous board's flag.
    val menuExpanded = remember(board.id) { mutableStateOf(false) }
    // Only an explicit false marks the board disabled; a null enabled counts as active.
    val isDisabled = board.enabled == false
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !isDisabled || enabled, onClick = onClick)
            .padding(vertical = ListItemVerticalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ShowTrimmedText(board.iconUrl)
        Column(modifier = Modifier.weight(1f).padding(start = 16.dp)) {
            // A null name shows as empty, and disabled boards use the dimmer onSurfaceVariant
            // color.
            Text(
                text = board.name ?: "",
                color = if (!isDisabled) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = if (isDisabled) "\u5df2\u505c\u7528 \u00B7 " + (board.description ?: "") else (board.description ?: ""),
                modifier = Modifier.padding(top = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The overflow menu is composed only when enabled is true, which is independent of the
        // board's own enabled flag.
        if (enabled) {
            Box {
                IconButton(onClick = { menuExpanded.value = true }) {
                    Icon(Icons.Default.MoreVert, contentDescription = null)
                }
                DropdownMenu(
                    expanded = menuExpanded.value,
                    onDismissRequest = { menuExpanded.value = false }
                ) {
                    // Clears the expanded flag first, then hands the action to onLongClick, so the
                    // menu closes whenever this item is chosen.
                    DropdownMenuItem(
                        text = { Text("\u7f16\u8f91\u7248\u5757") },
                        onClick = {
                            menuExpanded.value = false
                            onLongClick()
                        }
                    )
                }
            }
        }
    }
}

/**
 * Centers two fixed text lines and a person-icon button inside the area the caller's modifier
 * defines.
 */
@Composable
public fun LoginPrompt(modifier: Modifier, onLogin: () -> Unit) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = "\u793e\u533a\u9875\u9762\u9700\u8981\u767b\u5f55\u540e\u4f7f\u7528",
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = "\u767b\u5f55\u540e\u53ef\u67e5\u770b\u7248\u5757\u3001\u5e16\u5b50\u548c\u4e92\u52a8",
                modifier = Modifier.padding(top = 8.dp, bottom = 12.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            Button(onClick = onLogin) {
                Icon(Icons.Default.Person, contentDescription = null)
            }
        }
    }
}
