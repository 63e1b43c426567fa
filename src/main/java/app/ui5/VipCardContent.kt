/*
 * Lays out a full-size padded row with a star icon, a status text and a button that calls onClick.
 * The text and the button label both depend on isVip. The expiry date appears only for a VIP whose
 * date is neither null nor empty.
 */
package app.ui5

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 会员信息卡片内容
 */
@Composable
fun VipCardContent(expiryDate: String?, onClick: () -> Unit, isVip: Boolean) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.Companion
            .fillMaxSize()
            .padding(horizontal = 20.dp, vertical = 14.dp)
    ) {
        // A null contentDescription leaves the icon without a spoken label, so accessibility
        // services treat it as decoration.
        Icon(
            imageVector = Icons.Default.Star,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimaryContainer,
            modifier = Modifier.size(24.dp)
        )

        // weight(1f) gives the text all the width left between the icon and the button, which
        // pushes the button to the row's end.
        Text(
            text = when {
                // A null or empty expiryDate falls through to the generic VIP label instead of
                // printing a blank date.
                isVip && expiryDate != null && expiryDate.isNotEmpty() -> "VIP 到期：$expiryDate"
                isVip -> "VIP 会员"
                else -> "开通 VIP，享受更多特权"
            },
            modifier = Modifier.weight(1f).padding(start = 12.dp),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            style = MaterialTheme.typography.bodyMedium
        )

        Button(
            onClick = onClick,
            shape = RoundedCornerShape(20.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary
            )
        ) {
            // The label offers renewal to a VIP and activation to everyone else.
            Text(text = if (isVip) "续费" else "立即开通")
        }
    }
}
