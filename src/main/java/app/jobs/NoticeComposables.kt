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
import app.lambdas.AppTheme2
import app.lambdas.ColorLocal
import app.lambdas.ThemeLocal
import app.navigation2.ComposeContentLambda
import app.reader.NotificationPanelContent

/**
 * Card with no elevation argument, filled with the shared contentLambda; it takes no parameters,
 * so every placeholder looks the same.
 */
@Composable
fun NoticePlaceholder() {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = AppTheme2.a(ColorLocal.current.h),
        content = contentLambda
    )
}

/**
 * One toggle row: icon, title over subtitle, and a switch at the end; title doubles as the icon's
 * content description.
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
            tint = ColorLocal.current.a
        )
        Spacer(modifier = Modifier.width(16.dp))
        // Weight 1f makes the text column take all width left after the icon, so the switch is
        // pushed to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                fontWeight = FontWeight.p,
                style = ThemeLocal.current.j
            )
            Text(
                text = subtitle,
                color = ColorLocal.current.s,
                style = ThemeLocal.current.k
            )
        }
        // The new Boolean from the switch is dropped; the caller decides the next state, so
        // checked only changes when it passes a new value.
        Switch(
            checked = checked,
            onCheckedChange = { onCheckedChange() },
            enabled = !disabled
        )
    }
}

/**
 * Settings card; the four callbacks and the flags are passed through to NoticeSettingsCardContent
 * in that order, with 0 as the last argument.
 */
@Composable
fun NoticeSettingsContent(
    action: AccountActionLambda,
    enabled: Boolean,
    primary: () -> Unit,
    secondary: () -> Unit,
    tertiary: () -> Unit,
    quaternary: () -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = AppTheme2.a(ColorLocal.current.p),
        elevation = AppTheme2.b(2.dp),
        content = NoticeSettingsCardContent(action, enabled, primary, secondary, tertiary, quaternary, 0)
    )
}

/**
 * Selection only swaps the card colour between p and y; the inner content receives selected,
 * onClick and 1.
 */
@Composable
fun NoticeLabel(selected: Boolean, onClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = AppTheme2.a(if (selected) ColorLocal.current.p else ColorLocal.current.y),
        elevation = AppTheme2.b(2.dp),
        content = NotificationPanelContent(selected, onClick, 1)
    )
}

// Content shown inside the placeholder card.
val contentLambda = ComposeContentLambda(15)
