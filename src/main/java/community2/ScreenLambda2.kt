/*
 * Supplies small composable pieces (text labels, icons and a progress row), and the selector fixed
 * at construction picks which one is drawn. This lets one class fill many content slots. Each call
 * draws only the piece for its selector. Selectors 0, 19, 27 and 28 draw nothing, and any selector
 * below 0 or above 28 falls to the localized action label. Some labels are fixed Chinese strings,
 * while others are looked up through stringResource.
 */
package community2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.manga.ui.StringIds
import app.manga.ui.StringResources.stringResource
import app.manga.ui.AdminRoleScope
import app.manga.ui.ToolbarIcons

internal class ScreenLambda2(
    private val selector: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        return when (selector) {
            1 -> Text("正在打开漫画")
            // Shows a 24 dp spinner with a 2 dp stroke, with a status label 16 dp to its right,
            // both centered vertically.
            2 -> Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                Text("正在匹配本地漫画...", modifier = Modifier.padding(start = 16.dp))
            }
            3 -> Text("删除帖子")
            4 -> Text("确定将帖子标为已删除？")
            5 -> Text("发帖")
            7 -> Icon(
                imageVector = app.manga.ui.BackIcon.icon(),
                contentDescription = "返回",
            )
            9 -> Text("标题")
            10 -> Text("正文")
            11 -> Text("隐藏")
            12 -> Text("待审")
            13 -> Text("恢复可见")
            14 -> Icon(
                imageVector = app.notify.FileUtils.icon(),
                contentDescription = stringResource(StringIds.iconDescription),
            )
            15 -> Text(stringResource(StringIds.optionText))
            16 -> Text(stringResource(StringIds.detailText))
            // A null content description marks the icon as decorative, so accessibility services
            // skip it.
            17 -> Icon(
                imageVector = ToolbarIcons.statusIcon(),
                contentDescription = null,
            )
            18 -> Icon(
                imageVector = ToolbarIcons.refreshIcon(),
                contentDescription = "刷新",
            )
            // This selector deliberately draws nothing in the slot.
            19 -> Unit
            20 -> Text("正在清理")
            22 -> Text("确认清理")
            23 -> Text("缓存详情")
            // Uses the vector cached in AdminRoleScope.moreVertIcon. On first use it falls back to
            // Icons.Outlined.MoreVert and stores that there, so later calls reuse the same
            // instance.
            26 -> Icon(
                imageVector = AdminRoleScope.moreVertIcon ?: androidx.compose.material.icons.Icons.Outlined.MoreVert.also { AdminRoleScope.moreVertIcon = it },
                contentDescription = stringResource(StringIds.moreText),
            )
            27 -> Unit
            28 -> Unit
            0 -> Unit
            6 -> Icon(
                imageVector = AdminRoleScope.addIcon(),
                contentDescription = "发帖",
            )
            8 -> Icon(
                imageVector = app.manga.ui.FavoriteIconCache.removeIcon(),
                contentDescription = "移除",
            )
            // A small decorative icon at 14 dp with no content description.
            21 -> Icon(
                imageVector = AdminRoleScope.cleanIcon(),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
            )
            // A single-line title that is cut with an ellipsis when too long. It uses the
            // titleMedium style with SemiBold weight and the size from
            // StringResources.dimension(18), and its modifier is passed through
            // ImageDrawer.drawModifier.
            24 -> Text(
                text = stringResource(StringIds.titleText),
                modifier = app.ui.compose.ImageDrawer.drawModifier(Modifier),
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = app.manga.ui.StringResources.dimension(18),
                    fontWeight = FontWeight.SemiBold,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            25 -> Text(stringResource(StringIds.moreText))
            else -> Text(stringResource(StringIds.actionText))
        }
    }
}
