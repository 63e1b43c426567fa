/*
 * Composable helper that renders one of three reading-setting action buttons, chosen by kind. Each
 * button gets a ToggleRowContent callback that receives the same host, color scheme and boolean
 * state holder given to this class.
 */
package accountsettings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoStories
import androidx.compose.material.icons.outlined.DoubleArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.notify.AutoIconProvider
import session.SessionManager
import androidx.compose.material3.ColorScheme
import widgets.actionButton

internal class PageTurnItems(
  private val host: SessionManager,
  private val colorScheme: ColorScheme,
  private val listState: MutableState<Boolean>,
  private val kind: Int,
) {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    // Mapping from this kind to the ToggleRowContent kind: 0 passes 0, 1 passes 2, and any other
    // value falls to the else branch and passes 1. SettingsLazyContent creates this class with
    // kinds 0, 1 and 2.
    when (kind) {
      0 -> actionButton(
        "翻页动画",
        icon = Icons.Outlined.AutoStories,
        callback = ToggleRowContent(host = host, colorScheme = colorScheme, listState = listState, kind = 0),
      )

      1 -> actionButton(
        "音量键翻页",
        icon = Icons.Outlined.DoubleArrow,
        callback = ToggleRowContent(host = host, colorScheme = colorScheme, listState = listState, kind = 2),
      )

      else -> actionButton(
        "跳过已读章节",
        icon = AutoIconProvider.skipChapterIcon(),
        callback = ToggleRowContent(host = host, colorScheme = colorScheme, listState = listState, kind = 1),
      )
    }
  }
}
