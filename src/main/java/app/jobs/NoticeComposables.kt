/*
 * Compose cards and a switch row for a notification settings screen. NoticePlaceholder puts the
 * shared contentLambda, which renders NoticeTips, inside a card with the secondary-container
 * color. NoticeSettingsContent and NoticeLabel wrap content from NoticeSettingsCardContent and
 * NoticeStatus in elevated cards. NoticeItemRow keeps no checked state of its own, so the caller
 * must flip `checked` when onCheckedChange fires. The @file:JvmName annotation sets the JVM class
 * name under which Java callers reach these top-level functions.
 */
@file:JvmName("NoticeComposables")

package app.jobs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme

@Composable
fun NoticePlaceholder() {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(MaterialTheme.colorScheme.secondaryContainer),
        content = contentLambda
    )
}

/**
 * The icon uses title as its content description, so accessibility services read the same text
 * that the row shows.
 */
@Composable
fun NoticeItemRow(
    icon: ImageVector,
    title: String,
    subtitle: String,
    checked: Boolean,
    disabled: Boolean,
    onCheckedChange: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = title,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the text column all the width left after the 24dp icon, the 16dp spacer
        // and the switch. This keeps the switch at the row's end, however long the title or
        // subtitle is.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // The new Boolean from the switch is dropped and only onCheckedChange() is called, so the
        // parent decides the next value. The `disabled` flag is inverted here to become `enabled`.
        Switch(
            checked = checked,
            onCheckedChange = { onCheckedChange() },
            enabled = !disabled
        )
    }
}

/**
 * The card body is the value returned by NoticeSettingsCardContent, which is called with all six
 * parameters in their declared order.
 */
@Composable
fun NoticeSettingsContent(
    action: PushSettings,
    enabled: Boolean,
    primary: () -> Unit,
    secondary: () -> Unit,
    tertiary: () -> Unit,
    quaternary: () -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(2.dp),
        content = NoticeSettingsCardContent(action, enabled, primary, secondary, tertiary, quaternary, 0)
    )
}

@Composable
fun NoticeLabel(selected: Boolean, onClick: () -> Unit) {
    // The background depends on `selected`: it is surface when true and errorContainer when false,
    // so an unselected label shows in error colors. The body is NoticeStatus, which gets the same
    // two arguments.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(if (selected) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.errorContainer),
        elevation = CardDefaults.cardElevation(2.dp),
        content = { NoticeStatus(selected, onClick) }
    )
}

// Content shown inside the placeholder card.
val contentLambda: @Composable ColumnScope.() -> Unit = { NoticeTips() }
