/*
 * Draws two buttons of equal width in a padded row. The outlined one runs onClick, and the filled
 * one calls onAction with the fixed key "system".
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The content of app/invite's CardLambda card: [onClick] copies the invite code, [onAction] shares it
 * to a platform (the system's share sheet).
 */
class CardContentLambda(@JvmField val onClick: () -> Unit, @JvmField val onAction: (String) -> Unit) {

    @Composable
    operator fun invoke() {
        Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick, Modifier.weight(1f)) { Text("复制邀请码") }
            // Here onAction only ever receives "system". weight(1f) on both buttons splits the row
            // evenly, with 8dp between them.
            Button({ onAction("system") }, Modifier.weight(1f)) { Text("系统分享") }
        }
    }
}
