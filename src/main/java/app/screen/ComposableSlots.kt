/*
 * Renders one of several small composables, picked by the integer variant and switched by the
 * active flag: a more/collapse toggle, a badge, a publish label with spinner, a sort-order label,
 * a checkbox, a radio button, a binding-status row, a ProgressBarState call, or a renew/activate
 * label. Callers build an instance and call Content inside their own composable, so the emitted
 * nodes join that parent's layout. Nothing is remembered between calls; each recomposition reads
 * active and variant again.
 */
package app.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Badge
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lazy.ProgressBarState
import com.tiegoo.xyy1.R

// 按 variant 选择的 @Composable 内容槽；scope 为外层组件的接收者作用域。
class ComposableSlots(
  private val active: Boolean,
  private val variant: Int,
) {
  /**
   * Emits children with no container of its own, so the parent arranges them; for example, variant
   * 0 puts its text and 18 dp arrow side by side only inside a Row-like scope such as a button.
   */
  @Composable
  fun Content(scope: Any) {
    when (variant) {
      // Variant 0: active means expanded, so it shows 收起 with an up arrow; inactive shows 更多 with
      // a down arrow.
      0 -> {
        if (active) {
          Text("收起")
        } else {
          Text("更多")
        }
        Icon(
          imageVector = if (active) {
            Icons.Filled.KeyboardArrowUp
          } else {
            Icons.Filled.KeyboardArrowDown
          },
          contentDescription = null,
          modifier = Modifier.size(18.dp),
        )
      }
      // Variant 1 draws nothing when inactive; when active, it draws a content-less Badge shifted
      // 5 dp left in primary colors.
      1 -> {
        if (active) {
          Badge(
            modifier = Modifier.offset(x = (-5).dp, y = 0.dp),
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
          )
        }
      }
      // Variant 2: the spinner uses onPrimary so it stays visible on a primary-filled button, and
      // the 8 dp spacer keeps it apart from the busy text.
      2 -> {
        if (active) {
          CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 2.dp,
          )
          Spacer(modifier = Modifier.width(8.dp))
          Text("发布中…")
        } else {
          Text("发布", style = MaterialTheme.typography.labelLarge)
        }
      }
      // Variant 3: active means descending (down arrow, 倒序) and inactive means ascending (up
      // arrow, 正序); the 4 dp start padding keeps the label off the icon.
      3 -> {
        if (active) {
          Icon(
            imageVector = Icons.Filled.ArrowDownward,
            contentDescription = null,
          )
        } else {
          Icon(
            imageVector = Icons.Filled.ArrowUpward,
            contentDescription = null,
          )
        }
        if (active) {
          Text(
            text = "倒序",
            modifier = Modifier.padding(start = 4.dp),
            style = MaterialTheme.typography.labelLarge,
          )
        } else {
          Text(
            text = "正序",
            modifier = Modifier.padding(start = 4.dp),
            style = MaterialTheme.typography.labelLarge,
          )
        }
      }
      // A null callback makes the checkbox display-only, so toggling has to be handled by whatever
      // clickable element hosts this slot.
      4 -> {
        Checkbox(checked = active, onCheckedChange = null)
      }
      // The same holds for the radio button: it only reflects active.
      5 -> {
        RadioButton(selected = active, onClick = null)
      }
      6 -> {
        // Variant 6 fills its parent and lays out icon, bold label, bound/unbound status and
        // chevron in one row.
        Row(
          modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Image(
            painter = painterResource(R.drawable.alipay),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
          )
          Spacer(modifier = Modifier.width(12.dp))
          Text(
            text = "支付宝",
            modifier = Modifier,
            color = Color(0xFF333333),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
          )
          // The weighted spacer takes all leftover width, pushing the status text and chevron to
          // the row's end.
          Spacer(modifier = Modifier.weight(1f))
          if (active) {
            Text(
              text = "已绑定",
              modifier = Modifier,
              color = Color(0xFF4CAF50),
              fontSize = 12.sp,
            )
          } else {
            Text(
              text = "未绑定",
              modifier = Modifier,
              color = Color(0xFF999999),
              fontSize = 12.sp,
            )
          }
          Spacer(modifier = Modifier.width(8.dp))
          Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color(0xFF999999),
          )
        }
      }
      7 -> {
        ProgressBarState(active)
      }
      else -> {
        // Any variant outside 0 to 7, negatives included, falls through to the renew (active) or
        // activate (inactive) label.
        if (active) {
          Text("续费")
        } else {
          Text("立即开通")
        }
      }
    }
  }
}
